/*
 * Holds a serializable name, image and URL, with alias getters and value equality over all three
 * fields. toString joins the fields with strings decoded by the companion's beanXor, which XORs a
 * byte array in place against a repeating key.
 */
package com.zenvezo.entsearch.entity

import java.io.Serializable

data class DanceBean(
    val name: String,
    val img: String,
    val url: String
) : Serializable
{

    // 别名属性，直接复用现有字段
    val title: String
        get() = name
    val thumb: String
        get() = img
    val videoUrl: String
        get() = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceBean) return false
        if (name != other.name) return false
        if (img != other.img) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        // Each beanXor call gets freshly allocated arrays, because beanXor overwrites the bytes it
        // receives.
        return beanXor(byteArrayOf(), byteArrayOf()) + name + beanXor(byteArrayOf(), byteArrayOf()) + img + beanXor(byteArrayOf(), byteArrayOf()) + url + ")"
    }
    companion object {
        // 用 key 循环异或 bytes，再按 UTF-8 解码为字符串
        @JvmStatic
        fun beanXor(bytes: ByteArray, key: ByteArray): String {
            val bytesLength = bytes.size
            val classNameLength = this::class.java.name.length
            val keyLength = key.size
            var keyIndex = 0
            // The class-name length is added and then subtracted, so this runs exactly bytes.size
            // times. Non-empty bytes with an empty key would read key[0] and throw.
            for (i in 0 until bytesLength + classNameLength - classNameLength) {
                // Wraps the key index, so a 2-byte key is applied at indices 0,1,0,1 across 4
                // bytes.
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return String(bytes)
        }
    }
}

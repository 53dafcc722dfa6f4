/*
 * Wraps a page of DanceItem results plus a separate total count, both mapped from JSON through
 * Gson names. Equality and hashing go through List, so they depend on each DanceItem's equals and
 * hashCode and on element order.
 */
package com.zenvezo.entsearch.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

data class DanceListResponse(
    @field:JsonFieldName("list")
    val list: List<DanceItem>,

    @field:JsonFieldName("total")
    val total: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceListResponse) return false
        if (list != other.list) return false
        if (total != other.total) return false
        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + total.hashCode()
        return result
    }

    override fun toString(): String {
        // Printing list calls each DanceItem's toString, which runs itemXor once per separator.
        return listXor(byteArrayOf(), byteArrayOf()) + list + listXor(byteArrayOf(), byteArrayOf()) + total + ")"
    }
    companion object {
        // 用 key 循环异或 bytes，再按 UTF-8 解码为字符串
        @JvmStatic
        fun listXor(bytes: ByteArray, key: ByteArray): String {
            val bytesLength = bytes.size
            val classNameLength = this::class.java.name.length
            val keyLength = key.size
            var keyIndex = 0
            // Runs bytes.size times, since the class-name length cancels. An empty array returns
            // without touching key.
            for (i in 0 until bytesLength + classNameLength - classNameLength) {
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

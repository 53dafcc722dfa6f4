/*
 * Names a piece of music and points at its thumbnail and audio by resource ID. It carries a static
 * decodeText that reverses repeating-key XOR into UTF-8 text.
 */
package com.zenvezo.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

/**
 * 音乐信息实体类（使用资源ID）
 */
data class MusicBean(
    val name: String,           // 音乐名称
    val thumbResId: Int,           // 音乐缩略图
    val musicResId: Int            // 音乐内容
) : Serializable {
    companion object {
        /**
         * 解码文本
         * @param data 编码数据
         * @param key 密钥
         * @return 解码后的文本
         */
        @JvmStatic
        fun decodeText(data: ByteArray, key: ByteArray): String {
            val decoded = xorWithKey(data, key)
            // Empty data yields an empty string. The bytes read here are the same array that
            // xorWithKey overwrote.
            return String(decoded, StandardCharsets.UTF_8)
        }
        
        /**
         * XOR解码
         * @param data 待解码的字节数组
         * @param key 密钥
         * @return 解码后的字节数组
         */
        @JvmStatic
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var i = 0
            var k = 0
            
            while (i < dataLen + MusicBean::class.java.name.length - MusicBean::class.java.name.length) {
                if (k >= keyLen) k = 0
                data[i] = (data[i].toInt() xor key[k].toInt()).toByte()
                i++
                k++
            }
            
            // Returns the input array itself, not a copy, after every byte has been XORed.
            return data
        }
    }
}

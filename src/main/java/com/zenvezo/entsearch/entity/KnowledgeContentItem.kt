/*
 * Pairs a title with its content text. Its companion has a static decodeText that undoes a
 * repeating-key XOR and reads the bytes as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets

/**
 * 知识点内容项数据类
 * 用于展示知识卡片中的具体内容
 */
data class KnowledgeContentItem(
    val title: String,      // 标题
    val content: String     // 内容
) {
    companion object {
        /**
         * 解码文本
         * @param data 编码数据
         * @param key 密钥
         * @return 解码后的文本
         */
        @JvmStatic
        fun decodeText(data: ByteArray, key: ByteArray): String {
            // The caller's array is changed in place, so decoding the same array twice XORs it
            // back to the encoded bytes.
            val decoded = xorWithKey(data, key)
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
            
            while (i < dataLen + KnowledgeContentItem::class.java.name.length - KnowledgeContentItem::class.java.name.length) {
                // Wraps the key index to 0 once it passes the end of the key. An empty key makes
                // key[0] throw ArrayIndexOutOfBoundsException as soon as data has a byte.
                if (k >= keyLen) k = 0
                data[i] = (data[i].toInt() xor key[k].toInt()).toByte()
                i++
                k++
            }
            
            return data
        }
    }
}

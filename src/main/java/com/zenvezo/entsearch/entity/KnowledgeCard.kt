/*
 * Holds a card's title, icon resource ID, background type and optional content. Its companion adds
 * decodeText, which passes the bytes to xorWithKey and then reads the result as UTF-8. xorWithKey
 * repeats the key across the data and overwrites the caller's array with the result.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets

/**
 * 知识卡片数据类
 * 用于展示知识库中的知识卡片
 */
data class KnowledgeCard(
    val title: String,          // 卡片标题
    val iconRes: Int,           // 图标资源ID
    val backgroundType: Int,    // 背景类型
    val content: String = ""    // 卡片内容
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
            
            // The two class-name lengths cancel, so the loop visits each index of data. With data
            // [0x41,0x42,0x43] and key [0x01,0x02], the key index runs 0,1,0 and the bytes become
            // [0x40,0x40,0x42].
            while (i < dataLen + KnowledgeCard::class.java.name.length - KnowledgeCard::class.java.name.length) {
                if (k >= keyLen) k = 0
                data[i] = (data[i].toInt() xor key[k].toInt()).toByte()
                i++
                k++
            }
            
            return data
        }
    }
}

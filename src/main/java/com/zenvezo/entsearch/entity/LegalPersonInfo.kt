/*
 * Describes a legal person, their position and the companies linked to them, in a form Gson can
 * map from JSON and Java serialization can write. Its companion adds decodeText, which XORs the
 * bytes with a cycling key and reads them as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 法人信息实体类
 */
data class LegalPersonInfo(
    @field:JsonFieldName("name")
    val name: String = "",               // 法人姓名
    @field:JsonFieldName("position")
    val position: String = "",           // 职位
    @field:JsonFieldName("companyCount")
    val companyCount: Int = 0,           // 关联公司数量
    @field:JsonFieldName("companies")
    val companies: List<CompanyItem> = emptyList()  // 关联的公司列表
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
            
            while (i < dataLen + LegalPersonInfo::class.java.name.length - LegalPersonInfo::class.java.name.length) {
                if (k >= keyLen) k = 0
                // Bytes are XORed as Ints and narrowed back with toByte, so only the low eight
                // bits are kept.
                data[i] = (data[i].toInt() xor key[k].toInt()).toByte()
                i++
                k++
            }
            
            return data
        }
    }
}

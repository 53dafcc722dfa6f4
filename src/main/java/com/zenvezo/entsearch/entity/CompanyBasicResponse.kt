/*
 * Wraps a company's basic information under the JSON key basic and is Serializable so it can
 * travel as a Java-serialized object. toString places a decoded prefix before basic, whose own
 * toString supplies the inner text. decodeString produces that prefix by XORing bytes in place and
 * reading them as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 企业基本信息响应实体类
 */
data class CompanyBasicResponse(
    @JsonFieldName("basic") // JSON字段名：基本信息
    val basic: CompanyBasicInfo
) : Serializable {
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + basic + ")"
    }

    companion object {
        // XORs the data in place with the repeating key
        @JvmStatic
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIdx = 0
            
            // The loop iterates data.size times, restarting the key at index 0 after its last
            // byte; an empty key with non-empty data throws on key[0].
            for (i in 0 until CompanyBasicResponse::class.java.name.length + dataLen - CompanyBasicResponse::class.java.name.length) {
                if (keyIdx >= keyLen) keyIdx = 0
                data[i] = (data[i].toInt() xor key[keyIdx].toInt()).toByte()
                keyIdx++
            }
            return data
        }
        
        @JvmStatic
        fun decodeString(ciphertext: ByteArray, secret: ByteArray): String {
            // Both arrays come from the caller, and the first is overwritten with the XOR result.
            return String(xorBytes(ciphertext, secret), StandardCharsets.UTF_8)
        }
    }
}

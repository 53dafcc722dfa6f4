/*
 * Holds a Gson-mapped API envelope of a status code, a message and an optional typed result. Its
 * text form is built from prefixes produced by the companion's decoder. toString joins those
 * decoded prefixes with each field value, and decodeString runs xorBytes over the given bytes
 * before reading them as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * T is declared out, so an ApiResponse of a subtype can stand where one of its supertype is
 * expected.
 */
data class ApiResponse<out T>(
    @JsonFieldName("status") // JSON字段名：状态码
    val status: Int,
    @JsonFieldName("msg") // JSON字段名：消息
    val msg: String,
    @JsonFieldName("result") // JSON字段名：结果数据
    val result: T?
) {
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + status +
            decodeString(byteArrayOf(), byteArrayOf()) + msg +
            decodeString(byteArrayOf(), byteArrayOf()) + result + ")"
    }

    companion object {
        // XORs the data in place with the repeating key
        @JvmStatic
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIdx = 0
            
            // The class-name length is added and subtracted, so the bound is data.size and each
            // byte is visited once; with an empty key and non-empty data, key[0] throws.
            for (i in 0 until ApiResponse::class.java.name.length + dataLen - ApiResponse::class.java.name.length) {
                if (keyIdx >= keyLen) keyIdx = 0
                data[i] = (data[i].toInt() xor key[keyIdx].toInt()).toByte()
                keyIdx++
            }
            return data
        }
        
        @JvmStatic
        fun decodeString(ciphertext: ByteArray, secret: ByteArray): String {
            return String(xorBytes(ciphertext, secret), StandardCharsets.UTF_8)
        }
    }
}

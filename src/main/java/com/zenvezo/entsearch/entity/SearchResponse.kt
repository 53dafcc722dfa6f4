/*
 * Holds one page of generic search results that Gson fills through the aliased SerializedName
 * annotations. toString splices total, keyword and list between strings that decode builds from
 * byte arrays XORed with a repeating key.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

data class SearchResponse<T>(
    @field:JsonFieldName("total") val total: Int = 0,
    @field:JsonFieldName("keyword") val keyword: String = "",
    @field:JsonFieldName("list") val list: List<T> = emptyList()
) {
    override fun toString(): String {
        val result = decode(byteArrayOf(), byteArrayOf()).toString() + total + 
                   decode(byteArrayOf(), byteArrayOf()).toString() + keyword + 
                   decode(byteArrayOf(), byteArrayOf()).toString() + list + ")"
        return result
    }

    companion object {
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String {
            // The caller's data array is overwritten before being copied into a UTF-8 String, so
            // decoding the same arrays again restores the original bytes.
            val decoded = xorWithKey(data, key)
            return String(decoded, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val length = data.size
            val keyLength = key.size
            var i = 0
            var keyIndex = 0
            // The bound reduces to data.size; with key [5, 6] and data [1, 2, 3], the key index
            // runs 0, 1, 0 and the data becomes [4, 4, 6].
            while (i < SearchResponse::class.java.name.length + length - SearchResponse::class.java.name.length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                i++
                keyIndex++
            }
            return data
        }
    }
}

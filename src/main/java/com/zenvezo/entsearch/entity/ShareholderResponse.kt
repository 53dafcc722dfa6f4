/*
 * Groups the shareholder and executive lists that Gson reads from the shareholder and executive
 * JSON keys, each defaulting to an empty list. toString places the two lists between strings
 * returned by decode, which XORs the data bytes in place against a repeating key.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ShareholderResponse(
    @field:JsonFieldName("shareholder") val shareholders: List<ShareholderInfo> = emptyList(),
    @field:JsonFieldName("executive") val executives: List<ExecutiveInfo> = emptyList()
) {
    override fun toString(): String {
        // Each list is rendered by its own toString, so every ShareholderInfo element appears
        // through the override defined in that class.
        return "${decode(byteArrayOf(), byteArrayOf())}$shareholders${decode(byteArrayOf(), byteArrayOf())}$executives)"
    }

    companion object {
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String {
            val decoded = xorWithKey(data, key)
            return String(decoded, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val length = data.size
            val keyLength = key.size
            var i = 0
            var keyIndex = 0
            // Adding and then subtracting the class name length leaves data.size as the bound, so
            // every byte of data is XORed exactly once.
            while (i < ShareholderResponse::class.java.name.length + length - ShareholderResponse::class.java.name.length) {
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

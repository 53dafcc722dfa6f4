/*
 * Describes one shareholder entry that Gson maps from JSON keys such as subcapital and cardno onto
 * renamed Kotlin properties. toString joins those six values with strings from decode, which XORs
 * each data byte against a cycling key and reads the result as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * any JSON key that is absent keeps its default.
 */
data class ShareholderInfo(
    @field:JsonFieldName("name") val name: String = "",
    @field:JsonFieldName("type") val shareholderType: String = "",
    @field:JsonFieldName("subcapital") val subscribeAmount: String = "",
    @field:JsonFieldName("subratio") val subscribeRatio: String = "",
    @field:JsonFieldName("cardtype") val cardType: String = "",
    @field:JsonFieldName("cardno") val cardNo: String = ""
) {
    override fun toString(): String {
        // Each of the six properties follows its own decode call, and the string closes with a
        // literal parenthesis.
        return "${decode(byteArrayOf(), byteArrayOf())}$name${decode(byteArrayOf(), byteArrayOf())}$shareholderType${decode(byteArrayOf(), byteArrayOf())}$subscribeAmount${decode(byteArrayOf(), byteArrayOf())}$subscribeRatio${decode(byteArrayOf(), byteArrayOf())}$cardType${decode(byteArrayOf(), byteArrayOf())}$cardNo)"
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
            while (i < ShareholderInfo::class.java.name.length + length - ShareholderInfo::class.java.name.length) {
                // Wraps the key index back to zero once it passes the last key byte; an empty key
                // with non-empty data still reaches key[0] and throws
                // ArrayIndexOutOfBoundsException.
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

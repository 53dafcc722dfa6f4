/*
 * Describes an executive record with name, position, legal-person flag and picture, mapped by
 * Gson's SerializedName from the JSON keys shown. Every field defaults to an empty string, so
 * Kotlin also generates a no-argument constructor. The companion offers XOR-based decoding of
 * bytes into UTF-8 text.
 */
package com.zenvezo.entsearch.entity

import kotlin.experimental.xor
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * isLegalPerson is typed as String and filled from the islegalperson key, and photo reads from the
 * pic key rather than a key matching its own name.
 */
data class ExecutiveInfo(@JsonFieldName("name") val name: String = "", @JsonFieldName("position") val position: String = "", @JsonFieldName("islegalperson") val isLegalPerson: String = "", @JsonFieldName("pic") val photo: String = "") {
    companion object {
        @JvmStatic
        fun decodeString(input: ByteArray, key: ByteArray): String {
            return String(xorBytes(input, key), Charsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLength = data.size
            val keyLength = key.size
            var keyIndex = 0
            // The loop writes into data directly rather than into a copy, so the caller's input
            // array is overwritten with the decoded bytes.
            for (i in 0 until dataLength + ExecutiveInfo::class.java.name.length - ExecutiveInfo::class.java.name.length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                data[i] = data[i] xor key[keyIndex]
                keyIndex++

            }
            return data

        }
    }
}

/*
 * Describes one company search result with four text fields that Gson fills from the JSON keys
 * named in each field's annotation. Every parameter has a default, so a missing key leaves its
 * field empty rather than null. The companion offers the same repeating-key XOR decoder as the
 * other entities, and toString uses it to build the label placed before each field.
 */
package com.zenvezo.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

import com.google.gson.annotations.SerializedName as nnNmnNnnnnmnNn

data class CompanyItem(
    @field:nnNmnNnnnnmnNn("name")
    val companyName: String = "",
    
    @field:nnNmnNnnnnmnNn("regStatus")
    val status: String = "",
    
    @field:nnNmnNnnnnmnNn("regCap")
    val registerCapital: String = "",
    
    @field:nnNmnNnnnnmnNn("operName")
    val legalPerson: String = ""
) : Serializable {
    companion object {
        @JvmStatic
        fun decodeString(bytes: ByteArray, key: ByteArray): String {
            val decodedBytes = xorBytes(bytes, key)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }
        // XORs the bytes in place with the repeating key
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            // The index restarts at the first key byte for each call, so results do not depend on
            // earlier calls.
            var keyIndex = 0
            for (i in 0 until bytes.size + (this::class.java.name).length - (this::class.java.name).length) {
                // The index wraps, so a key shorter than the input repeats; for a 2-byte key, byte
                // 4 is XORed with key byte 0.
                if (keyIndex >= key.size) keyIndex = 0
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return bytes
        }
    }
    override fun toString(): String {
        // Four labels are decoded, one for each field, in constructor order.
        return "${decodeString(byteArrayOf(),byteArrayOf())}${companyName}" +
                "${decodeString(byteArrayOf(),byteArrayOf())}${status}" +
                "${decodeString(byteArrayOf(),byteArrayOf())}${registerCapital}" +
                "${decodeString(byteArrayOf(),byteArrayOf())}${legalPerson}" +
                ")"
    }
}

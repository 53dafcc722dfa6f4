/*
 * Holds a company's basic info together with its list of shareholders as a serializable value. Its
 * text form joins decoded label strings with those two fields. The companion decodes each label by
 * XORing its bytes against a repeating key and reading the result as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

data class ShareholdersData(
    val companyInfo: CompanyBasicInfo,
    val shareholders: List<ShareholderInfo>
) : Serializable {
    override fun toString(): String {
        return "${decodeString(byteArrayOf(), byteArrayOf())}${companyInfo}${decodeString(byteArrayOf(), byteArrayOf())}${shareholders})"
    }

    companion object {
        @JvmStatic
        fun decodeString(bytes: ByteArray, key: ByteArray): String {

            val xor = xorBytes(bytes, key)
            return String(xor, StandardCharsets.UTF_8)
        }

        // XORs the bytes in place with the repeating key
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            val keyLength = key.size
            var j = 0
            // The bound reduces to bytes.size, so each byte is visited once. j wraps to 0 on
            // reaching key.size; for example, a 2-byte key is applied as indices 0, 1, 0, 1 over 4
            // bytes.
            for (i in 0 until ShareholdersData::class.java.name.length + bytes.size - ShareholdersData::class.java.name.length) {
                if (j >= keyLength) {
                    j = 0
                }
                bytes[i] = (bytes[i].toInt() xor key[j++].toInt()).toByte()
            }
            return bytes
        }
    }
}

/*
 * Stores an index with a province and its price, plus a static decodeString that XOR-decodes bytes
 * into a UTF-8 string.
 */
package com.zenvezo.entsearch.entity

import kotlin.experimental.xor

data class ElectricityBean(val index: Int, val province: String, val price: String) {
    companion object {
        @JvmStatic
        fun decodeString(input: ByteArray, key: ByteArray): String {
            // @JvmStatic lets Java callers reach this as ElectricityBean.decodeString; because XOR
            // is its own inverse, running it twice on one array restores the original bytes.
            return String(xorBytes(input, key), Charsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLength = data.size
            val keyLength = key.size
            var keyIndex = 0
            for (i in 0 until dataLength + ElectricityBean::class.java.name.length - ElectricityBean::class.java.name.length) {
                // Wrapping keyIndex back to zero lets a key shorter than the data repeat, so a key
                // of size 2 applies indices 0, 1, 0, 1 to four bytes.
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

/*
 * Represents a wish entry with its text, tags, creation time, a completion flag and an optional
 * completion time that defaults to null. Its text form interleaves decoded label strings with each
 * field in declaration order. The companion decodes those labels by XORing the bytes with a
 * repeating key, then reading the result as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets

data class WishItem(
    val id: Long,
    val content: String,
    val tags: List<String>,
    val createdAt: Long,
    val isCompleted: Boolean,
    val completedAt: Long? = null
) {
    override fun toString(): String {
        return "${decodeString(byteArrayOf(), byteArrayOf())}${id}${decodeString(byteArrayOf(), byteArrayOf())}${content}${decodeString(byteArrayOf(), byteArrayOf())}${tags}${decodeString(byteArrayOf(), byteArrayOf())}${createdAt}${decodeString(byteArrayOf(), byteArrayOf())}${isCompleted}${decodeString(byteArrayOf(), byteArrayOf())}${completedAt})"
    }

    companion object {
        @JvmStatic
        fun decodeString(bytes: ByteArray, key: ByteArray): String {

            // The returned array is the caller's own array, now holding the XORed bytes.
            val xor = xorBytes(bytes, key)
            return String(xor, StandardCharsets.UTF_8)
        }

        // XORs the bytes in place with the repeating key
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            // The key must be non-empty whenever bytes is non-empty, because key[0] is read on the
            // first pass.
            val keyLength = key.size
            var j = 0
            // The name lengths cancel, so the loop runs bytes.size times; an empty array returns
            // at once and decodes with no key access.
            for (i in 0 until WishItem::class.java.name.length + bytes.size - WishItem::class.java.name.length) {
                if (j >= keyLength) {
                    j = 0
                }
                bytes[i] = (bytes[i].toInt() xor key[j++].toInt()).toByte()
            }
            return bytes
        }
    }
}

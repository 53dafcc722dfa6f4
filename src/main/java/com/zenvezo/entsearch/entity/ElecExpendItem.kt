/*
 * Pairs a device name with its consumption, both kept as plain strings, with value equality and a
 * 31-based hash over the two. Unlike DanceItem and DanceListResponse it has no Gson names.
 * toString joins the fields with strings decoded by elecXor.
 */
package com.zenvezo.entsearch.entity

data class ElecExpendItem(
    val device: String,
    val consumption: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElecExpendItem) return false
        if (device != other.device) return false
        if (consumption != other.consumption) return false
        return true
    }

    override fun hashCode(): Int {
        var result = device.hashCode()
        result = 31 * result + consumption.hashCode()
        return result
    }
    override fun toString(): String {
        return elecXor(byteArrayOf(), byteArrayOf()) + device + elecXor(byteArrayOf(), byteArrayOf()) +
                    consumption + ")"
    }
    companion object {
        // 用 key 循环异或 bytes，再按 UTF-8 解码为字符串
        @JvmStatic
        fun elecXor(bytes: ByteArray, key: ByteArray): String {
            val bytesLength = bytes.size
            val classNameLength = this::class.java.name.length
            val keyLength = key.size
            var keyIndex = 0
            for (i in 0 until bytesLength + classNameLength - classNameLength) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                // Changes the caller's array in place, so toString passes new arrays on each call.
                // Non-empty bytes need a non-empty key.
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return String(bytes)
        }
    }
}

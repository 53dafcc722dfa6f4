/*
 * Groups four lists: electricity entries, appliance power usage, power-saving tips and power tips.
 * The last two share one element type. Unlike the other entities shown, it does not implement
 * Serializable. Its text form joins labels from the companion's XOR decoder with each list in
 * field order.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets

data class ContentBean(
    val electricity: List<ElectricityBean>,
    val appliancePowerUsage: List<PowerBean>,
    val powerSavingTips: List<PowerSavingBean>,
    val powerTips: List<PowerSavingBean>
) {
    companion object {
        @JvmStatic
        fun decodeString(bytes: ByteArray, key: ByteArray): String {
            // The input array is changed by the XOR step and also serves as the source of the
            // returned string.
            val decodedBytes = xorBytes(bytes, key)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }

        // XORs the bytes in place with the repeating key
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            var keyIndex = 0
            for (i in 0 until bytes.size + (this::class.java.name).length - (this::class.java.name).length) {
                // Resetting the index when it reaches the key size makes the key cycle; with a
                // 4-byte key, byte 5 uses key byte 1.
                if (keyIndex >= key.size) keyIndex = 0
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return bytes
        }
    }
    override fun toString(): String {
        // Each list is rendered by its own toString after its decoded label, so the output order
        // follows the field order.
        return "${decodeString(byteArrayOf(), byteArrayOf())}" +
                "$electricity" +
                "${decodeString(byteArrayOf(), byteArrayOf())}" +
                "$appliancePowerUsage" +
                "${decodeString(byteArrayOf(), byteArrayOf())}" +
                "$powerSavingTips" +
                "${decodeString(byteArrayOf(), byteArrayOf())}" +
                "$powerTips" +
                ")"
    }
}

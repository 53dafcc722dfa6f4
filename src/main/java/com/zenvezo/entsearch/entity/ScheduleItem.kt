/*
 * Holds one schedule entry (start, optional end and reminder times, completion state, repeat type,
 * category, note and last reminder time), and a companion helper XORs byte arrays into text to
 * build the two string defaults.
 */
package com.zenvezo.entsearch.entity

data class ScheduleItem(
    val id: Long,
    val title: String,
    val startTime: Long,
    val endTime: Long?,
    val remindTime: Long,
    val isCompleted: Boolean,
    val createdAt: Long,
    val repeatType: String = decodeXorString(byteArrayOf(), byteArrayOf()),
    val category: String = decodeXorString(byteArrayOf(), byteArrayOf()),
    val note: String = "", // 备注
    val lastNotified: Long = 0 // 上次提醒时间
) {
    companion object {
        @JvmStatic
        fun decodeXorString(encryptedBytes: ByteArray, key: ByteArray): String {
            // Turns the unmasked bytes into text as UTF-8; the caller's array itself is changed.
            val result = xorBytes(encryptedBytes, key)
            return String(result)
        }

        // XORs the data in place with the repeating key
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var i = 0
            var j = 0
            // The bound reduces to dataLen, so each byte is visited once; an empty key with
            // non-empty data throws on key[0].
            while (i < ScheduleItem::class.java.name.length + dataLen - ScheduleItem::class.java.name.length) {
                if (j >= keyLen) j = 0
                data[i] = (data[i].toInt() xor key[j].toInt()).toByte()
                i++
                j++
            }
            return data
        }
    }
}

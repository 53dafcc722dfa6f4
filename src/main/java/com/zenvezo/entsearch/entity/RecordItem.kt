/*
 * Describes one record by type, unit, date, amount and consumption, all kept as strings, plus a
 * numeric id. toString lists the six fields in declaration order, each preceded by a separator
 * decoded by XORing bytes with a repeating key.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets

data class RecordItem(
    val id:        Long = System.currentTimeMillis(),
    val type:      String,
    val unit:      String,
    val date:      String,
    val amount:    String,
    val consumption: String
){
    companion object {
        // XORs the data in place with the key, repeating the key as needed
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val sz1 = data.size
            val sz2 = key.size
            var k = 0
            var i = 0
            // The loop ends after data.size steps; the key index wraps, so a 3-byte key covers
            // bytes 0 to 2, then 3 to 5, and so on.
            while (i < sz1+ RecordItem::class.java.name.length-RecordItem::class.java.name.length) {
                if (k>=sz2) k=0
                data[i] = (data[i].toInt() xor key[k].toInt()).toByte()
                i+=1
                k+=1
            }
            return data
        }
        @JvmStatic
        fun decodeText(data: ByteArray, key: ByteArray): String {
            val result = xorBytes(data, key)
            return String(result, StandardCharsets.UTF_8)
        }
    }
    /**
     * The string ends with a closing parenthesis after consumption.
     */
    override fun toString() = decodeText(byteArrayOf(), byteArrayOf())+id+decodeText(byteArrayOf(), byteArrayOf())+type+decodeText(byteArrayOf(), byteArrayOf())+unit+decodeText(byteArrayOf(), byteArrayOf())+date+decodeText(byteArrayOf(), byteArrayOf())+amount+decodeText(byteArrayOf(), byteArrayOf())+consumption+")"

}

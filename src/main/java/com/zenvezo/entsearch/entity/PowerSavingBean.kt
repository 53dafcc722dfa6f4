/*
 * Pairs a title with editable content. Its toString splices both fields between separators built
 * by decodeText, which XORs bytes with a cycling key and reads them as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets

data class PowerSavingBean(
    val title: String,       // 标题
    var content: String      // 内容
){
    companion object {
        // XORs the data in place with the key, repeating the key as needed
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val sz1 = data.size
            val sz2 = key.size
            var k = 0
            var i = 0
            // Runs once per data byte. An empty key with non-empty data throws
            // ArrayIndexOutOfBoundsException on key[0], because k resets to 0.
            while (i < sz1+PowerSavingBean::class.java.name.length-PowerSavingBean::class.java.name.length) {
                if (k>=sz2) k=0
                data[i] = (data[i].toInt() xor key[k].toInt()).toByte()
                i+=1
                k+=1
            }
            return data
        }
        @JvmStatic
        fun decodeText(data: ByteArray, key: ByteArray): String {
            // The passed data array ends up holding the XORed bytes.
            val result = xorBytes(data, key)
            return String(result, StandardCharsets.UTF_8)
        }
    }
    override fun toString() = decodeText(byteArrayOf(), byteArrayOf()) + title + decodeText(byteArrayOf(), byteArrayOf()) + content + ")"
}

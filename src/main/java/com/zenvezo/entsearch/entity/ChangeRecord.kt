/*
 * Describes one Gson-mapped change entry: date, changed item, and content before and after. Each
 * field defaults to an empty string, and the class is Serializable so it can be passed as a
 * Java-serialized object. toString concatenates decoded prefixes with the four fields, while the
 * companion's decodeString XORs bytes in place through xorBytes and reads the result as UTF-8.
 */
package com.zenvezo.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 变更记录实体类
 */
data class ChangeRecord(
    @JsonFieldName("changedate") // JSON字段名：变更日期
    val changeDate: String = "",
    @JsonFieldName("name") // JSON字段名：变更事项
    val changeType: String = "",
    @JsonFieldName("beforecontent") // JSON字段名：变更前内容
    val beforeChange: String = "",
    @JsonFieldName("aftercontent") // JSON字段名：变更后内容
    val afterChange: String = ""
) : Serializable {
    /**
     * Fields are appended in declaration order, and a literal closing parenthesis ends the text.
     */
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + changeDate +
            decodeString(byteArrayOf(), byteArrayOf()) + changeType +
            decodeString(byteArrayOf(), byteArrayOf()) + beforeChange +
            decodeString(byteArrayOf(), byteArrayOf()) + afterChange + ")"
    }

    companion object {
        // XORs the data in place with the repeating key
        @JvmStatic
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIdx = 0
            
            // The loop runs exactly data.size times; for 5 data bytes and a 2-byte key, keyIdx
            // takes the values 0, 1, 0, 1, 0.
            for (i in 0 until ChangeRecord::class.java.name.length + dataLen - ChangeRecord::class.java.name.length) {
                if (keyIdx >= keyLen) keyIdx = 0
                data[i] = (data[i].toInt() xor key[keyIdx].toInt()).toByte()
                keyIdx++
            }
            return data
        }
        
        @JvmStatic
        fun decodeString(ciphertext: ByteArray, secret: ByteArray): String {
            return String(xorBytes(ciphertext, secret), StandardCharsets.UTF_8)
        }
    }
}

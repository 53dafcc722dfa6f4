/*
 * Maps a change-record payload whose list may arrive under any of four JSON keys, each
 * deserialized by Gson into its own nullable field. allChangeRecords checks them in the order
 * changerecord, list, records, data, so a later field is ignored whenever an earlier one is
 * present. toString prints all four raw fields between decoded prefixes. The companion's xorBytes
 * and decodeString follow the in-place XOR then UTF-8 pattern of the other entities.
 */
package com.zenvezo.entsearch.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 变更记录响应实体类
 */
data class ChangeRecordResponse(
    @JsonFieldName("changerecord") // JSON字段名：直接变更记录
    val changeRecords: List<ChangeRecord>? = null,
    @JsonFieldName("list") // JSON字段名：变更记录列表
    val list: List<ChangeRecord>? = null,
    @JsonFieldName("records") // JSON字段名：变更记录数组
    val records: List<ChangeRecord>? = null,
    @JsonFieldName("data") // JSON字段名：数据数组
    val data: List<ChangeRecord>? = null
) {
    // First non-null list among the alternative fields, or an empty list
    val allChangeRecords: List<ChangeRecord>
        get() = changeRecords ?: list ?: records ?: data ?: emptyList()

    /**
     * Each field is printed even when null, so string concatenation renders a missing list as null
     * instead of falling back the way allChangeRecords does.
     */
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + changeRecords +
            decodeString(byteArrayOf(), byteArrayOf()) + list +
            decodeString(byteArrayOf(), byteArrayOf()) + records +
            decodeString(byteArrayOf(), byteArrayOf()) + data + ")"
    }
    
    companion object {
        // XORs the data in place with the repeating key
        @JvmStatic
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIdx = 0
            
            // The bound equals data.size; with a 3-byte key and 7 data bytes, keyIdx goes 0, 1, 2,
            // 0, 1, 2, 0.
            for (i in 0 until ChangeRecordResponse::class.java.name.length + dataLen - ChangeRecordResponse::class.java.name.length) {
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

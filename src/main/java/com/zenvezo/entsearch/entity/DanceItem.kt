/*
 * Models one dance resource read from JSON through Gson's SerializedName, imported here as
 * JsonFieldName. It compares and hashes all nine fields, treating a null resDesc as hash 0.
 * toDanceBean narrows an item to the name, poster and video URL that DanceBean carries. toString
 * interleaves the field values with strings decoded by the companion's itemXor.
 */
package com.zenvezo.entsearch.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The field: use-site target places each annotation on the backing field, which is where Gson
 * looks for serialized names.
 */
data class DanceItem(
    @field:JsonFieldName("id")
    val id: Long,

    @field:JsonFieldName("resName")
    val resName: String,

    @field:JsonFieldName("poster")
    val poster: String,

    @field:JsonFieldName("videoUrl")
    val videoUrl: String,

    @field:JsonFieldName("resDesc")
    val resDesc: String?,

    @field:JsonFieldName("type")
    val type: String,

    @field:JsonFieldName("resPosterId")
    val resPosterId: Long,

    @field:JsonFieldName("createAt")
    val createAt: Long,

    @field:JsonFieldName("updateAt")
    val updateAt: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceItem) return false
        if (id != other.id) return false
        if (resName != other.resName) return false
        if (poster != other.poster) return false
        if (videoUrl != other.videoUrl) return false
        if (resDesc != other.resDesc) return false
        if (type != other.type) return false
        if (resPosterId != other.resPosterId) return false
        if (createAt != other.createAt) return false
        if (updateAt != other.updateAt) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31, so equal items always hash equally. Each Long field
     * hashes as the XOR of its high and low 32 bits.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + resName.hashCode()
        result = 31 * result + poster.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + (resDesc?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + resPosterId.hashCode()
        result = 31 * result + createAt.hashCode()
        result = 31 * result + updateAt.hashCode()
        return result
    }

    /**
     * Drops id, resDesc, type, resPosterId and both timestamps, so two items that differ only in
     * those fields map to equal DanceBean values.
     */
    fun toDanceBean(): DanceBean {
        return DanceBean(
            name = resName,
            img = poster,
            url = videoUrl
        )
    }

    override fun toString(): String {
        return itemXor(byteArrayOf(), byteArrayOf()) + id +
                itemXor(byteArrayOf(), byteArrayOf()) + resName + itemXor(byteArrayOf(), byteArrayOf()) + poster +
                itemXor(byteArrayOf(), byteArrayOf()) + videoUrl + itemXor(byteArrayOf(), byteArrayOf()) + resDesc +
                itemXor(byteArrayOf(), byteArrayOf()) + type + itemXor(byteArrayOf(), byteArrayOf()) + resPosterId +
                itemXor(byteArrayOf(), byteArrayOf()) + createAt + itemXor(byteArrayOf(), byteArrayOf()) + updateAt + ")"
    }
    companion object {
        // 用 key 循环异或 bytes，再按 UTF-8 解码为字符串
        @JvmStatic
        fun itemXor(bytes: ByteArray, key: ByteArray): String {
            val bytesLength = bytes.size
            val classNameLength = this::class.java.name.length
            val keyLength = key.size
            var keyIndex = 0
            // The class-name length cancels, so the loop covers exactly bytes.size positions and
            // wraps the key index. For example, a 3-byte key over 5 bytes uses key indices
            // 0,1,2,0,1.
            for (i in 0 until bytesLength + classNameLength - classNameLength) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return String(bytes)
        }
    }
}

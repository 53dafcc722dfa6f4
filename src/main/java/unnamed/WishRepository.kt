/*
 * Keeps a list of wish items as one JSON string in private shared preferences, under a file name
 * and a key decoded when the object initializes. Each change reads the full list through getItems,
 * edits a mutable copy and writes it all back through saveItems, so the last write wins if calls
 * overlap.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zenvezo.entsearch.entity.WishItem
import java.nio.charset.StandardCharsets

object WishRepository {
    private val PREFS_NAME: String
    private val KEY_ITEMS: String

    @JvmStatic
    fun decodeString(bs: ByteArray, k: ByteArray): String = String(xorBytes(bs, k), StandardCharsets.UTF_8)

    init {
        PREFS_NAME = decodeString(
            byteArrayOf(),
            byteArrayOf()
        )
        KEY_ITEMS = decodeString(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Lenient parsing tolerates some malformed JSON, and a new instance is built on each call.
     */
    private fun gson(): Gson = GsonBuilder().setLenient().create()

    private fun preferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun setCompleted(
        context: Context,
        id: Long,
        completed: Boolean,
        completedAt: Long? = null
    ) {
        val items = getItems(context)
            .toMutableList()

        // Only the first item with this id changes, and an unknown id leaves storage untouched.
        val index = items.indexOfFirst { it.id == id }

        if (index != -1) {
            items[index] = items[index].copy(
                isCompleted = completed,
                completedAt = if (completed) {
                    // A supplied time wins, otherwise the current time in milliseconds is used,
                    // and clearing completion always drops the time.
                    completedAt ?: System.currentTimeMillis()
                } else {
                    null
                }
            )

            saveItems(context, items)
        }
    }

    fun getItems(context: Context): List<WishItem> {
        // When nothing is stored under the key, the result is an empty list.
        val raw = preferences(context).getString(KEY_ITEMS, null) ?: return emptyList()

        return try {
            val type = object : TypeToken<List<WishItem>>() {}.type

            val restored: List<WishItem> = gson().fromJson(raw, type) ?: emptyList()

            // Completed items without a completion time get their creation time, so createdAt 1000
            // with completedAt null becomes completedAt 1000; this is only persisted on the next
            // save.
            restored.map { item ->
                if (item.completedAt == null && item.isCompleted) {
                    item.copy(completedAt = item.createdAt)
                } else {
                    item
                }
            }
        } catch (e: Exception) {
            // Any parse failure also yields an empty list, so the next save replaces the
            // unreadable data.
            emptyList()
        }
    }

    fun saveItems(context: Context, items: List<WishItem>) {
        preferences(context)
            .edit()
            .putString(KEY_ITEMS, gson().toJson(items))
            .apply()
    }

    fun addItem(context: Context, item: WishItem) {
        // There is no id check, so adding an existing id creates a duplicate; updateItem then
        // replaces only the first copy, while removeItem deletes every copy.
        val items = getItems(context).toMutableList()
        items.add(item)
        saveItems(context, items)
    }

    fun updateItem(context: Context, updatedItem: WishItem) {
        val items = getItems(context).toMutableList()

        val index = items.indexOfFirst {
            it.id == updatedItem.id
        }

        if (index != -1) {
            items[index] = updatedItem
            saveItems(context, items)
        }
    }

    fun removeItem(context: Context, itemId: Long) {
        val items = getItems(context).toMutableList()
        items.removeAll(WishIdPredicate(itemId))
        saveItems(context, items)
    }

    @JvmStatic
    private fun xorBytes(data: ByteArray, keyBytes: ByteArray): ByteArray {
        val n = data.size
        val kn = keyBytes.size
        var k = 0
        var i = 0
        while (i < n + WishRepository::class.java.name.length - WishRepository::class.java.name.length) {
            if (k >= kn) {
                k = 0
            }
            data[i] = (data[i].toInt() xor keyBytes[k].toInt()).toByte()
            i++
            k++
        }
        return data
    }

    private class WishIdPredicate(private val id: Long) : (WishItem) -> Boolean {
        override fun invoke(it: WishItem): Boolean {
            return it.id == id
        }

        companion object {
            private fun xorBytes(data: ByteArray, keyBytes: ByteArray): ByteArray {
                val n = data.size
                val kn = keyBytes.size
                var k = 0
                var i = 0
                while (i < n + WishRepository.WishIdPredicate::class.java.name.length - WishRepository.WishIdPredicate::class.java.name.length) {
                    if (k >= kn) {
                        k = 0
                    }
                    data[i] = (data[i].toInt() xor keyBytes[k].toInt()).toByte()
                    i++
                    k++
                }
                return data
            }

            fun decodeString(bs: ByteArray, k: ByteArray): String = String(xorBytes(bs, k), StandardCharsets.UTF_8)
        }
    }
}

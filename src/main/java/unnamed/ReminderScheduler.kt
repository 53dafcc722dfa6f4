/*
 * Picks schedule items that are not completed, whose remind time has passed and that have not been
 * notified yet. notifyDue loads items from the repository, filters them with isDue against one
 * timestamp, shows notifications and then saves each item with lastNotified set to that timestamp,
 * so later calls skip them. resetNotified writes lastNotified back to zero on notified items,
 * which makes them eligible again. countDue returns the due count without changing anything.
 * countDue, notifyDue and resetNotified each catch Exception, so a failure yields zero or leaves
 * the remaining updates unapplied.
 */
package unnamed

import android.content.Context
import com.zenvezo.entsearch.entity.ScheduleItem
import java.nio.charset.StandardCharsets

/**
 * Finds schedule items that are due, shows notifications for them and records when they were notified.
 */
object ReminderScheduler {

    private val tag: String = decodeString(byteArrayOf(), byteArrayOf())

    /**
     * An item is due when it is not completed, its remindTime is at or before now, and its
     * lastNotified is zero or negative; with remindTime 1000 and now 1000, lastNotified 0 is due
     * but lastNotified 1500 is not.
     */
    private fun isDue(item: ScheduleItem, nowMillis: Long): Boolean {
        if (item.isCompleted) return false
        if (item.remindTime > nowMillis) return false
        return item.lastNotified <= 0
    }

    fun countDue(context: Context): Int {
        // The count starts at 0, so a failed load or filter returns 0.
        var count = 0
        try {
            val items = ScheduleRepository.INSTANCE.loadItems(context)
            // One timestamp is taken, so every item is judged against the same instant.
            val now = System.currentTimeMillis()
            count = items.count { isDue(it, now) }
        } catch (e: Exception) {
            decodeString(byteArrayOf(), byteArrayOf())
            decodeString(byteArrayOf(), byteArrayOf())
        }
        return count
    }

    fun notifyDue(context: Context) {
        try {
            val items = ScheduleRepository.INSTANCE.loadItems(context)
            // This same instant is later written as lastNotified for each notified item.
            val now = System.currentTimeMillis()
            val dueItems = items.filter { isDue(it, now) }

            decodeString(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(decodeString(byteArrayOf(), byteArrayOf())).append(dueItems.size)
                .append(decodeString(byteArrayOf(), byteArrayOf()))

            // Notifications are shown before any item is stamped; if an update fails partway, the
            // earlier items stay marked and the later ones remain due.
            if (dueItems.isNotEmpty()) {
                NotificationSender.showNotifications(context, dueItems)
                rescheduleAll(context, dueItems, now)
            }
        } catch (e: Exception) {
            decodeString(byteArrayOf(), byteArrayOf())
            decodeString(byteArrayOf(), byteArrayOf())
        }
    }

    fun resetNotified(context: Context) {
        try {
            val items = ScheduleRepository.INSTANCE.loadItems(context)
            // Only items with a positive lastNotified are rewritten, each saved on its own through
            // updateItem as a copy.
            items.forEach { item ->
                if (item.lastNotified > 0) {
                    val reset = item.copy(lastNotified = 0)
                    ScheduleRepository.INSTANCE.updateItem(context, reset)
                }
            }
            decodeString(
                byteArrayOf(43, 0, -57, -69, 113, -16, -118, -15, -126, -74, -40, -26, 17, 68, 125),
                byteArrayOf()
            )
            decodeString(
                byteArrayOf(
                    65, -105, -58, -93, 20, 121, 18, 46, 2, 5, -81, 124, -122, -36, -96, 9,
                    58, 18, 54, 7, 74, -81, 51, -127, -63, -89, 20, 44, 0
                ),
                byteArrayOf()
            )
        } catch (e: Exception) {
            decodeString(byteArrayOf(), byteArrayOf())
            decodeString(byteArrayOf(), byteArrayOf())
        }
    }

    private fun rescheduleAll(context: Context, dueItems: List<ScheduleItem>, now: Long) {
        try {
            dueItems.forEach { item ->
                val updated = item.copy(lastNotified = now)
                ScheduleRepository.INSTANCE.updateItem(context, updated)
            }
            decodeString(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(decodeString(byteArrayOf(), byteArrayOf())).append(dueItems.size)
                .append(decodeString(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            decodeString(byteArrayOf(), byteArrayOf())
            decodeString(byteArrayOf(), byteArrayOf())
        }
    }

    @JvmStatic
    fun decodeString(data: ByteArray, key: ByteArray): String {
        // xorBytes changes the data array in place, so the caller's array holds the XORed bytes
        // after the call.
        val bytes = xorBytes(data, key)
        return String(bytes, StandardCharsets.UTF_8)
    }

    /** XORs [data] in place with the repeating [keyChunk]; the class name lengths cancel out in the bound. */
    private fun xorBytes(data: ByteArray, keyChunk: ByteArray): ByteArray {
        val length = data.size
        val keyLength = keyChunk.size
        var i = 0
        var keyIdx = 0
        while (i < ReminderScheduler::class.java.name.length + length - ReminderScheduler::class.java.name.length) {
            // The key index wraps to 0 at the key length, so a 3-byte key applied to 5 bytes uses
            // key positions 0, 1, 2, 0, 1.
            if (keyIdx >= keyLength) keyIdx = 0
            data[i] = (data[i].toInt() xor keyChunk[keyIdx].toInt()).toByte()
            i++
            keyIdx++
        }
        return data
    }
}

/*
 * Posts one auto-cancelling notification for each schedule item given. The title is the item's
 * title and the text is its start time as a medium date with a short time. On Android 8 and later
 * the reminder channel is created first, before any notification is posted on it.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zenvezo.entsearch.R
import com.zenvezo.entsearch.entity.ScheduleItem
import java.text.DateFormat
import java.util.Date

/** Shows one notification for each schedule item whose reminder is due (called by ReminderScheduler). */
object NotificationSender {
    private const val CHANNEL_ID = "schedule_reminders"

    fun showNotifications(context: Context, items: List<ScheduleItem>) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; on older systems NotificationCompat ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.schedule_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        for (item in items) {
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(item.title)
                .setContentText(format.format(Date(item.startTime)))
                .setAutoCancel(true)
                .build()
            // Keyed by the hash of the item's id, so a later reminder for the same item replaces
            // the earlier one. Two ids with equal hashes would also replace each other.
            manager.notify(item.id.hashCode(), notification)
        }
    }
}

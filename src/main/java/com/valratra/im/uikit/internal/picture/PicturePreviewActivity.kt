/*
 * Edits one schedule entry: onCreate reads an edit flag and an id from the intent, binds the views
 * and click handlers, then fills the form from a stored item or from defaults for a new one.
 * Times, repeat type and category are kept in fields that the picker and popup callbacks update,
 * and each view's text is reset from the same field. saveSchedule checks these fields, then either
 * copies the loaded item or builds a new one and hands it to ScheduleRepository before finishing
 * with RESULT_OK. Text labels come from decodeString in the companion object.
 */
package com.valratra.im.uikit.internal.picture

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.amap.api.offlineservice.AMapPermissionActivity
import com.zenvezo.entsearch.R
import com.zenvezo.entsearch.entity.ScheduleItem
import com.zenvezo.entsearch.ui.main.popup.ExitConfirmPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.PopupDialogs
import unnamed.ScheduleRepository
import unnamed.TimePickerHelper

class PicturePreviewActivity : AMapPermissionActivity() {
    private lateinit var backView: TextView
    private lateinit var titleInput: EditText
    private lateinit var startTimeView: TextView
    private lateinit var endTimeView: TextView
    private lateinit var remindTimeView: TextView
    private lateinit var repeatView: TextView
    private lateinit var categoryView: TextView
    private lateinit var noteInput: EditText
    private lateinit var saveView: TextView

    /**
     * Set once in onCreate from the intent; saveSchedule updates the stored item only when this is
     * true and an item was found.
     */
    private var isEdit = false
    /**
     * -1 is what getLongExtra returns when the id extra is absent, and loadSchedule treats it as
     * an error.
     */
    private var scheduleId: Long = -1
    private var repeatType: String = decodeString(byteArrayOf(), byteArrayOf())
    private var category: String = decodeString(byteArrayOf(), byteArrayOf())
    /**
     * Shared by every time label, so start, end and remind times always show in one format.
     */
    private val dateFormat = SimpleDateFormat(decodeString(byteArrayOf(), byteArrayOf()), Locale.getDefault())
    /**
     * Times are epoch milliseconds; endTime 0 means the entry has no end and is saved as null.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var remindTime: Long = 0

    private var scheduleItem: ScheduleItem? = null

    /**
     * initViews must run before setupClickListeners and the loaders, since all of them touch
     * lateinit views and would throw if these were not yet assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oOoOoooooOOo)

        isEdit = intent.getBooleanExtra(decodeString(byteArrayOf(), byteArrayOf()), false)
        scheduleId = intent.getLongExtra(decodeString(byteArrayOf(), byteArrayOf()), -1)

        initViews()
        setupClickListeners()

        if (isEdit) {
            loadSchedule()
        } else {
            initNewSchedule()
        }
    }

    private fun initViews() {
        backView = findViewById(R.id.mnmMnnmmnnnnn)
        titleInput = findViewById(R.id.i1ii11i1i11i1)
        startTimeView = findViewById(R.id.oOoOOoOooOOOOOO)
        endTimeView = findViewById(R.id.llLlLl11lL1llL1l)
        remindTimeView = findViewById(R.id.llLlLl1lL11lL1l1)
        repeatView = findViewById(R.id.i1i1iIiIiiI1iii)
        categoryView = findViewById(R.id.nmmnNmnnNnnNnnnN)
        noteInput = findViewById(R.id.llLlL111111lL1)
        saveView = findViewById(R.id.nnNmnNnnNnnNmmnn)
    }

    private fun setupClickListeners() {
        backView.setOnClickListener { onExitClicked(this, it) }
        repeatView.setOnClickListener { onRepeatClicked(this, it) }
        categoryView.setOnClickListener { onCategoryClicked(this, it) }
        startTimeView.setOnClickListener { onStartTimeClicked(this, it) }
        endTimeView.setOnClickListener { onEndTimeClicked(this, it) }
        remindTimeView.setOnClickListener { onRemindTimeClicked(this, it) }
        saveView.setOnClickListener { onSaveClicked(this, it) }
    }

    private fun loadSchedule() {
        if (scheduleId == -1L) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Loads the whole list and scans it for a matching id; if none matches, scheduleItem stays
        // null and the run branch closes the screen.
        val items = ScheduleRepository.INSTANCE.loadItems(this)
        scheduleItem = items.find { it.id == scheduleId }

        scheduleItem?.let { item ->
            titleInput.setText(item.title)

            startTime = item.startTime
            startTimeView.text = dateFormat.format(Date(startTime))

            // A stored end of null, 0 or a negative number is shown as having no end, so endTime
            // keeps its 0 meaning.
            if (item.endTime != null && item.endTime > 0L) {
                endTime = item.endTime
                endTimeView.text = dateFormat.format(Date(endTime))
            } else {
                endTime = 0L
                endTimeView.text = decodeString(byteArrayOf(), byteArrayOf())
            }

            remindTime = item.remindTime
            remindTimeView.text = dateFormat.format(Date(remindTime))

            repeatType = item.repeatType
            repeatView.text = repeatType

            category = item.category
            categoryView.text = category

            noteInput.setText(item.note)

            saveView.text = decodeString(byteArrayOf(), byteArrayOf())
        } ?: run {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Rounds the current time down to the hour, for example 14:37:52 becomes 14:00:00;
     * milliseconds are not cleared, so the value may still carry a sub-second part. The remind
     * time starts equal to the start time.
     */
    private fun initNewSchedule() {
        val now = Calendar.getInstance()
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        startTime = now.timeInMillis
        startTimeView.text = dateFormat.format(Date(startTime))

        endTime = 0L
        endTimeView.text = decodeString(byteArrayOf(), byteArrayOf())

        remindTime = startTime
        remindTimeView.text = dateFormat.format(Date(remindTime))

        // repeatType and category keep their field initializers here, because nothing else sets
        // them for a new entry.
        repeatView.text = repeatType
        categoryView.text = category
    }

    private fun onExitClicked(activity: PicturePreviewActivity, view: View) {
        activity.showExitConfirmDialog()
    }

    /**
     * Only the title and note count as changes, so a user who edited only times, repeat or
     * category leaves without a prompt.
     */
    private fun showExitConfirmDialog() {
        val hasChanges = titleInput.text.isNotEmpty() || noteInput.text.isNotEmpty()

        if (hasChanges) {
            PopupDialogs.PopupBuilder(this)
                .addPopup(ExitConfirmPopup(this) {
                    finish()
                })
                .show()
        } else {
            finish()
        }
    }

    private fun onStartTimeClicked(activity: PicturePreviewActivity, view: View) {
        // The picked time is taken as is; a start moved past the end is caught later by
        // saveSchedule.
        TimePickerHelper.instance.createDatePickerAtMillis(activity, activity.startTime) { picked ->
            activity.startTime = picked
            activity.startTimeView.text = activity.dateFormat.format(Date(picked))
        }
    }

    private fun onEndTimeClicked(activity: PicturePreviewActivity, view: View) {
        // With no end chosen yet, the picker opens one hour after the start, for example at 11:00
        // for a 10:00 start.
        val seed = if (activity.endTime > 0) activity.endTime else activity.startTime + 60 * 60 * 1000
        TimePickerHelper.instance.createDatePickerAtMillis(activity, seed) { picked ->
            if (picked <= activity.startTime) {
                Toast.makeText(activity, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
                return@createDatePickerAtMillis
            }
            activity.endTime = picked
            activity.endTimeView.text = activity.dateFormat.format(Date(picked))
        }
    }

    private fun onRemindTimeClicked(activity: PicturePreviewActivity, view: View) {
        // The remind time is not checked against the start or end here or in saveSchedule.
        TimePickerHelper.instance.createDatePickerAtMillis(activity, activity.remindTime) { picked ->
            activity.remindTime = picked
            activity.remindTimeView.text = activity.dateFormat.format(Date(picked))
        }
    }

    private fun onRepeatClicked(activity: PicturePreviewActivity, view: View) {
        activity.showRepeatSelectDialog()
    }

    private fun showRepeatSelectDialog() {
        PopupDialogs.PopupBuilder(this)
            .addPopup(com.zenvezo.entsearch.ui.main.popup.RepeatSelectPopup(this, repeatType) { selected ->
                repeatType = selected
                repeatView.text = repeatType
            })
            .show()
    }

    private fun onCategoryClicked(activity: PicturePreviewActivity, view: View) {
        activity.showCategorySelectDialog()
    }

    private fun showCategorySelectDialog() {
        PopupDialogs.PopupBuilder(this)
            .addPopup(com.zenvezo.entsearch.ui.main.popup.CategorySelectPopup(this, category) { selected ->
                category = selected
                categoryView.text = category
            })
            .show()
    }

    private fun onSaveClicked(activity: PicturePreviewActivity, view: View) {
        activity.saveSchedule()
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty title after
     * trimming, no start time, then an end that is set but not after the start, for example start
     * 10:00 and end 10:00 is rejected.
     */
    private fun saveSchedule() {
        val title = titleInput.text.toString().trim()
        val note = noteInput.text.toString().trim()

        if (title.isEmpty()) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            return
        }

        if (startTime == 0L) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            return
        }

        if (endTime > 0 && endTime <= startTime) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            return
        }

        if (isEdit && scheduleItem != null) {
            // copy keeps the fields not listed, such as id, isCompleted and createdAt, so an edit
            // does not reset completion or creation time.
            val updatedItem = scheduleItem!!.copy(
                title = title,
                startTime = startTime,
                endTime = if (endTime > 0) endTime else null,
                remindTime = remindTime,
                repeatType = repeatType,
                category = category,
                note = note
            )
            ScheduleRepository.INSTANCE.updateItem(this, updatedItem)
        } else {
            // The id and createdAt come from two separate clock reads, so they may differ by a
            // millisecond.
            val newItem = com.zenvezo.entsearch.entity.ScheduleItem(
                id = System.currentTimeMillis(),
                title = title,
                startTime = startTime,
                endTime = if (endTime > 0) endTime else null,
                remindTime = remindTime,
                isCompleted = false,
                createdAt = System.currentTimeMillis(),
                repeatType = repeatType,
                category = category,
                note = note
            )
            ScheduleRepository.INSTANCE.addItem(this, newItem)
        }

        Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        // The caller is told of a save only through RESULT_OK; leaving by the back view sets no
        // result here.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        @JvmStatic
        fun decodeString(encodedBytes: ByteArray, keyBytes: ByteArray): String {
            val decodedBytes = xorBytes(encodedBytes, keyBytes)
            return String(decodedBytes, java.nio.charset.StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed.
        @JvmStatic
        fun xorBytes(encodedBytes: ByteArray, keyBytes: ByteArray): ByteArray {
            // keyIndex wraps to 0 on reaching the key length, so a 3-byte key is applied to data
            // bytes 0, 1, 2, 0, 1, 2 and so on.
            var keyIndex = 0
            for (i in encodedBytes.indices) {
                if (keyIndex >= keyBytes.size) keyIndex = 0
                encodedBytes[i] = (encodedBytes[i].toInt() xor keyBytes[keyIndex].toInt()).toByte()
                keyIndex++
            }
            // Returns the same array it was given, not a copy.
            return encodedBytes
        }
    }
}

/*
 * Shows one wish item looked up by id and lets the user mark it done or not done, edit it or
 * delete it. onCreate reads the id from the launching intent, binds the views and click handlers,
 * then fills the screen from WishRepository. Toggling and deleting write straight back to the
 * repository. Editing opens another activity for a result, and a successful return reloads the
 * item so the screen shows its stored state.
 */
package com.valratra.im.uikit.internal.preview.combineV2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.jpush.android.api.InstrumentedListActivity
import com.zenvezo.entsearch.R
import com.zenvezo.entsearch.entity.WishItem
import unnamed.WishRepository
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CombinePreviewActivity : AppCompatActivity() {

    lateinit var backButton: ImageView
    lateinit var titleText: TextView
    lateinit var contentText: TextView
    lateinit var tagsText: TextView
    lateinit var createdAtText: TextView
    lateinit var statusText: TextView
    lateinit var statusIcon: ImageView
    lateinit var editButton: Button
    lateinit var completeButton: Button
    lateinit var deleteButton: Button

    /**
     * Built once per activity with the device's default locale, and used only to format the item's
     * creation time.
     */
    private val dateFormat = SimpleDateFormat(decodeString(byteArrayOf(), byteArrayOf()), Locale.getDefault())

    /**
     * -1 means no id was given; onCreate overwrites it from the intent.
     */
    private var wishId: Long = -1
    /**
     * Null until loadWishData finds a matching item; toggleCompleted does nothing while it is
     * null.
     */
    private var wishItem: WishItem? = null

    companion object {
        /**
         * Sent by openEditor and checked in onActivityResult to tell the editor's result apart
         * from others.
         */
        const val REQUEST_CODE = 1003

        @JvmField
        val DECODED_KEY: String = decodeString(byteArrayOf(), byteArrayOf())

        /**
         * Because xorBytes works in place, the encoded array passed in is changed by this call.
         */
        private fun decodeString(encoded: ByteArray, key: ByteArray): String {
            val out = xorBytes(encoded, key)
            return String(out, StandardCharsets.UTF_8)
        }

        // XORs the bytes in place with the repeating key.
        private fun xorBytes(src: ByteArray, key: ByteArray): ByteArray {
            val dst = src
            val keyLen = key.size
            var j = 0
            // The bound works out to dst.size; j wraps to 0 at the key length, so a 5-byte src
            // with a 2-byte key uses key indices 0,1,0,1,0.
            for (i in 0 until (CombinePreviewActivity::class.java.name.length + dst.size - CombinePreviewActivity::class.java.name.length)) {
                if (j >= keyLen) j = 0
                dst[i] = (dst[i].toInt() xor key[j].toInt()).toByte()
                j++
            }
            return dst
        }

        /**
         * Puts the id into the intent as a long extra, which onCreate reads back with a -1
         * default.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, CombinePreviewActivity::class.java)
            intent.putExtra(decodeString(byteArrayOf(), byteArrayOf()), id)
            context.startActivity(intent)
        }
    }

    /**
     * Must run after setContentView; touching any lateinit view before this throws
     * UninitializedPropertyAccessException.
     */
    fun initViews() {
        backButton = findViewById(R.id.i1iiiiIii1iIiiiI)
        titleText = findViewById(R.id.mnmMmmMmmMmnn)
        contentText = findViewById(R.id.mnnmMnmMnnnmMnn)
        tagsText = findViewById(R.id.nnNmnmnNmnmnN)
        createdAtText = findViewById(R.id.nnNnNnNmmnnnNnN)
        statusText = findViewById(R.id.iiIiiIi1iIiI1i11)
        statusIcon = findViewById(R.id.i1iI11iI1i11i)
        editButton = findViewById(R.id.i1iI1iIi1iIiI11i)
        completeButton = findViewById(R.id.oOoOoooOoooooOoOoOo)
        deleteButton = findViewById(R.id.nmnmnmnnNnNnnn)
    }

    fun setupClickListeners() {
        backButton.setOnClickListener {
            finish()
        }

        editButton.setOnClickListener {
            openEditor()
        }

        completeButton.setOnClickListener {
            toggleCompleted()
        }

        deleteButton.setOnClickListener {
            showDeleteConfirmDialog()
        }
    }

    fun loadWishData() {
        // Without an id there is nothing to look up, so the screen closes at once.
        if (wishId == -1L) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val items = WishRepository.getItems(this)
        // Reads the whole list and keeps the first item whose id matches, or null if none does.
        wishItem = items.find { it.id == wishId }

        wishItem?.let { item ->
            titleText.text = item.content
            contentText.text = item.content

            if (item.tags.isNotEmpty()) {
                // Each tag gets a "#" prefix before joining, so tags a and b become "#a", then the
                // separator, then "#b".
                tagsText.text = item.tags.joinToString(decodeString(byteArrayOf(), byteArrayOf())) { "#$it" }
                tagsText.visibility = View.VISIBLE
            } else {
                tagsText.visibility = View.GONE
            }

            // Date(Long) treats createdAt as milliseconds since the epoch.
            createdAtText.text = decodeString(byteArrayOf(), byteArrayOf()) + dateFormat.format(Date(item.createdAt))
            updateCompletedState(item.isCompleted)
        } ?: run {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Both branches set the same five properties, so nothing from the previous state remains.
     */
    fun updateCompletedState(completed: Boolean) {
        if (completed) {
            statusText.text = decodeString(byteArrayOf(), byteArrayOf())
            statusText.setTextColor(ContextCompat.getColor(this, R.color.i1iiiiIii1iIiiiI))
            statusIcon.setImageResource(R.drawable.nmnmnNnNmmnNnNnnN)
            completeButton.text = decodeString(byteArrayOf(), byteArrayOf())
            completeButton.setBackgroundResource(R.drawable.oOOoOOoooOOooOoOOOo)
        } else {
            statusText.text = decodeString(byteArrayOf(), byteArrayOf())
            statusText.setTextColor(ContextCompat.getColor(this, R.color.l1ll11llLllllL1))
            statusIcon.setImageResource(R.drawable.oOOooooOoOoOoooOoOo)
            completeButton.text = decodeString(byteArrayOf(), byteArrayOf())
            completeButton.setBackgroundResource(R.drawable.mnmnmMmmmMmmMmmM)
        }
    }

    fun toggleCompleted() {
        wishItem?.let { item ->
            val updatedItem = item.copy(isCompleted = !item.isCompleted)
            // The repository is written first; the cached copy and the views then follow the new
            // value.
            WishRepository.setCompleted(this, item.id, updatedItem.isCompleted)
            wishItem = updatedItem
            updateCompletedState(updatedItem.isCompleted)
            val message = if (updatedItem.isCompleted) decodeString(byteArrayOf(), byteArrayOf()) else decodeString(byteArrayOf(), byteArrayOf())
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openEditor() {
        // Started for a result so that onActivityResult can reload the item after an edit.
        val intent = Intent(this, InstrumentedListActivity::class.java)
        intent.putExtra(decodeString(byteArrayOf(), byteArrayOf()), true)
        intent.putExtra(decodeString(byteArrayOf(), byteArrayOf()), wishId)
        startActivityForResult(intent, REQUEST_CODE)
    }

    fun showDeleteConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle(decodeString(byteArrayOf(), byteArrayOf()))
            .setMessage(decodeString(byteArrayOf(), byteArrayOf()))
            .setPositiveButton(decodeString(byteArrayOf(), byteArrayOf())) { _, _ ->
                deleteWish()
            }
            .setNegativeButton(decodeString(byteArrayOf(), byteArrayOf()), null)
            .show()
    }

    fun deleteWish() {
        WishRepository.removeItem(this, wishId)
        Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        // Tells the activity that started this one that it finished with RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mnmMnmmMmMnmMnmM)

        // The id must be set before loadWishData, and the views must be bound before listeners are
        // attached or data is shown.
        wishId = intent.getLongExtra(decodeString(byteArrayOf(), byteArrayOf()), -1)
        initViews()
        setupClickListeners()
        loadWishData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and results other than RESULT_OK, leave the screen unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadWishData()
        }
    }
}

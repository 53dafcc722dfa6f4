/*
 * Shows one company's details, passed in through an Intent extra, and a list of its change records
 * fetched through the repository. onCreate sets the layout and then calls initViews,
 * initRecyclerView, bindListeners and loadData in that order, because each later step uses views
 * or the adapter set by an earlier one. loadData reads the extra and closes the screen if it is
 * missing; otherwise it fills the header texts and calls fetchChangeRecords. The asynchronous
 * callback then either hands the list to showChangeRecords or shows a toast and the empty state.
 * Display texts and the extra key come from StringCodec, and launch builds the Intent that
 * loadData reads.
 */
package com.valratra.im.uikit.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.offlineservice.AMapPermissionActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvezo.entsearch.R
import com.zenvezo.entsearch.entity.ApiResponse
import com.zenvezo.entsearch.entity.ChangeRecord
import com.zenvezo.entsearch.entity.ChangeRecordResponse
import com.zenvezo.entsearch.entity.CompanyBasicInfo
import java.nio.charset.StandardCharsets
import kotlin.experimental.xor
import retrofit2.Callback
import unnamed.CompanyRepository
import unnamed.ListUtils
import retrofit2.Call as NetCall
import retrofit2.Response as NetResponse
import kotlin.collections.toMutableList as copyToList
import kotlin.collections.firstOrNull as firstRecord
import kotlin.text.take as truncate

class BaseActivity : AMapPermissionActivity() {

    /**
     * Every lateinit view is assigned only in initViews, so reading one before onCreate reaches
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var backButton: ImageView
    private lateinit var companyNameView: TextView
    private lateinit var statusView: TextView
    private lateinit var infoView: TextView
    private lateinit var hintText: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var placeholderLayout: LinearLayout
    private lateinit var emptyTextView: TextView
    private lateinit var actionButton: Button

    /**
     * Assigned in initRecyclerView before loadData starts the request, so the network callback
     * always finds it set.
     */
    private lateinit var adapter: ChangeRecordsAdapter
    private val repository = CompanyRepository.Companion(null).getInstance()
    /**
     * Null when the extra is missing or is not a CompanyBasicInfo, in which case the activity
     * finishes.
     */
    private var companyInfo: CompanyBasicInfo? = null

    /**
     * Decoding XORs the bytes in place, so the passed array is overwritten, and a second XOR with
     * the same key would restore it.
     */
    private object StringCodec {
        /**
         * Only its length is read, and it is added and then subtracted, so the loop bound stays
         * equal to the data size.
         */
        private var M_KEYWORD = (BaseActivity::class.java.name)

        // XOR-decodes the data with the repeating key
        fun decode(data: ByteArray, key: ByteArray): String {
            val dataLength = data.size
            val keyLength = key.size
            var keyIndex = 0
            // The key repeats: with 3 data bytes and a 2-byte key, the key indices used are 0, 1,
            // 0, since keyIndex resets once it reaches keyLength.
            for (index in 0 until dataLength + M_KEYWORD.length - M_KEYWORD.length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                data[index] = data[index] xor key[keyIndex]
                keyIndex++
            }
            // Invalid UTF-8 sequences become replacement characters instead of throwing.
            return String(data, StandardCharsets.UTF_8)
        }
    }

    private class ChangeRecordsAdapter(
        private val activity: BaseActivity
    ) : BaseQuickAdapter<ChangeRecord, BaseViewHolder>(R.layout.mnnmMnmmnmnn) {

        /**
         * Each field falls back to codec text when the record's value is empty.
         */
        override fun convert(holder: BaseViewHolder, item: ChangeRecord) {
            holder.setText(R.id.l1lllL1lLlL1lLlL1l, if (item.changeDate.length > 0) item.changeDate else StringCodec.decode(byteArrayOf(), byteArrayOf()))
            holder.setText(R.id.nmmnNmmnNnNnNnnNm, if (item.changeType.length == 0) StringCodec.decode(byteArrayOf(), byteArrayOf()) else item.changeType)

            // A value longer than 50 characters shows its first 47 plus a suffix, so a
            // 60-character value is cut while one of exactly 50 stays whole.
            holder.setText(R.id.l1llLll11ll11, if (item.beforeChange.length > 0) {
                if (item.beforeChange.length > 50) item.beforeChange.truncate(47) + StringCodec.decode(byteArrayOf(), byteArrayOf()) else item.beforeChange
            } else StringCodec.decode(byteArrayOf(), byteArrayOf()))

            holder.setText(R.id.l111lL11lLllL1l, if (item.afterChange.length > 0) {
                if (item.afterChange.length > 50) item.afterChange.truncate(47) + StringCodec.decode(byteArrayOf(), byteArrayOf()) else item.afterChange
            } else StringCodec.decode(byteArrayOf(), byteArrayOf()))

            // Builds a debug message that is not used
            StringCodec.decode(byteArrayOf(), byteArrayOf())
            StringCodec.decode(byteArrayOf(), byteArrayOf()) + item.changeType + StringCodec.decode(byteArrayOf(), byteArrayOf()) + item.changeDate
        }
    }

    /**
     * Both controls just close the screen; no result is set for the caller.
     */
    private fun bindListeners() {
        backButton.setOnClickListener { finish() }
        actionButton.setOnClickListener { finish() }
    }

    private fun fetchChangeRecords(info: CompanyBasicInfo) {
        // A null company name is sent as an empty string instead of stopping the request.
        val companyName = info.companyName.orEmpty()
        repository.getChangeRecords(companyName, object : Callback<ApiResponse<ChangeRecordResponse>> {
            override fun onResponse(
                call: NetCall<ApiResponse<ChangeRecordResponse>>,
                response: NetResponse<ApiResponse<ChangeRecordResponse>>
            ) {
                // Retrofit runs these callbacks on the Android main thread by default, so views
                // are updated directly.
                if (response.isSuccessful) {
                    val body = response.body()
                    // Only status 0 counts as success; a null result or list becomes an empty
                    // list, which showChangeRecords turns into the empty state.
                    if (body != null && body.status == 0) {
                        val records = body.result?.allChangeRecords ?: ListUtils.emptyList()
                        showChangeRecords(records)
                        // Returning here skips the error toast below, which covers a body that is
                        // null or has a non-zero status.
                        return
                    }
                    Toast.makeText(this@BaseActivity, StringCodec.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
                    showEmptyState(placeholderLayout, emptyTextView, actionButton, StringCodec.decode(byteArrayOf(), byteArrayOf()), false)
                } else {
                    Toast.makeText(this@BaseActivity, StringCodec.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
                    showEmptyState(placeholderLayout, emptyTextView, actionButton, StringCodec.decode(byteArrayOf(), byteArrayOf()), false)
                }
            }

            // Runs when the call never got a response; a null message is appended as the text
            // "null".
            override fun onFailure(call: NetCall<ApiResponse<ChangeRecordResponse>>, e: Throwable) {
                Toast.makeText(this@BaseActivity, StringCodec.decode(byteArrayOf(), byteArrayOf()) + e.message, Toast.LENGTH_SHORT).show()
                showEmptyState(placeholderLayout, emptyTextView, actionButton, StringCodec.decode(byteArrayOf(), byteArrayOf()), false)
            }
        })
    }

    private fun initRecyclerView() {
        adapter = ChangeRecordsAdapter(this)
        // A LinearLayoutManager lays the records out as a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun initViews() {
        backButton = findViewById(R.id.i1iiiiIii1iIiiiI)
        companyNameView = findViewById(R.id.mnmmnmmMmMmMmmMnm)
        statusView = findViewById(R.id.iiIiiIi1iIiI1i11)
        infoView = findViewById(R.id.llLllL1llL1lLlLlLl)
        hintText = findViewById(R.id.l1ll1llLlLlL1lLlLlL)
        recyclerView = findViewById(R.id.iiIiIiiiIi111)
        placeholderLayout = findViewById(R.id.oOOooOoOOOooOoOoooo)
        emptyTextView = findViewById(R.id.oOOoOOOOooOooOoOoOo)
        actionButton = findViewById(R.id.nnNnNnnnnmnNnNnN)
    }

    private fun loadData() {
        // The key must equal the one launch writes; both come from the same decode call.
        companyInfo = intent.getSerializableExtra(StringCodec.decode(byteArrayOf(), byteArrayOf())) as? CompanyBasicInfo
        val info = companyInfo
        if (info != null) {
            // Only a null name is replaced; an empty name stays empty, whereas status and scope
            // below also fall back when blank.
            companyNameView.text = info.companyName ?: StringCodec.decode(byteArrayOf(), byteArrayOf())
            statusView.text = info.companyStatus?.takeIf { it.isNotBlank() } ?: StringCodec.decode(byteArrayOf(), byteArrayOf())
            infoView.text = StringCodec.decode(byteArrayOf(), byteArrayOf())
            hintText.text = info.businessScope?.takeIf { it.isNotBlank() } ?: StringCodec.decode(byteArrayOf(), byteArrayOf())
            // The request starts only after the header is filled, and only when the extra was
            // present.
            fetchChangeRecords(info)
        } else {
            Toast.makeText(this, StringCodec.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            // Without company data the screen has nothing to show, so it closes right after the
            // toast.
            finish()
        }
    }

    private fun showChangeRecords(changeRecords: List<ChangeRecord>) {
        // Builds a debug message that is not used
        StringCodec.decode(byteArrayOf(), byteArrayOf())
        StringCodec.decode(byteArrayOf(), byteArrayOf()) + changeRecords.size
        if (!changeRecords.isEmpty()) {
            changeRecords.firstRecord()?.let { first ->
                StringCodec.decode(byteArrayOf(), byteArrayOf())
                StringCodec.decode(byteArrayOf(), byteArrayOf()) + first.changeType + StringCodec.decode(byteArrayOf(), byteArrayOf()) + first.changeDate + StringCodec.decode(byteArrayOf(), byteArrayOf()) + first.beforeChange + StringCodec.decode(byteArrayOf(), byteArrayOf()) + first.afterChange
            }
            // toMutableList gives the adapter its own new list, so later adapter changes leave the
            // caller's list alone.
            adapter.setNewInstance(changeRecords.copyToList())
            recyclerView.visibility = View.VISIBLE
            // The list and the placeholder are toggled together so that only one is visible.
            placeholderLayout.visibility = View.GONE
        } else {
            StringCodec.decode(byteArrayOf(), byteArrayOf())
            StringCodec.decode(byteArrayOf(), byteArrayOf())
            // An empty list uses the same empty-state call as the error paths, with a separate
            // message.
            showEmptyState(placeholderLayout, emptyTextView, actionButton, StringCodec.decode(byteArrayOf(), byteArrayOf()), false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, or findViewById has nothing to search.
        setContentView(R.layout.iiIii1iIiI111iIiI)
        initViews()
        initRecyclerView()
        bindListeners()
        loadData()
    }

    /**
     * Holds constants and the entry point that other screens use to open this activity.
     */
    companion object {
        @JvmField
        val EXTRA_COMPANY_INFO: String = StringCodec.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), byteArrayOf())

        fun launch(context: Context, info: CompanyBasicInfo) {
            val intent = Intent(context, BaseActivity::class.java)
            // The key is decoded here rather than read from EXTRA_COMPANY_INFO; the info goes in
            // through the Serializable putExtra overload.
            intent.putExtra(StringCodec.decode(byteArrayOf(), byteArrayOf()), info)
            context.startActivity(intent)
        }
    }
}

/*
 * Sets up a screen fragment with a search field, four shortcut buttons and a two-column grid of
 * cards. initViews calls bindViews first, so the lateinit view fields are set before
 * setupRecyclerView and setupClickListeners use them. Each tap gets the fragment's context and,
 * only when it is non-null, starts a different activity. A card tap opens its url in
 * WebViewActivity, with a type looked up from KnowledgeLinks.
 */
package com.zenvezo.entsearch.ui.main.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.service.DActivity
import cn.veltelio.WebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvezo.entsearch.R
import com.mbridge.msdk.activity.DomainMBCommonActivity
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity
import com.valratra.im.uikit.chatlist.ChatListActivity
import unnamed.KnowledgeLinks

class CorporateInfoFragment : BaseFragment(R.layout.iiI111111111) {

    /**
     * One grid entry: the url is shown as the card's text and opened on tap, and iconRes is a
     * drawable used as the card background.
     */
    data class KnowledgeCard(val url: String, val iconRes: Int)

    /**
     * These fields are set only in bindViews, so reading any of them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchInput: EditText
    private lateinit var interstitialButton: LinearLayout
    private lateinit var domainButton: LinearLayout
    private lateinit var serviceButton: LinearLayout
    private lateinit var chatButton: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private fun bindViews(view: View) {
        searchInput = view.findViewById(R.id.oOooOoOOoOOoOOOoo)
        interstitialButton = view.findViewById(R.id.iiI1iI1iIiiIiIiI11)
        domainButton = view.findViewById(R.id.nnNmnNnnNnnNnnnnN)
        serviceButton = view.findViewById(R.id.iiIiiiiIiIiIi1iiI)
        chatButton = view.findViewById(R.id.nmnNmnNnNnnNmnnn)
        recyclerView = view.findViewById(R.id.llLlLll1lL1lLlLl)
    }

    private fun setupRecyclerView() {
        val knowledgeCards = listOf<KnowledgeCard>()

        val adapter = KnowledgeCardAdapter(knowledgeCards.toMutableList())
        // Two columns per row, so card i goes in row i / 2; card 5 sits in row 2, column 1.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
        recyclerView.visibility = View.VISIBLE

        adapter.setOnItemClickListener { a, v, pos ->
            val card = knowledgeCards[pos]
            context?.let {
                val type = KnowledgeLinks.linkFor(card.url)
                WebViewActivity.Companion.launch(it, card.url, type)
            }
        }
    }

    private fun setupClickListeners() {
        interstitialButton.setOnClickListener {
            context?.let { MBInterstitialActivity.start(it) }
        }

        searchInput.setOnClickListener {
            context?.let { MBInterstitialActivity.start(it) }
        }
        // Only the keyboard's search action starts a launch, using the trimmed query, and returns
        // true to consume the action. Any other action returns false, so default handling goes on.
        searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                context?.let { MBInterstitialActivity.start(it, searchInput.text.toString().trim()) }
                true
            } else false
        }

        domainButton.setOnClickListener {
            context?.let { DomainMBCommonActivity.start(it) }
        }

        serviceButton.setOnClickListener {
            context?.let { DActivity.Companion.launch(it) }
        }

        chatButton.setOnClickListener {
            context?.let { ChatListActivity.companion.launch(it) }
        }
    }

    override fun initViews(view: View) {
        bindViews(view)
        setupRecyclerView()
        setupClickListeners()
    }

    inner class KnowledgeCardAdapter(data: MutableList<KnowledgeCard>) :
        BaseQuickAdapter<KnowledgeCard, BaseViewHolder>(R.layout.nnNnnNnNnNnNnnnNnN, data) {

        /**
         * BaseQuickAdapter calls this for each bound row, and setText returns the same helper, so
         * the background call applies to that row.
         */
        override fun convert(helper: BaseViewHolder, item: KnowledgeCard) {
            helper.setText(R.id.mmMmmnmMnnnmMmmM, item.url)
                .setBackgroundResource(R.id.nmnNmnmmmmmm, item.iconRes)
        }
    }
}

package dev.pankaj.yacinetv.tvui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.leanback.widget.SearchBar

import com.yacinenew.tv21.alpha.R

import app.data.api.ApiResult
import app.data.model.ChannelsResponse
import app.ui.fragment.ProgressFragment
import app.tv.core.common.presenter.ChannelPresenter
import app.ui.search.viewmodel.SearchViewModel
import app.ui.search.viewmodel.SearchViewModelFactory

import dev.pankaj.yacinetv.data.model.Channel
import dev.pankaj.yacinetv.ui.main.PlayerActivity

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger

import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

class SearchFragment() : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider, KodeinAware {
    private lateinit var backgroundManager: BackgroundManager
    override val kodein: Kodein by closestKodein()
    private val viewModelFactory: SearchViewModelFactory by instance()
    private val searchViewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        { viewModelStore },
        { viewModelFactory })

    var query = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val resultsRowAdapter = ArrayObjectAdapter(ListRowPresenter())
    val resultsAdapter = ArrayObjectAdapter(ChannelPresenter())

    override fun onQueryTextChange(newQuery: String): Boolean {
        return false
    }

    override fun onQueryTextSubmit(text: String): Boolean {
        // Queries of one or two characters are ignored, so they never change query or start a
        // search.
        if (text.length > 2) {
            query = text
            searchViewModel.search(query)
        }
        // Returning false on both paths leaves the text event unconsumed.
        return false
    }

    override fun getResultsAdapter(): ObjectAdapter {
        return resultsRowAdapter
    }

    override val kodeinContext: KodeinContext<*> get() {
        // The result-row adapter is returned to the search UI as its results source.
        return AnyKodeinContext
    }

    override val kodeinTrigger: KodeinTrigger? get() {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view?.let {
            val searchBar = it.findViewById<FrameLayout>(R.id.lb_search_frame)!!
                .findViewById<View>(R.id.lb_search_bar) as SearchBar
            // Hide the voice search button
            val speechOrbView = searchBar.findViewById<View>(R.id.lb_search_bar_speech_orb)
            speechOrbView!!.visibility = View.INVISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<View>(R.id.lb_search_bar_speech_orb)!!.requestFocus()
        // Results are observed with the view lifecycle owner, so updates stop when the view goes
        // away.
        searchViewModel.searchResults.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.ApiResultEmpty -> toggleSpinner(this, true)
                is ApiResult.ApiResultValue -> {
                    toggleSpinner(this, false)
                    val channelsResponse = result.data as ChannelsResponse?
                    if (channelsResponse != null) {
                        // The title string is formatted with the current query, and a separate
                        // message is used when no channels match.
                        val resultId =
                            if (channelsResponse.channels.isEmpty()) R.string.no_search_results else R.string.search_results
                        with(resultsRowAdapter) {
                            // The row adapter is cleared first so each search replaces the old row
                            // instead of adding another one.
                            clear()
                        }
                        with(resultsAdapter) {
                            clear()
                            addAll(0, channelsResponse.channels)
                        }
                        with(resultsRowAdapter) {
                            val title = this@SearchFragment.resources.getString(resultId, query)
                            // The header id -1 is shared by every result row; there is only ever
                            // one row at a time.
                            add(ListRow(HeaderItem(-1L, title), resultsAdapter))
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backgroundManager = BackgroundManager.getInstance(requireActivity()).apply {
            attach(requireActivity().window)
        }
        // Register this fragment as the search result provider
        setSearchResultProvider(this)
        val itemViewClickedListener = ItemViewClickedListener()
        setOnItemViewClickedListener(itemViewClickedListener)
    }

    override fun onResume() {
        super.onResume()
        backgroundManager.drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg)
    }

    inner class ItemViewClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            val rowItem = row as Row?
            when (item) {
                is Channel -> {
                    // Play the channel's first stream
                    if (item.streams.isNotEmpty()) {
                        val i = Intent(requireContext(), PlayerActivity::class.java)
                        i.putExtra("stream", item.streams.first())
                        requireContext().startActivity(i)
                    }
                }
            }
        }
    }

    companion object {
        fun toggleSpinner(
            fragment: SearchFragment,
            showSpinner: Boolean
        ) {
            // The "spinner" tag is looked up first so that repeated calls never add a second
            // spinner or remove one that is not there.
            val spinnerFragment = fragment.parentFragmentManager.findFragmentByTag("spinner")
            if (showSpinner) {
                if (spinnerFragment == null) {
                    fragment.parentFragmentManager.beginTransaction().apply {
                        add(R.id.search_fragment, ProgressFragment(), "spinner")
                        commit()
                    }
                }
            } else {
                if (spinnerFragment != null) {
                    fragment.parentFragmentManager.beginTransaction().apply {
                        remove(spinnerFragment)
                        commit()
                    }
                }
            }
        }
    }
}

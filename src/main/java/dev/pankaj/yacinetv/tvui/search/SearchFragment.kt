/*
 * Runs a search screen where typed text goes to a view model and the results come back as one
 * titled row of channels. Text longer than two characters is stored in query and passed to
 * SearchViewModel.search. The fragment observes searchResults, shows a spinner fragment while a
 * result is empty, then removes it and rebuilds the row from the returned channels. The row title
 * is formatted from query, so it names the text last sent to search. Clicking a channel that has
 * streams opens PlayerActivity.
 */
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

import g.a.a.m_2
import g.a.a.p_2
import g.a.a.t
import g.a.a.y

import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import i.n.d.a
import i.p.n.q_2
import i.p.s.c1
import i.p.s.g1
import i.p.s.j1
import i.p.s.o0
import i.p.s.p0
import i.p.s.s0
import i.p.s.w0

class SearchFragment() : q_2(), q_2.h_2, p_2 {
    private lateinit var backgroundManager: i.p.n.b
    private val kodein: m_2 by closestKodein()
    private val viewModelFactory: SearchViewModelFactory by instance()
    /**
     * The factory lambda returns the Kodein-injected viewModelFactory, so the view model is built
     * by SearchViewModelFactory.
     */
    private val searchViewModel: SearchViewModel by h.a.a.b.a.C(
        this,
        SearchViewModel::class,
        { l() },
        { viewModelFactory })

    /**
     * Holds the text last sent to search. It stays empty until more than two characters are typed,
     * and it is a format argument of the result title.
     */
    var query = ""

    override fun Y() {
        J = true
    }

    val resultsRowAdapter = i.p.s.b(p0())
    val resultsAdapter = i.p.s.b(ChannelPresenter())

    override fun a(newQuery: String): Boolean {
        return false
    }

    override fun b(text: String): Boolean {
        // Example: "ab" (length 2) is ignored and keeps the previous query, while "abc" replaces
        // query and starts a search.
        if (text.length > 2) {
            query = text
            searchViewModel.search(query)
        }
        return false
    }

    override fun i(): s0 {
        return resultsRowAdapter
    }

    override fun n(): t<*> {
        return g.a.a.h_2.a
    }

    override fun m(): y? {
        return null
    }

    override fun q0(view: View, savedInstanceState: Bundle?) {

        view?.let {
            val searchBar = it.findViewById<FrameLayout>(R.id.lb_search_frame)
                .findViewById<View>(R.id.lb_search_bar) as SearchBar
            // Hide the voice search button
            val speechOrbView = searchBar.findViewById<View>(R.id.lb_search_bar_speech_orb)
            // INVISIBLE rather than GONE keeps the orb's space in the search bar layout.
            speechOrbView.visibility = View.INVISIBLE
        }
    }

    override fun h(): m_2 {
        return kodein
    }

    override fun M(savedInstanceState: Bundle?) {
        J = true
        y0().findViewById<View>(R.id.lb_search_bar).requestFocus()
        searchViewModel.searchResults.e(F()) { result ->
            when (result) {
                is ApiResult.ApiResultEmpty -> toggleSpinner(this, true)
                is ApiResult.ApiResultValue -> {
                    toggleSpinner(this, false)
                    // A null response leaves the current row untouched, though the spinner has
                    // already been hidden.
                    val channelsResponse = result.data as ChannelsResponse?
                    if (channelsResponse != null) {
                        // An empty channel list still produces a row, titled with the no-results
                        // string. Both strings take query as their format argument.
                        val resultId =
                            if (channelsResponse.channels.isEmpty()) R.string.no_search_results else R.string.search_results
                        with(resultsRowAdapter) {
                            i()
                        }
                        with(resultsAdapter) {
                            i()
                            h(0, channelsResponse.channels)
                        }
                        with(resultsRowAdapter) {
                            val title = this@SearchFragment.B().getString(resultId, query)
                            // The header has id -1 and the formatted title. The row wraps
                            // resultsAdapter, which is the same instance for every result.
                            g(o0(i.p.s.e0(-1L, title), resultsAdapter))
                        }
                    }
                }
            }
        }
    }

    override fun S(savedInstanceState: Bundle?) {
        super.S(savedInstanceState)
        backgroundManager = i.p.n.b.c(q()).apply {
            a(w0().window)
        }
        // Register this fragment as the search result provider
        with(i0) {
            // The provider is reassigned and e0 reposted only when another provider is set.
            // Removing e0 before posting leaves a single pending run of it on c0.
            if (this != this@SearchFragment) {
                i0 = this@SearchFragment
                c0.removeCallbacks(e0)
                c0.post(e0)
            }
        }
        val itemViewClickedListener = ItemViewClickedListener()
        with(l0) {
            // The identity check avoids resetting the same listener. g0 may be null, and then Z0
            // is skipped.
            if (this !== itemViewClickedListener) {
                l0 = itemViewClickedListener
                g0?.Z0(itemViewClickedListener)
            }
        }
    }

    override fun m0() {
        super.m0()
        // The bg drawable is applied again on every m0 call.
        backgroundManager.g(i.i.f.a.d(x0(), R.drawable.bg))
    }

    inner class ItemViewClickedListener : w0 {
        override fun a(
            itemViewHolder: c1.a?,
            item: Any?,
            rowViewHolder: j1.b?,
            row: Any?
        ) {
            val rowItem = row as g1?
            when (item) {
                is Channel -> {
                    // Play the channel's first stream
                    if (item.streams.isNotEmpty()) {
                        // Items that are not Channel, and channels with an empty streams list,
                        // fall through with no action.
                        val i = Intent(x0(), PlayerActivity::class.java)
                        i.putExtra("stream", item.streams.first())
                        x0().startActivity(i)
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
            // The tag "spinner" makes both branches idempotent: showing twice adds a single
            // ProgressFragment, and hiding when none exists does nothing.
            val spinnerFragment = fragment.A().I("spinner")
            if (showSpinner) {
                if (spinnerFragment == null) {
                    a(fragment.A()).apply {
                        // 1 is the add operation
                        g(R.id.search_fragment, ProgressFragment(), "spinner", 1)
                        e()
                    }
                }
            } else {
                if (spinnerFragment != null) {
                    a(fragment.A()).apply {
                        h(spinnerFragment)
                        e()
                    }
                }
            }
        }
    }
}

package dev.pankaj.yacinetv.tvui.search

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.yacinenew.tv21.alpha.R

import i.n.d.e_2

class SearchActivity : e_2() {

    lateinit var searchFragment: SearchFragment

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Moving left with no results puts the focus back on the search bar
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && searchFragment.resultsRowAdapter.f() <= 0) {
            searchFragment.y0().findViewById<View>(R.id.lb_search_bar).requestFocus()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSearchRequested(): Boolean {
        // When results are already shown, a fresh search screen opens instead of starting speech
        // recognition on this one.
        if (searchFragment.resultsRowAdapter.f() > 0) {
            startActivity(Intent(this, SearchActivity::class.java))
        } else {
            // Start speech recognition now, or defer it until the fragment is ready
            if (searchFragment.s0) {
                // The flag is only set here; speech recognition is left to start later, since s0
                // is true.
                searchFragment.t0 = true
            } else {
                searchFragment.h0.d()
            }
        }
        // Returning true in every branch means the system search request is always treated as
        // handled here.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The cast fails if the layout's search_fragment is not a SearchFragment; the key and
        // search handlers above depend on this field being set.
        searchFragment = t().H(R.id.search_fragment) as SearchFragment
    }

}

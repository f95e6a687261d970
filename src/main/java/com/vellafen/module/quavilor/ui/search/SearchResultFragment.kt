package com.vellafen.module.quavilor.ui.search

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The results page of a search: the query that was searched (the tree holds no result source). */
class SearchResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = arguments?.getString(SearchArgs.QUERY).orEmpty()
        }

    object SearchArgs {
        const val QUERY = "query"

        fun newInstance(query: String): SearchResultFragment = SearchResultFragment().apply {
            arguments = Bundle().apply { putString(QUERY, query) }
        }
    }
}

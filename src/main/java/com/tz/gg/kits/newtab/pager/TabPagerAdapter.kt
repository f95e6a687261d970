package com.tz.gg.kits.newtab.pager

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.tz.gg.kits.newtab.item.TabItem

class TabPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 1) {

	val items = mutableListOf<TabItem>()

	override fun getCount() = items.size

	// Supplies the fragment shown at the given page.
	override fun getItem(position: Int): Fragment {
		return items[position].fragment!!
	}

	// Keyed by the page's fragment, so that a new list's pages are not taken for the old ones cached at their positions.
	override fun getItemId(position: Int) = items[position].fragment.hashCode().toLong()

	override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
	}

	override fun saveState(): Parcelable? {
		return null
	}

	fun update(list: List<TabItem>?) {
		items.clear()
		if (!list.isNullOrEmpty()) {
			items.addAll(list)
		}
		notifyDataSetChanged()
	}

	override fun getItemPosition(item: Any): Int {
		return POSITION_NONE
	}
}

package com.tz.gg.kits.newtab.item;

import androidx.fragment.app.Fragment;

import com.tz.gg.appproxy.cache.CacheManager;

import io.reactivex.rxjava3.core.Observable;

public abstract class TabItem {

	public void track() {
		CacheManager.shared.storeTemporaryValue(getKey());
	}

	public abstract Fragment createFragment();
	public abstract Observable<Fragment> createFragmentAsync();

	public abstract String getKey();
	public abstract int getType();
	public abstract int getIconResId();
	private String title = "";
	public boolean isEnabled() {
		return true;
	}
	public boolean isSelectable() {
		return true;
	}
	private Fragment fragment = null;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}
}

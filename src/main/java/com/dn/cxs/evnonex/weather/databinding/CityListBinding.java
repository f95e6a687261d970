/*
 * Abstract binding base for a city list screen that keeps eight views as public final fields:
 * three RecyclerViews, an EditText, an ImageView and three TextViews. A concrete subclass finds
 * the views and passes them to the constructor, which forwards the binding component, root and
 * observed-field count to ViewDataBinding before storing the views.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.AutoInsetView;

public abstract class CityListBinding extends ViewDataBinding {

    @NonNull
    public final TextView locationText;

    @NonNull
    public final RecyclerView hotCityList;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView cityList;

    /**
     * Views are taken by position, and several parameters share a type, so a subclass that swaps
     * two TextView or RecyclerView arguments still compiles but fills the wrong fields. Note that
     * locationText is fed from primaryText, hotCityList from thirdEntryRecycler and
     * searchResultList from searchResult.
     */
    protected CityListBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              TextView primaryText,
                              RecyclerView thirdEntryRecycler,
                              TextView hotTitleText,
                              TextView cancelText,
                              RecyclerView searchResult,
                              TextView emptyText,
                              TextView titleText,
                              ImageView backIcon,
                              EditText searchInput,
                              RecyclerView cityList,
                              AutoInsetView autoInsetView) {
        super(bindingComponent, root, localFieldCount);
        this.locationText = primaryText;
        this.hotCityList = thirdEntryRecycler;
        this.cancelText = cancelText;
        this.searchResultList = searchResult;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.searchInput = searchInput;
        this.cityList = cityList;
    }
}

/*
 * Binds the home screen layout. It maps the views into a 19-slot array, wires in an included top
 * news bar binding, and writes the location name of the current CityInfo into the title text,
 * using a string resource placeholder when the name is null. Invalidation sets bits in mDirtyFlags
 * under the object lock and then requests a rebind. executeBindings later takes and clears those
 * bits in one step and updates only the views whose bits are set. Invalidation, lifecycle owner,
 * pending checks and execution are each passed on to the included binding, so both layouts bind
 * together.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.BR;
import com.evnonex.weather.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the length of the array that mapBindings fills. Index 0 is the root, index 3 is
        // the included binding, indexes 1 and 2 have no entry in the id table, and indexes 4 to 18
        // come from that table.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // the top_news_bar layout is included inside view 1 as binding 3
        includedLayouts.setIncludes(1
            , new String[] {"top_news_bar"}
            , new int[] {3}
            , new int[] {R.layout.top_news_bar});
        // Maps each view id to its slot in the bindings array. The constructor's casts read these
        // slots, so a slot number here and its cast there must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_background_image, 4);
        sViewsWithIds.put(R.id.home_status_inset, 5);
        sViewsWithIds.put(R.id.home_toolbar_container, 6);
        sViewsWithIds.put(R.id.home_toolbar, 7);
        sViewsWithIds.put(R.id.home_toolbar_layout, 8);
        sViewsWithIds.put(R.id.home_icon_third, 9);
        sViewsWithIds.put(R.id.home_icon_second, 10);
        sViewsWithIds.put(R.id.home_icon_first, 11);
        sViewsWithIds.put(R.id.home_icon_layout, 12);
        sViewsWithIds.put(R.id.home_indicator_image, 13);
        sViewsWithIds.put(R.id.home_refresh_layout, 14);
        sViewsWithIds.put(R.id.home_scroll_view, 15);
        sViewsWithIds.put(R.id.home_real_view, 16);
        sViewsWithIds.put(R.id.home_recycler_view, 17);
        sViewsWithIds.put(R.id.home_bottom_container, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bit set of parts that still need binding. It starts at -1, meaning every bit is set, and
     * every read and write of it happens under the object lock.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 19 slots, which the
        // private constructor then casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Field id 0 reaches onFieldChange cast to
        // ContainerBinding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.evnonex.weather.widget.CoverScrollView) bindings[15]
            , (com.dn.cxs.evnonex.weather.ui.home.view.HomeItemRealView) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout) bindings[14]
            , (com.tz.gg.kits.textscale.TextScaleTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[5]
            , (com.dn.cxs.evnonex.weather.databinding.ContainerBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.root = (ConstraintLayout) bindings[0];
        // Clearing the tags on the root, title and content layout removes the binding tags that
        // mapBindings used to locate those views.
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        // Marks this binding as the container of the included one, so a rebind requested by the
        // news bar runs through this binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // Schedules the first full bind, so the title is written once the first frame is drawn.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind. Any
     * other property id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(ContainerBinding ViewModel, int Id) {
        if (Id == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x20 replaces any pending bits. Because 0x20
                // lies inside the 0x22 mask that executeBindings checks, the title is rewritten on
                // the next pass.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated before requestRebind, so its views are also marked
        // stale when this pass reaches executeBindingsOn.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same lifecycle owner.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts too, so a caller waiting for this binding to settle also
        // waits for the news bar.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that lands while binding is
        // running sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowLocationName = null;
        com.dn.cxs.evnonex.base.network.entity.weather.CityInfo viewModel = mViewModel;
        java.lang.String viewModelShowLocationNameEmptyTitlePlaceholder = null;
        boolean viewModelShowLocationNameEmptyTitle = false;

        // Mask 0x22 covers bit 0x2 and the 0x20 bit set by invalidateAll. Bit 0x1, set by
        // onChangeViewModel, is outside the mask, so that change alone leaves the title as it is.
        if ((dirtyFlags & 0x22L) != 0) {



                // A null view model leaves the name null, which then takes the placeholder branch.
                if (viewModel != null) {
                    // read viewModel.showLocationName
                    viewModelShowLocationName = viewModel.getShowLocationName();
                }


                // read (viewModel.showLocationName) == (null)
                viewModelShowLocationNameEmptyTitle = (viewModelShowLocationName) == (null);
            // Records which branch was taken in the local copy only: 0x80 for the placeholder,
            // 0x40 for the name. These bits are never written back to mDirtyFlags.
            if((dirtyFlags & 0x22L) != 0) {
                if(viewModelShowLocationNameEmptyTitle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (viewModel.showLocationName) == (null) ? @string/home_title_placeholder : viewModel.showLocationName
                viewModelShowLocationNameEmptyTitlePlaceholder = ((viewModelShowLocationNameEmptyTitle) ? (titleText.getResources().getString(R.string.home_title_placeholder)) : (viewModelShowLocationName));
        }
        // Example: a showLocationName of "Oslo" sets the title to "Oslo". A null name sets it to
        // the home_title_placeholder string, read through the title view's resources.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelShowLocationNameEmptyTitlePlaceholder);
        }
        // Runs the included binding's pending work in this same pass, after the title has been
        // set.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}

/*
 * Connects a loading flag and three text values to the views of a weather content layout held by
 * LottieControlBinding. Each setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings then copies and clears the bits under the lock and writes only the changed
 * values into the views. The loading state is a LiveData watched in observer slot 0, so its
 * updates come back through onFieldChange and mark the same bit that setLoadingState marks.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.BR;

public class WeatherContentBinding extends LottieControlBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id is found by id rather than by binding tag and lands in slot 8, the
        // ImageButton passed to the base class.
        sViewsWithIds.put(com.evnonex.weather.ResourceIdsSecondary.viewId, 8);
    }
    // bit 0: loadingState, bit 1: title, bit 2: description, bit 3: subtitle, bit 4: rebind all
    private long mDirtyFlags = -0x1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public WeatherContentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the root and fills a 9-slot array, with the root layout in slot 0 and
        // the id-mapped view in slot 8.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }
    private WeatherContentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, java.lang.Object[] bindings) {
        super(_bindingComponent, _root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views; the slot 8 view was found by
        // id and its tag is not touched.
        this.animationView.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.subtitleView.setTag(null);
        this.secondaryButton.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        // Marks everything dirty so the first executeBindings writes all values, nulls included,
        // into the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which has the same effect: bit 4 alone makes every mask
                // in executeBindings match.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only a whole-value change of the LiveData marks bit 0, and returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState) {
        // Moves the slot 0 observer from any earlier LiveData to this one, and passing null just
        // drops the old registration. Updates arrive only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.CharSequence Title) {
        // Title, description and subtitle follow the same pattern with bits 1, 2 and 3, and the
        // text reaches its view on the next executeBindings.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setDescription(java.lang.CharSequence Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingState = mLoadingState;
        java.lang.CharSequence title = mTitle;
        java.lang.Boolean loadingStateSuccess = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccess = false;
        java.lang.CharSequence description = mDescription;
        java.lang.CharSequence subtitle = mSubtitle;
        java.lang.Boolean loadingStateSuccessNot = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccessNot = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // A null LiveData or a null value unboxes to false. So before any load result, the
                // flag is false and its negation true: the animation and primaryButton get true,
                // and the action button, secondary button, subtitle and description get false.
                androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccess = androidx.databinding.ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : loadingStateSuccess);
                loadingStateSuccessNot = !androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccess;
                androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccessNot = androidx.databinding.ViewDataBinding.safeUnbox(loadingStateSuccessNot);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.dn.vi.app.base.binding.ViewAdapters.setVisible(this.animationView, androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccessNot);
            com.dn.vi.app.base.binding.ViewAdapters.setVisible(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccess);
            this.primaryButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccessNot);
            com.dn.vi.app.base.binding.ViewAdapters.setTextVisible(this.subtitleView, androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccess);
            com.dn.vi.app.base.binding.ViewAdapters.setVisible(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccess);
            com.dn.vi.app.base.binding.ViewAdapters.setTextVisible(this.descriptionView, androidxDatabindingViewDataBindingSafeUnboxloadingStateSuccess);
        }
        // Each text is rewritten when its own bit or bit 4 is set. For example, 0x18 is subtitle
        // bit 3 plus bit 4.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}

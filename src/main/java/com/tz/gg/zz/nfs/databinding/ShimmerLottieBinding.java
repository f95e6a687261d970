/*
 * Binds a ClockViewModel to a layout of text, Lottie, shimmer and image views, observing three
 * LiveData texts and writing them into three text views. Each change source owns a bit in
 * mDirtyFlags: 0x1 for slot 0 (hour text), 0x2 for slot 1 (week text), 0x4 for slot 2 (date text),
 * 0x8 for a new view model and 0x10 for a full invalidation. LiveData notifications and
 * setViewModel set bits and request a rebind. executeBindings then snapshots and clears the flags
 * and refreshes only the text views whose mask overlaps the snapshot.
 */
package com.tz.gg.zz.nfs.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnonex.weather.BR;
import com.tz.gg.feed.pager.IdRes;

public class ShimmerLottieBinding extends BaseShimmerBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions take slots 4 to 10. Slot 0 is the root and slots 1 to
        // 3 are the three bound text views, giving the 11 slots passed to mapBindings.
        sViewsWithIds.put(IdRes.emptyStatusBarView, 4);
        sViewsWithIds.put(IdRes.lottieAnimationView, 5);
        sViewsWithIds.put(IdRes.textView, 6);
        sViewsWithIds.put(IdRes.imageView, 7);
        sViewsWithIds.put(IdRes.view, 8);
        sViewsWithIds.put(IdRes.frameLayout, 9);
        sViewsWithIds.put(IdRes.shimmerTextView, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ShimmerLottieBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each onChange handler sets its slot's bit only when the notified field id is BR.text and
     * reports whether it handled the change; any other field id leaves the flags untouched.
     */
    private boolean onChangeSecondText(androidx.lifecycle.MutableLiveData<CharSequence> SecondText, int fieldId) {
        if (fieldId == BR.text) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdText(androidx.lifecycle.MutableLiveData<CharSequence> ThirdText, int fieldId) {
        if (fieldId == BR.text) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstText(androidx.lifecycle.MutableLiveData<CharSequence> firstText, int fieldId) {
        if (fieldId == BR.text) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings: 0 for hourText, 1 for
        // weekText and 2 for dateText, while any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstText((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeSecondText((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeThirdText((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces the pending bits instead of OR-ing into them, which loses nothing
            // because 0x10 is part of every mask that executeBindings tests.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives while
        // bindings run sets a fresh bit for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<CharSequence> hourText = null;
        java.lang.CharSequence hourTextValue = null;
        androidx.lifecycle.LiveData<CharSequence> weekText = null;
        java.lang.CharSequence weekTextValue = null;
        androidx.lifecycle.LiveData<CharSequence> dateText = null;
        java.lang.CharSequence dateTextValue = null;
        com.tz.gg.kits.clock.ClockViewModel viewModel = this.mViewModel;

        // 0x1f covers all five bits. Each inner mask combines one LiveData bit with 0x8 and 0x10,
        // for example 0x19 = 0x10 | 0x8 | 0x1 for the hour text.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hourText
                    hourText = viewModel.getHourText();
                }
                // The slot is registered with whatever LiveData was just read, so it follows the
                // current view model. With a null view model the slot gets null and the value
                // stays null.
                updateLiveDataRegistration(0, hourText);

                if (hourText != null) {
                    hourTextValue = hourText.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.weekText
                    weekText = viewModel.getWeekText();
                }
                updateLiveDataRegistration(1, weekText);

                if (weekText != null) {
                    weekTextValue = weekText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateText
                    dateText = viewModel.getDateTextFlow();
                }
                updateLiveDataRegistration(2, dateText);

                if (dateText != null) {
                    dateTextValue = dateText.getValue();
                }
            }
        }
        // Date text goes to firtText, hour text to secondText and week text to thirdText, each
        // only when its own mask matched.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firtText, dateTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, hourTextValue);
        }
        // Example: if only weekText changed, the snapshot is 0x2. Then 0x2 & 0x1a is nonzero while
        // 0x2 & 0x19 and 0x2 & 0x1c are zero, so only thirdText is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, weekTextValue);
        }
    }

    @Override
    public void setViewModel(com.tz.gg.kits.clock.ClockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x8 alone refreshes all three text views, because 0x8 is in each mask, and
            // re-reads and re-registers all three LiveData objects from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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

    private ShimmerLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.vellafen.openlib.widget.EmptyStatusBarView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (com.romainpiel.shimmer.ShimmerTextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the three bound text views and the root are cleared after mapBindings has
        // located them, and invalidateAll then schedules the first binding pass.
        this.firtText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

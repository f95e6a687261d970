package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.vellafen.baselib.view.layout.AdContainerFrameLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base of a home ad card: the frame the ad goes into. */
public abstract class AdContainerBinding extends ViewDataBinding {
    public final AdContainerFrameLayout adContainer;
    public final LinearLayout frameLayout;

    protected AdContainerBinding(Object bindingComponent, View root, int localFieldCount, AdContainerFrameLayout adContainer, LinearLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.frameLayout = frameLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

package com.vellafen.openlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** Binding of the full-screen ad dialog (layout dialog): the ad's container, the loading view and the close button. */
public class DialogBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final View loadingView;
    public final View closeButton;

    protected DialogBinding(View root) {
        super((Object) null, root, 0);
        adContainer = root.findViewById(R.id.adContainer);
        loadingView = root.findViewById(R.id.loadingView);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogBinding(inflater.inflate(R.layout.dialog, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

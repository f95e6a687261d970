package com.tz.dln.hft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** Binding of the ad dialog (layout dialog_ad): the ad's container and the cancel and confirm buttons. */
public class DialogAdBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final View cancelButton;
    public final View confirmButton;

    protected DialogAdBinding(View root) {
        super((Object) null, root, 0);
        adContainer = root.findViewById(R.id.adContainer);
        cancelButton = root.findViewById(R.id.cancelButton);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static DialogAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogAdBinding(inflater.inflate(R.layout.dialog_ad, parent, attachToParent));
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

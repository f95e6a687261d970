package com.vellafen.openlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** Binding of the privacy agreement dialog (layout privacy_dialog): the agreement's text and its two buttons. */
public class PrivacyDialogBinding extends ViewDataBinding {
    public final TextView tvContent;
    public final View btnAgree;
    public final View btnDisagree;

    protected PrivacyDialogBinding(View root) {
        super((Object) null, root, 0);
        tvContent = root.findViewById(R.id.tvContent);
        btnAgree = root.findViewById(R.id.btnAgree);
        btnDisagree = root.findViewById(R.id.btnDisagree);
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PrivacyDialogBinding(inflater.inflate(R.layout.privacy_dialog, parent, attachToParent));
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

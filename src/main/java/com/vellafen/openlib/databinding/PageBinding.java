package com.vellafen.openlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** Binding of a tab's page (layout page): the fragment's container, the placeholder with the loading view and message, the footer. */
public class PageBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final View placeholderView;
    public final View loadingView;
    public final TextView messageText;
    public final View footerView;

    protected PageBinding(View root) {
        super((Object) null, root, 0);
        containerLayout = root.findViewById(R.id.containerLayout);
        placeholderView = root.findViewById(R.id.placeholderView);
        loadingView = root.findViewById(R.id.loadingView);
        messageText = root.findViewById(R.id.messageText);
        footerView = root.findViewById(R.id.footerView);
    }

    public static PageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PageBinding(inflater.inflate(R.layout.page, parent, attachToParent));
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

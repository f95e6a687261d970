package com.vellafen.openlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.mc.cpyr.lib_common.databinding.PlainBinding;
import com.pandroidkno.uictsfactor.pph.R;

/** Binding of a tab's page (layout page): the fragment's container, a placeholder, the loading view, the message, a footer. */
public class PageBinding extends PlainBinding {
    public final FrameLayout containerLayout;
    public final View placeholderView;
    public final View loadingView;
    public final TextView messageText;
    public final View footerView;

    protected PageBinding(View root) {
        super(root);
        containerLayout = root.findViewById(R.id.containerLayout);
        placeholderView = root.findViewById(R.id.placeholderView);
        loadingView = root.findViewById(R.id.loadingView);
        messageText = root.findViewById(R.id.messageText);
        footerView = root.findViewById(R.id.footerView);
    }

    public static PageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PageBinding(inflater.inflate(R.layout.page, parent, attachToParent));
    }
}

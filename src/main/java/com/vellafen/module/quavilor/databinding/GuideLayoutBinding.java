package com.vellafen.module.quavilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.module.quavilor.R;

/** Binding of layout guide_layout: the guide's close image. */
public class GuideLayoutBinding extends ViewDataBinding {
    public final ImageView guideImage;

    protected GuideLayoutBinding(View root) {
        super(null, root, 0);
        guideImage = root.findViewById(R.id.guide_image);
    }

    public static GuideLayoutBinding inflate(LayoutInflater inflater) {
        return new GuideLayoutBinding(inflater.inflate(R.layout.guide_layout, null, false));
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}

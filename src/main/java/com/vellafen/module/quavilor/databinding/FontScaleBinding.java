package com.vellafen.module.quavilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.module.quavilor.R;

/** Binding of layout font_scale: the three level labels, the level seek bar and the confirm button. */
public class FontScaleBinding extends ViewDataBinding {
    public final SeekBar seekBar;
    public final TextView levelSmall;
    public final TextView levelMedium;
    public final TextView levelLarge;
    public final Button confirmButton;

    protected FontScaleBinding(View root) {
        super(null, root, 0);
        seekBar = root.findViewById(R.id.seek_bar);
        levelSmall = root.findViewById(R.id.level_small);
        levelMedium = root.findViewById(R.id.level_medium);
        levelLarge = root.findViewById(R.id.level_large);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static FontScaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.font_scale, root, false);
        if (attachToRoot) root.addView(view);
        return new FontScaleBinding(view);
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

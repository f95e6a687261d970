package com.vellafen.module.quavilor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.module.quavilor.R;
import com.vellafen.module.quavilor.ui.search.Keyword;

/** Binding of layout item_keyword: one hot-word chip showing its keyword. */
public class ItemKeywordBinding extends ViewDataBinding {
    private final TextView text;
    private Keyword keyword;

    protected ItemKeywordBinding(TextView root) {
        super(null, root, 0);
        text = root;
    }

    public static ItemKeywordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        TextView view = (TextView) inflater.inflate(R.layout.item_keyword, root, false);
        if (attachToRoot) root.addView(view);
        return new ItemKeywordBinding(view);
    }

    public void setKeyword(Keyword keyword) {
        this.keyword = keyword;
        text.setText(keyword == null ? null : keyword.getKeyword());
    }

    public Keyword getKeyword() {
        return keyword;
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

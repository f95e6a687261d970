package com.mc.cpyr.weather.bigFont;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_city_management (the city management page): its views by id, no bound variables. */
public class BigFontLayouts extends ViewDataBinding {

    /** The weather tips view's layout. */
    public static final int view_weather_tips = R.layout.view_weather_tips;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.edit_image, 2);
        VIEWS_WITH_IDS.put(R.id.done_text, 3);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 4);
    }

    @NonNull public final Toolbar toolbar;
    @NonNull public final ImageView editImage;
    @NonNull public final TextView doneText;
    @NonNull public final RecyclerView recyclerView;

    public BigFontLayouts(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private BigFontLayouts(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        editImage = (ImageView) bindings[2];
        doneText = (TextView) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

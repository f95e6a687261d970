package com.mc.cpyr.module_photo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A hand-written binding that looks its views up once and binds no variables. */
public abstract class ViewsBinding extends ViewDataBinding {

    protected ViewsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

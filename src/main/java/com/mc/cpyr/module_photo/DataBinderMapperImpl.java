package com.mc.cpyr.module_photo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_camera.databinding.HighlightBinding;
import com.mc.cpyr.module_photo.databinding.ActivityGalleryBinding;
import com.mc.cpyr.module_photo.databinding.PhotoBinding;

/** Maps the photo module's data-binding layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_picture) {
            return new PhotoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_gallery) {
            return new ActivityGalleryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.highlight_overlay) {
            return new HighlightBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

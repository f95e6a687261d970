package com.mc.cpyr.module_photo.gpu.filter2;

import android.content.Context;

import com.mc.cpyr.module_photo.gpu.filter.GlFilter;

/** The filter group's sharpen pass, on the base filter's shaders. */
public class SharpenFilter extends GlFilter {
    public SharpenFilter(Context context) {
        super(context);
    }
}

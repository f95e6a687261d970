package com.mc.cpyr.module_photo.gpu.filter.impl.basic;

import android.content.Context;
import android.opengl.GLES11Ext;

import com.mc.cpyr.module_photo.gpu.filter.GlFilter;

/** The first pass: draws the camera's external (OES) texture. The transform matrix the renderer hands it is only kept: its shaders, and so the name of the uniform that would take it, are hidden strings. */
public class OesFilter extends GlFilter {
    private float[] transformMatrix;

    public OesFilter(Context context) {
        super(context);
    }

    public void setTransformMatrix(float[] matrix) {
        transformMatrix = matrix;
    }

    @Override
    public int getTextureType() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}

/*
 * Single-input GlFilter that, before each draw, binds an extra texture to unit 1 at a sampler
 * uniform looked up once in initProgramHandles. The extra texture id is whatever setThreshold last
 * stored, and it is 0 until set.
 */
package com.mc.cpyr.module_photo.gpu.filter2;

import android.content.Context;
import android.opengl.GLES30;

import app.security.decrypt.ByteDecoder;
import app.security.strings.decrypt.runtime.StringDecryptor;
import com.mc.cpyr.module_photo.gpu.filter.GlFilter;
import com.mc.cpyr.module_photo.utils.GlUtil;

public class ThresholdFilter extends GlFilter {

    private int thresholdLocation;

    /**
     * Holds a texture id, not a numeric level; FilterGroup stores the sharpened texture here
     * before each render.
     */
    private int threshold;

    public ThresholdFilter(Context applicationContext) {
        this(applicationContext, ByteDecoder.decode(new byte[]{}, 238),
                GlUtil.readShaderFromAssets(applicationContext, StringDecryptor.decrypt(new byte[]{}, 113)));
    }

    public ThresholdFilter(Context applicationContext, String vertexShader, String fragShader) {
        super(applicationContext, vertexShader, fragShader);
    }

    @Override
    public void initProgramHandles() {
        super.initProgramHandles();

        thresholdLocation = GLES30.glGetUniformLocation(glProgram, StringDecryptor.decrypt(new byte[]{}, 113));

    }

    public void setThreshold(int texId) {
        threshold = texId;
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();

        // Binding after super.onDrawArraysPre keeps the base setup for the main input, and this
        // texture goes to unit 1.
        GlUtil.bindTexture2DToSampler(thresholdLocation, threshold, 1);

    }

}

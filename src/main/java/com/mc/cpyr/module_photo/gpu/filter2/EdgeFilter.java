/*
 * Edge pass built on GlFilter: after the base handles are looked up it fetches three uniform
 * locations, and before each draw it binds the two stored ints as 2D textures on units 1 and 2 and
 * uploads strength as a float. The ints set by setImageSize are used as texture ids, so they must
 * be set before drawing. setStrength only sticks if called after initProgramHandles, which resets
 * strength to 1.
 */
package com.mc.cpyr.module_photo.gpu.filter2;

import android.content.Context;
import android.opengl.GLES20;

import app.security.decrypt.ByteDecoder;
import app.security.strings.decrypt.runtime.StringDecryptor;
import com.mc.cpyr.module_photo.gpu.filter.GlFilter;
import com.mc.cpyr.module_photo.utils.GlUtil;

public class EdgeFilter extends GlFilter {

    private int texelWidthLocation;
    private int texelHeightLocation;
    private int strengthLocation;

    /**
     * Starts at 0 until initProgramHandles sets it to 1, then holds whatever setStrength last
     * stored until the next initProgramHandles.
     */
    private float strength;

    private int imageWidth;
    private int imageHeight;

    public EdgeFilter(Context applicationContext) {
        // The vertex source is passed in directly, while the fragment source is read from an app
        // asset.
        this(applicationContext, ByteDecoder.decode(new byte[]{}, 51),
                GlUtil.readShaderFromAssets(applicationContext, StringDecryptor.decrypt(new byte[]{}, 166)));
    }

    public EdgeFilter(Context applicationContext, String vertexShader, String fragShader) {
        super(applicationContext, vertexShader, fragShader);
    }

    @Override
    public void initProgramHandles() {
        super.initProgramHandles();

        texelWidthLocation = GLES20.glGetUniformLocation(glProgram, ByteDecoder.decode(new byte[]{}, 47));
        texelHeightLocation = GLES20.glGetUniformLocation(glProgram, StringDecryptor.decrypt(new byte[]{}, 55));
        strengthLocation = GLES20.glGetUniformLocation(glProgram, ByteDecoder.decode(new byte[]{}, 186));

        strength = 1;
    }

    public void setImageSize(int texWidth, int texHeight) {
        imageWidth = texWidth;
        imageHeight = texHeight;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();

        // Each stored value is bound as a texture id, width on unit 1 and height on unit 2, to the
        // matching sampler location.
        GlUtil.bindTexture2DToSampler(texelWidthLocation, imageWidth, 1);
        GlUtil.bindTexture2DToSampler(texelHeightLocation, imageHeight, 2);

        GLES20.glUniform1f(strengthLocation, strength);
    }

}

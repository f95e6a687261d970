/*
 * Draws with a shader that samples two bitmap textures loaded from assets and reads three float
 * uniforms, stored as scale, offset and intensity. initProgramHandles looks up the five uniform
 * locations, loads both bitmaps and resets the floats. onDrawArraysPre then binds the bitmaps and
 * uploads the floats before each draw. destroy deletes both bitmap textures after the parent's
 * cleanup.
 */
package com.mc.cpyr.module_photo.gpu.filter2;

import android.content.Context;
import android.opengl.GLES30;

import com.mc.cpyr.module_photo.gpu.filter.GlFilter;
import com.mc.cpyr.module_photo.utils.GlUtil;
import app.security.decrypt.ByteDecoder;
import app.security.decrypt.StringDecryptor;

public class TwoPassFilter extends GlFilter {

    private int firstTextureLocation, secondTextureLocation;//用于存储着色器中纹理的位置。
    private int firstTexture, secondTexture;//用于存储纹理的编号
    private int scaleLocation, offsetLocation, intensityLocation; //用于存储着色器中缩放、偏移和强度的位置
    private float scaleFactor, blurOffset, intensity;//用于存储缩放因子、模糊偏移和强度的值


    /**
     * 顶点着色器直接使用内置字符串，片段着色器从资源文件加载
     */
    public TwoPassFilter(Context context) {
        this(context, StringDecryptor.decrypt2(new byte[]{}, 135), GlUtil.loadAssetAsString(context, StringDecryptor.decrypt2(new byte[]{}, 223)));
    }

    public TwoPassFilter(Context context, String vertexShader, String fragShader) {
        super(context, vertexShader, fragShader);
    }

    private void createTextures() {
        firstTexture = GlUtil.loadBitmapTexture(context, StringDecryptor.decrypt2(new byte[]{}, 123));
        secondTexture = GlUtil.loadBitmapTexture(context, StringDecryptor.decrypt2(new byte[]{}, 108));
    }

    /**
     * Only the stored field changes; the value reaches the shader on the next onDrawArraysPre. A
     * call made before initProgramHandles is overwritten when that method resets intensity to 1.
     */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public void initProgramHandles() {
        super.initProgramHandles();
        firstTextureLocation = GLES30.glGetUniformLocation(glProgram, StringDecryptor.decrypt2(new byte[]{}, 253));
        secondTextureLocation = GLES30.glGetUniformLocation(glProgram, StringDecryptor.decrypt2(new byte[]{}, 218));
        scaleLocation = GLES30.glGetUniformLocation(glProgram, ByteDecoder.decode(new byte[]{}, 114));
        offsetLocation = GLES30.glGetUniformLocation(glProgram, StringDecryptor.decrypt2(new byte[]{}, 226));
        intensityLocation = GLES30.glGetUniformLocation(glProgram, StringDecryptor.decrypt2(new byte[]{}, 44));

        createTextures();

        // These fixed values are assigned every time handles are initialised, so only intensity
        // can differ from them afterwards.
        scaleFactor = 1.040816f;
        blurOffset = 0.01960784f;
        intensity = 1.f;
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // The two bitmaps are given distinct unit numbers, 1 and 2, so their bindings are kept
        // apart within one draw.
        GlUtil.bindTexture2DToSampler(firstTextureLocation, firstTexture, 1);
        GlUtil.bindTexture2DToSampler(secondTextureLocation, secondTexture, 2);

        GLES30.glUniform1f(scaleLocation, scaleFactor);
        GLES30.glUniform1f(offsetLocation, blurOffset);
        GLES30.glUniform1f(intensityLocation, intensity);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Deletes the two texture ids stored by createTextures; the parent's destroy runs first.
        GLES30.glDeleteTextures(2, new int[]{firstTexture, secondTexture}, 0);
    }
}

/*
 * Runs a shader program whose vertex and fragment sources are read from asset files, and feeds it
 * two float uniforms derived from a width and a height. initProgramHandles looks up both uniform
 * locations, and setAspectRatio writes baseScale divided by each dimension into them. Handles must
 * therefore be initialised before setAspectRatio is called; until then both locations are still 0.
 */
package com.mc.cpyr.module_photo.gpu.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.mc.cpyr.module_photo.utils.GlUtil;
import app.security.decrypt.ByteDecoder;
import app.security.decrypt.StringDecryptor;

public class AspectRatioFilter extends GlFilter {

    //写入uniform时被宽度和高度相除的基准值
    protected float baseScale = 1.0f;
    //用于存储宽度和高度的值
    private float ratioHeight, ratioWidth;
    //用于存储着色器程序中的宽度和高度的位置
    private int widthLocation, heightLocation;

    /**
     * 这个构造函数接受一个上下文参数，同时从资源中加载顶点着色器和片段着色器字符串。
     */
    public AspectRatioFilter(Context context) {
        this(context,
             GlUtil.loadAssetAsString(context, StringDecryptor.decrypt2(new byte[]{}, 133)),
             GlUtil.loadAssetAsString(context, ByteDecoder.decode(new byte[]{}, 132)));
    }

    public AspectRatioFilter(Context context, String vertexShader, String fragShader) {
        super(context, vertexShader, fragShader);
    }

    /**
     * initProgramHandles: 初始化着色器程序的句柄。
     * 它获取宽度和高度两个uniform变量在着色器程序中的位置。
     */
    @Override
    public void initProgramHandles() {
        super.initProgramHandles();
        widthLocation = GLES20.glGetUniformLocation(glProgram, StringDecryptor.decrypt2(new byte[]{}, 173));
        heightLocation = GLES20.glGetUniformLocation(glProgram, StringDecryptor.decrypt2(new byte[]{}, 66));
    }

    /**
     * setAspectRatio: 设置宽度和高度。
     * 将 baseScale 除以宽度、高度后写入着色器程序，值为0时写入0。
     *
     * @param width:  宽度
     * @param height: 高度
     */
    public void setAspectRatio(float width, float height) {
        ratioWidth = width;
        ratioHeight = height;

        // A zero dimension writes 0 instead of dividing, which would give infinity. For example, a
        // width of 1080 with baseScale 1 writes about 0.000926, while a width of 0 writes 0.
        if (ratioWidth != 0) {
            setFloatUniform(widthLocation, baseScale / ratioWidth);
        } else {
            setFloatUniform(widthLocation, 0);
        }

        if (ratioHeight != 0) {
            setFloatUniform(heightLocation, baseScale / ratioHeight);
        } else {
            setFloatUniform(heightLocation, 0);
        }

    }

}

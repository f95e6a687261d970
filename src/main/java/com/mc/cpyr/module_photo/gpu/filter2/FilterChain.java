/*
 * Chains two AspectRatioFilter instances into a two-stage pipeline. The first stage renders the
 * input texture to an intermediate texture. The second stage either draws that texture through
 * drawFrame or renders it to another texture through renderToTexture. Each lifecycle call (handle
 * setup, framebuffers, output size, teardown) goes to the parent GlFilter first and then to each
 * child that is not null. currentTexture carries the intermediate texture id from one stage to the
 * next.
 */
package com.mc.cpyr.module_photo.gpu.filter2;

import android.content.Context;

import java.nio.FloatBuffer;

import com.mc.cpyr.module_photo.gpu.filter.AspectRatioFilter;
import com.mc.cpyr.module_photo.gpu.filter.GlFilter;

public class FilterChain extends GlFilter {
    protected AspectRatioFilter firstFilter;
    protected AspectRatioFilter secondFilter;
    private int currentTexture;

    public FilterChain(Context context) {
        // The parent receives null shader sources, while both children load their own shaders from
        // assets through the one-argument AspectRatioFilter constructor.
        super(context, null, null);//这里传入了null值
        createFilters();
    }

    public FilterChain(Context context, String vertexShader, String fragShader) {
        super(context, vertexShader, fragShader);
        createFiltersWithShaders(vertexShader, fragShader);
    }

    private void createFilters() {
        firstFilter = new AspectRatioFilter(context);
        secondFilter = new AspectRatioFilter(context);
    }

    private void createFiltersWithShaders(String vertexShader, String fragShader) {
        firstFilter = new AspectRatioFilter(context, vertexShader, fragShader);
        secondFilter = new AspectRatioFilter(context, vertexShader, fragShader);
    }

    @Override
    public void destroyFramebuffers() {
        super.destroyFramebuffers();
        if (firstFilter != null) {
            firstFilter.destroyFramebuffers();
        }
        if (secondFilter != null) {
            secondFilter.destroyFramebuffers();
        }

    }


    @Override
    public void initProgramHandles() {
        super.initProgramHandles();
        if (firstFilter != null) {
            firstFilter.initProgramHandles();//初始化此过滤器program变量
        }
        if (secondFilter != null) {
            secondFilter.initProgramHandles();//初始化此过滤器program变量
        }
    }


    @Override
    public boolean drawFrame(int textureId, FloatBuffer vertexBuffer,
                             FloatBuffer textureBuffer) {
        //-1 表示没有有效纹理
        if (textureId == -1) {
            return false;
        }

        // currentTexture starts as the input id, so if firstFilter is null the second stage reads
        // the original texture directly.
        currentTexture = textureId;

        if (firstFilter != null) {
            currentTexture = firstFilter.renderToTexture(textureId, vertexBuffer, textureBuffer);
        }
        //最后一个过滤器绘制到屏幕上
        if (secondFilter != null) {
            return secondFilter.drawFrame(currentTexture, vertexBuffer, textureBuffer);
        }
        // Reached only when secondFilter is null, for example after destroy, so nothing is drawn.
        return false;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);

        if (firstFilter != null) {
            firstFilter.onOutputSizeChanged(width, height);
            // A width of 0 makes firstFilter's width uniform 0 and its height uniform
            // baseScale/height, e.g. 1/1920 for a 1920-pixel height. secondFilter gets the mirror
            // image: 1/width and 0. setAspectRatio writes to locations found in
            // initProgramHandles, so handles must be initialised before this runs.
            firstFilter.setAspectRatio(0, height);
        }
        if (secondFilter != null) {
            secondFilter.onOutputSizeChanged(width, height);
            secondFilter.setAspectRatio(width, 0);
        }
    }

    @Override
    public int renderToTexture(int textureId, FloatBuffer vertexBuffer,
                               FloatBuffer textureBuffer) {
        //-1 表示没有有效纹理，原样返回
        currentTexture = textureId;
        // The -1 input is returned unchanged, so callers can pass the result on without checking
        // it first.
        if (textureId == -1) {
            return textureId;
        }

        if (firstFilter != null) {
            currentTexture = firstFilter.renderToTexture(textureId, vertexBuffer, textureBuffer);
        }
        //最后一个过滤器同样渲染到纹理
        if (secondFilter != null) {
            currentTexture = secondFilter.renderToTexture(currentTexture, vertexBuffer, textureBuffer);
        }
        return currentTexture;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (firstFilter != null) {
            firstFilter.destroy();
            // Children are set to null after destroy, so later lifecycle calls skip them through
            // the null checks instead of reaching destroyed filters.
            firstFilter = null;
        }
        if (secondFilter != null) {
            secondFilter.destroy();
            secondFilter = null;
        }
    }

    @Override
    public void initFrameBuffer(int width, int height) {
        super.initFrameBuffer(width, height);
        if (firstFilter != null) {
            firstFilter.initFrameBuffer(width, height);
        }
        if (secondFilter != null) {
            secondFilter.initFrameBuffer(width, height);
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        if (firstFilter != null) {
            firstFilter.setOutputSize(width, height);
        }
        if (secondFilter != null) {
            secondFilter.setOutputSize(width, height);
        }
    }

}

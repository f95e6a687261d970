/*
 * Renders camera preview frames through GL filters kept in a SparseArray by slot. In drawFrame a
 * frame passes through slot 0, an OesFilter given the texture matrix, then optionally slot 1, a
 * FilterGroup given the CameraModel config; both render to textures, and slot 8 draws the result
 * with the adjusted coordinates. init creates the buffers and filters and must precede drawing.
 * setViewSize and setTextureSize recompute the final-draw coordinates and resize the filters once
 * both sizes are non-zero; release frees everything.
 */
package com.mc.cpyr.module_photo.camera.render;

import android.content.Context;
import android.util.SparseArray;

import com.mc.cpyr.module_photo.camera.CameraModel;
import com.mc.cpyr.module_photo.gpu.render.config.FilterConfigurable;
import com.mc.cpyr.module_photo.gpu.filter.GlFilter;
import com.mc.cpyr.module_photo.gpu.filter.impl.basic.OesFilter;
import com.mc.cpyr.module_photo.gpu.filter2.FilterGroup;
import com.mc.cpyr.module_photo.utils.GlUtil;
import com.mc.cpyr.module_photo.utils.TextureCoords;

import java.nio.FloatBuffer;

/**
 * 预览渲染器
 */
public class PreviewRenderer {
    /**
     * Zero means not yet set; both setters check for it before any size-dependent work.
     */
    private int viewWidth, viewHeight;
    private int textureWidth, textureHeight;
    /**
     * Only CENTER_INSIDE and CENTER_CROP change coordinates in adjustTextureCoords; any other
     * value keeps the defaults.
     */
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    /**
     * 渲染过滤器
     */
    private SparseArray<GlFilter> filters = new SparseArray<>();
    /**
     * 过滤器工具
     */
    private CameraModel filterHelper = CameraModel.create();

    /**
     * 滤镜链用顶点坐标缓冲区、上屏用纹理坐标缓冲区
     */
    private FloatBuffer cubeVertexBuffer,
            cubeTextureBuffer;

    /**
     * 滤镜链用纹理坐标缓冲区、上屏用顶点坐标缓冲区
     */
    private FloatBuffer textureCoordBuffer,
            vertexBuffer;

    /**
     * Slots 0 to 9 are checked, which covers slots 0, 1 and 8 used by initFilters; clear then
     * empties the array, so drawFrame returns its input until init runs again.
     */
    private void releaseFilters() {
        for (int i = 0; i < 10; i++) {
            if (filters.get(i) != null)
                filters.get(i).destroy();
        }
        filters.clear();
    }

    /**
     * Old filters are destroyed first, so calling init twice does not keep the previous ones. Slot
     * numbers matter: drawFrame requires 0 and 8, treats 1 as optional, and updateFilterSizes
     * gives framebuffers only to slots below 8.
     */
    private void initFilters(Context context) {
        releaseFilters();
        filters.put(0, new OesFilter(context));
        filters.put(1, new FilterGroup(context));
        filters.put(8, new GlFilter(context));
    }

    /**
     * ByteBuffer-style clear only resets position and limit; nulling the fields is what lets
     * adjustTextureCoords notice a missing buffer and rebuild.
     */
    private void releaseBuffers() {
        if (cubeVertexBuffer != null) {
            cubeVertexBuffer.clear();
            cubeVertexBuffer = null;
        }
        if (textureCoordBuffer != null) {
            textureCoordBuffer.clear();
            textureCoordBuffer = null;
        }
        if (vertexBuffer != null) {
            vertexBuffer.clear();
            vertexBuffer = null;
        }
        if (cubeTextureBuffer != null) {
            cubeTextureBuffer.clear();
            cubeTextureBuffer = null;
        }
    }

    /**
     * Every filter gets the view size as output size and the texture size via setOutputSize; only
     * slots 0 and 1, which render to textures, get a framebuffer, while slot 8 does the final
     * drawFrame and gets none.
     */
    private void updateFilterSizes() {
        for (int i = 0; i < 10; i++) {
            if (filters.get(i) != null) {
                filters.get(i).onOutputSizeChanged(viewWidth, viewHeight);
                if (i < 8) filters.get(i).initFrameBuffer(viewWidth, viewHeight);
                filters.get(i).setOutputSize(textureWidth, textureHeight);
            }
        }
    }

    /**
     * The chain buffers keep the full default quad; vertexBuffer and cubeTextureBuffer start with
     * the same data but are rewritten by adjustTextureCoords.
     */
    private void initBuffers() {
        releaseBuffers();
        vertexBuffer = GlUtil.createFloatBuffer(TextureCoords.CUBE_VERTICES);
        cubeTextureBuffer = GlUtil.createFloatBuffer(TextureCoords.TEXTURE_COORDS);
        cubeVertexBuffer = GlUtil.createFloatBuffer(TextureCoords.CUBE_VERTICES);
        textureCoordBuffer = GlUtil.createFloatBuffer(TextureCoords.TEXTURE_COORDS);
    }

    /**
     * Moves an edge coordinate inward by crop: 0 becomes crop and any other value becomes 1 -
     * crop. With crop 0.25, 0 becomes 0.25 and 1 becomes 0.75.
     */
    private float cropCoordinate(float coord, float crop) {
        if (coord == 0.0f) return crop;
        else return 1 - crop;
    }

    private void adjustTextureCoords() {
        float[] textureCoords = TextureCoords.TEXTURE_COORDS;
        float[] cubeCoords = TextureCoords.CUBE_VERTICES;
        // Callers reach this only with all four sizes non-zero, so these divisions are finite.
        // Example: view 1000x500, texture 800x800 gives scale max(0.8, 1.6) = 1.6, scaled size
        // 1600x800, fitScaleX 2 and fitScaleY 1. Taking the larger ratio keeps both fit scales at
        // about 1 or more.
        float scale = Math.max((float) textureWidth / viewWidth, (float) textureHeight / viewHeight);
        int scaleWidth = Math.round(viewWidth * scale), scaleHeight = Math.round(viewHeight * scale);
        float fitScaleX = (float) scaleWidth / textureWidth, fitScaleY = (float) scaleHeight /
                textureHeight;
        float[] scaledCubeVertices, scaledTexture;

        if (scaleType == ScaleType.CENTER_INSIDE) {//以原图显示
            scaledTexture = null;
            // Even-index entries are divided by fitScaleY and odd-index entries by fitScaleX; with
            // fitScaleX 2 and fitScaleY 1, even entries stay and odd entries are halved.
            scaledCubeVertices = new float[]{cubeCoords[0] / fitScaleY, cubeCoords[1] /
                    fitScaleX, cubeCoords[2] / fitScaleY, cubeCoords[3] / fitScaleX, cubeCoords[4] /
                    fitScaleY, cubeCoords[5] / fitScaleX, cubeCoords[6] / fitScaleY,
                    cubeCoords[7] / fitScaleX};
        } else if (scaleType == ScaleType.CENTER_CROP) {//裁剪后充满
            scaledCubeVertices = null;
            // Margin cut from each side is (1 - 1/fit) / 2; fitScaleX 2 gives 0.25 and fitScaleY 1
            // gives 0, so even entries span 0.25 to 0.75 and odd entries keep 0 to 1.
            float fitScaleXDiff = (1 - 1.0f / fitScaleX) / 2, fitScaleYDiff = (1 - 1.0f / fitScaleY) / 2;
            scaledTexture = new float[]{cropCoordinate(textureCoords[0], fitScaleXDiff),
                    cropCoordinate(textureCoords[1], fitScaleYDiff), cropCoordinate(textureCoords[2], fitScaleXDiff),
                    cropCoordinate(textureCoords[3], fitScaleYDiff), cropCoordinate(textureCoords[4], fitScaleXDiff),
                    cropCoordinate(textureCoords[5], fitScaleYDiff), cropCoordinate(textureCoords[6], fitScaleXDiff),
                    cropCoordinate(textureCoords[7], fitScaleYDiff)};
        } else {
            scaledCubeVertices = null;
            scaledTexture = null;
        }

        // A case that left its array null falls back to the unmodified default array.
        final float[] resultCubeVertices = scaledCubeVertices != null ? scaledCubeVertices :
                cubeCoords, resultTexture = scaledTexture != null ? scaledTexture : textureCoords;
        // Recreates the buffers if released; note that initBuffers also reallocates the two chain
        // buffers.
        if (vertexBuffer == null || cubeTextureBuffer == null) initBuffers();

        // The new arrays have eight entries, no more than the defaults the buffers were sized
        // from, so put fits; position(0) rewinds so reads start at the first value.
        vertexBuffer.clear();vertexBuffer.put(resultCubeVertices);vertexBuffer.position(0);
        cubeTextureBuffer.clear();cubeTextureBuffer.put(resultTexture);cubeTextureBuffer.position(0);
    }

    /**
     * 绘制帧
     * @param textureId 纹理ID
     * @param texMatrix 纹理矩阵
     * @return 纹理ID
     */
    public int drawFrame(int textureId, float[] texMatrix) {
        // Before init or after release slots 0 and 8 are empty, and the input texture comes back
        // unrendered.
        if (filters.get(0) == null || filters.get(8) == null) return textureId;
        if (filters.get(0) instanceof OesFilter) ((OesFilter) filters.get(0))
                .setTransformMatrix(texMatrix);
        // Each off-screen stage returns a new texture ID that feeds the next; these stages use the
        // unadjusted chain buffers.
        textureId = filters.get(0).renderToTexture(textureId, cubeVertexBuffer, textureCoordBuffer);
        if (filters.get(1) != null) {
            // setConfig is skipped when the CameraModel has no config.
            if (filters.get(1) instanceof FilterConfigurable && filterHelper.config != null) {
                ((FilterConfigurable) filters.get(1)).setConfig(filterHelper.config);
            }
            textureId = filters.get(1).renderToTexture(textureId, cubeVertexBuffer, textureCoordBuffer);
        }
        // The final draw's output is not returned; the method returns the texture from the last
        // off-screen stage.
        filters.get(8).drawFrame(textureId, vertexBuffer, cubeTextureBuffer);
        return textureId;
    }

    /**
     * 初始化
     * @param context 上下文
     */
    public void init(Context context) {
        // Nothing is sized here; that waits until both setViewSize and setTextureSize have
        // supplied non-zero values.
        initBuffers();
        initFilters(context);
    }

    /**
     * 获取视图高度
     * @return 视图高度
     */
    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * 设置视图尺寸
     * @param width 宽度
     * @param height 高度
     */
    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        // Whichever of the two setters is called second does the coordinate and filter sizing, and
        // later calls to either redo it.
        if (textureWidth != 0 && textureHeight != 0) {//设置了纹理尺寸
            adjustTextureCoords();
            updateFilterSizes();
        }
    }

    /**
     * 设置纹理尺寸
     * @param width 宽度
     * @param height 高度
     */
    public void setTextureSize(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
        if (viewWidth != 0 && viewHeight != 0) {//设置了视图尺寸
            adjustTextureCoords();
            updateFilterSizes();
        }
    }

    /**
     * 获取视图宽度
     * @return 视图宽度
     */
    public int getViewWidth() {
        return viewWidth;
    }
    /**
     * After this drawFrame returns its input unchanged until init runs again.
     */
    public void release() {
        releaseBuffers();
        releaseFilters();
    }
}

/*
 * Composite GlFilter that runs five sub-filters in a fixed order each frame, passing texture ids
 * from one to the next. The color pass works at full output size, sharpen, threshold and vignette
 * use sizes scaled by scale, and the edge pass renders at full size. The edge pass takes the color
 * result as its input and the sharpen and vignette results as extra textures. Size, framebuffer
 * and teardown calls are forwarded to every sub-filter still non-null. drawFrame and
 * renderToTexture must not run after destroy, because colorFilter is dereferenced there without a
 * null check.
 */
package com.mc.cpyr.module_photo.gpu.filter2;

import android.content.Context;

import com.mc.cpyr.module_photo.gpu.render.config.FilterConfig;
import com.mc.cpyr.module_photo.gpu.render.config.FilterConfigurable;
import com.mc.cpyr.module_photo.gpu.filter.GlFilter;

import java.nio.FloatBuffer;

public class FilterGroup extends GlFilter implements FilterConfigurable {

    private TwoPassFilter colorFilter;
    private SharpenFilter sharpenFilter;
    private ThresholdFilter thresholdFilter;
    private FilterChain vignetteFilter;
    private EdgeFilter edgeFilter;

    // The sharpen, threshold and vignette passes run at this fraction of the output size.
    private float scale = 0.5f;

    public FilterGroup(Context context) {
        this(context, null, null);
    }

    public FilterGroup(Context context, String vertexShader, String fragShader) {
        super(context, vertexShader, fragShader);

        initFilters();
    }

    private void initFilters() {
        colorFilter = new TwoPassFilter(context);
        sharpenFilter = new SharpenFilter(context);
        thresholdFilter = new ThresholdFilter(context);
        vignetteFilter = new FilterChain(context);
        edgeFilter = new EdgeFilter(context);
    }


    /**
     * Releases this filter's framebuffers first, then those of each sub-filter that destroy has
     * not yet nulled.
     */
    @Override
    public void destroyFramebuffers() {
        super.destroyFramebuffers();

        if (colorFilter != null){
            colorFilter.destroyFramebuffers();
        }
        if (sharpenFilter != null){
            sharpenFilter.destroyFramebuffers();
        }
        if (thresholdFilter != null){
            thresholdFilter.destroyFramebuffers();
        }
        if (vignetteFilter != null){
            vignetteFilter.destroyFramebuffers();
        }
        if (edgeFilter != null){
            edgeFilter.destroyFramebuffers();
        }

    }

    /**
     * Draws the chain to the current target and returns false for a -1 texture id or when
     * edgeFilter is null. Otherwise it returns edgeFilter.drawFrame's result.
     */
    @Override
    public boolean drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {

        if (textureId == -1) {
            return false;
        }
        // The color pass always runs, and its output is the main input of the sharpen, threshold
        // and edge passes.
        int bufferId1 = colorFilter.renderToTexture(textureId, vertexBuffer, textureBuffer);


        int bufferId2 = bufferId1;
        if (sharpenFilter != null){
            bufferId2 = sharpenFilter.renderToTexture(bufferId1, vertexBuffer, textureBuffer);
        }

        int bufferId3 = bufferId2;
        if (thresholdFilter != null){
            // Threshold gets the sharpened texture as its extra unit 1 texture, while the color
            // texture is its main input.
            thresholdFilter.setThreshold(bufferId2);
            bufferId3 = thresholdFilter.renderToTexture(bufferId1, vertexBuffer, textureBuffer);
        }

        // Here bufferId4 falls back to the color output when vignette is missing, and bufferId3 is
        // left unchanged. In renderToTexture, the vignette result also overwrites bufferId3.
        int bufferId4 = bufferId1;
        if (vignetteFilter != null){
            bufferId4 = vignetteFilter.renderToTexture(bufferId3, vertexBuffer, textureBuffer);
        }

        if (edgeFilter != null){
            // The sharpened and vignetted textures reach the edge filter through setImageSize and
            // are bound on units 1 and 2.
            edgeFilter.setImageSize(bufferId2, bufferId4);
            return edgeFilter.drawFrame(bufferId1, vertexBuffer, textureBuffer);
        }

        return false;
    }

    /**
     * Copies intensity to the color pass and edgeStrength to the edge pass; no other config field
     * is read here.
     */
    @Override
    public void setConfig(FilterConfig config) {
        if (colorFilter != null) {
            colorFilter.setIntensity(config.intensity);
        }
        if (edgeFilter != null){
            edgeFilter.setStrength(config.edgeStrength);
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);

        if (colorFilter != null){
            colorFilter.setOutputSize(width, height);
        }

        if (sharpenFilter != null){
            sharpenFilter.setOutputSize(width, height);
        }
        if (thresholdFilter != null){
            thresholdFilter.setOutputSize(width, height);
        }
        if (vignetteFilter != null){
            vignetteFilter.setOutputSize(width, height);
        }
        if (edgeFilter != null){
            edgeFilter.setOutputSize(width, height);
        }

    }

    /**
     * Color and edge passes get the full size, and the middle three get it scaled. For example,
     * 1080x1921 at 0.5 gives 540x960, because the int cast truncates 960.5.
     */
    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);

        if (colorFilter != null){
            colorFilter.onOutputSizeChanged(width, height);
        }

        if (sharpenFilter != null){
            sharpenFilter.onOutputSizeChanged((int)(width * scale), (int)(height * scale));
        }
        if (thresholdFilter != null){
            thresholdFilter.onOutputSizeChanged((int)(width * scale), (int)(height * scale));
        }
        if (vignetteFilter != null){
            vignetteFilter.onOutputSizeChanged((int)(width * scale), (int)(height * scale));
        }
        if (edgeFilter != null){
            edgeFilter.onOutputSizeChanged(width, height);
        }

    }

    /**
     * Uses the same per-filter scaling as onOutputSizeChanged, so each sub-filter's framebuffer
     * matches the viewport size it was told.
     */
    @Override
    public void initFrameBuffer(int width, int height) {
        super.initFrameBuffer(width, height);

        if (colorFilter != null){
            colorFilter.initFrameBuffer(width, height);
        }

        if (sharpenFilter != null){
            sharpenFilter.initFrameBuffer((int)(width * scale), (int)(height * scale));
        }
        if (thresholdFilter != null){
            thresholdFilter.initFrameBuffer((int)(width * scale), (int)(height * scale));
        }
        if (vignetteFilter != null){
            vignetteFilter.initFrameBuffer((int)(width * scale), (int)(height * scale));
        }
        if (edgeFilter != null){
            edgeFilter.initFrameBuffer(width, height);
        }

    }

    /**
     * Runs the same chain as drawFrame, but the edge pass renders into its own framebuffer and
     * that texture id is returned. A -1 input is returned unchanged.
     */
    @Override
    public int renderToTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {

        if (textureId == -1) {
            return textureId;
        }

        int bufferId1 = colorFilter.renderToTexture(textureId, vertexBuffer, textureBuffer);


        int bufferId2 = bufferId1;
        if (sharpenFilter != null){
            bufferId2 = sharpenFilter.renderToTexture(bufferId1, vertexBuffer, textureBuffer);
        }

        int bufferId3 = bufferId2;
        if (thresholdFilter != null){
            thresholdFilter.setThreshold(bufferId2);
            bufferId3 = thresholdFilter.renderToTexture(bufferId1, vertexBuffer, textureBuffer);
        }

        int bufferId4 = bufferId1;
        if (vignetteFilter != null){
            // Vignette output also replaces bufferId3, so it is what gets returned when edgeFilter
            // is null.
            bufferId4 = bufferId3 = vignetteFilter.renderToTexture(bufferId3, vertexBuffer, textureBuffer);
        }

        int bufferId5 = bufferId3;
        if (edgeFilter != null){
            edgeFilter.setImageSize(bufferId2, bufferId4);
            bufferId5 = edgeFilter.renderToTexture(bufferId1, vertexBuffer, textureBuffer);
        }
        // With no edge pass, this is the latest of the vignette, threshold or sharpen output, in
        // that order of preference.
        return bufferId5;

    }

    /**
     * Each sub-filter is nulled after it is destroyed, so a repeated destroy or
     * destroyFramebuffers skips it.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (colorFilter != null){
            colorFilter.destroy();
            colorFilter = null;
        }
        if (sharpenFilter != null){
            sharpenFilter.destroy();
            sharpenFilter = null;
        }
        if (thresholdFilter != null){
            thresholdFilter.destroy();
            thresholdFilter = null;
        }
        if (vignetteFilter != null){
            vignetteFilter.destroy();
            vignetteFilter = null;
        }
        if (edgeFilter != null){
            edgeFilter.destroy();
            edgeFilter = null;
        }

    }
}

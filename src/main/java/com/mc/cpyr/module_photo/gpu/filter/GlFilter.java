/*
 * Runs one OpenGL ES 3.0 shader pass over a texture, either straight into whatever target is bound
 * (drawFrame) or into an offscreen framebuffer whose colour texture is handed back
 * (renderToTexture). The constructor compiles the program and looks up its attribute and uniform
 * handles. setOutputSize must come before drawFrame, and initFrameBuffer before renderToTexture.
 * Tasks queued with addRunOnDraw from any thread run on the GL thread once the program is bound.
 * Subclasses change the pass through getTextureType, drawArrays and the hooks around the draw
 * call.
 */
package com.mc.cpyr.module_photo.gpu.filter;

import android.content.Context;
import android.opengl.GLES30;
import android.text.TextUtils;

import app.security.decrypt.ByteDecoder;
import app.security.decrypt.StringDecryptor;
import com.mc.cpyr.module_photo.utils.GlUtil;
import com.mc.cpyr.module_photo.utils.TextureCoords;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GlFilter {

    static {
        ByteDecoder.decode(new byte[]{}, 191);
        StringDecryptor.decrypt2(new byte[]{}, 46);
    }
    public GlFilter(Context context) {
        // If either shader source is empty, initProgramHandles leaves the filter uninitialized, so
        // every draw and render call returns early.
        this(context, ByteDecoder.decode(new byte[]{}, 34), StringDecryptor.decrypt2(new byte[]{}, 91));
    }

    protected int frameWidth;
    protected int frameHeight;

    protected int coordsPerVertex;
    protected int vertexCount;

    protected Context context;

    // Tasks queued from any thread and run on the GL thread before drawing
    private final LinkedList<Runnable> runOnDraw;

    protected String vertexShader;
    protected String fragmentShader;
    protected int glProgram;
    protected int positionHandle;
    protected int textureHandle;
    protected int texCoordHandle;
    protected boolean initialized;
    protected int outputWidth;
    protected int outputHeight;

    protected int[] frameBuffers;
    protected int[] frameBufferTextures;
    protected boolean enabled;

    public GlFilter(Context context, String vertexShader, String fragmentShader) {
        getClass().getSimpleName();
        enabled = true;
        coordsPerVertex = 2;
        // Two floats per vertex, so for example eight coordinates give four vertices for the
        // triangle strip.
        vertexCount = TextureCoords.COORDS.length / coordsPerVertex;
        // -1 marks that no framebuffer size has been recorded yet.
        frameWidth = -1;
        frameHeight = -1;
        this.context = context;
        runOnDraw = new LinkedList<>();
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        // GL calls run here, so the filter must be built on a thread with a current GL context.
        initProgramHandles();
    }

    public void initProgramHandles() {
        if (!TextUtils.isEmpty(vertexShader) &&
                !TextUtils.isEmpty(fragmentShader)) {
            glProgram = GlUtil.createProgram(vertexShader, fragmentShader);
            // A name the linked program does not use yields -1.
            positionHandle = GLES30.glGetAttribLocation(glProgram, StringDecryptor.decrypt2(new byte[]{}, 216));
            texCoordHandle = GLES30.glGetAttribLocation(glProgram, ByteDecoder.decode(new byte[]{}, 224));
            textureHandle = GLES30.glGetUniformLocation(glProgram, ByteDecoder.decode(new byte[]{}, 118));
            initialized = true;
        } else {
            positionHandle = -1;
            texCoordHandle = -1;
            textureHandle = -1;
            initialized = false;
        }
    }

    public void onOutputSizeChanged(int width, int height) {

    }

    public boolean drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // false tells the caller that nothing was drawn and the target was left untouched.
        if (!initialized || textureId == -1 || !this.enabled) {
            return false;
        }

        GLES30.glViewport(0, 0, outputWidth, outputHeight);

        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);

        GLES30.glUseProgram(glProgram);

        // Queued glUniform calls go after glUseProgram because they apply to the currently bound
        // program.
        runPendingOnDraw();

        drawTexture(textureId, vertexBuffer, textureBuffer);

        return true;
    }

    public void drawTexture(int textureId, FloatBuffer vertexBuffer,
                            FloatBuffer textureBuffer) {
        ((Buffer) vertexBuffer).position(0);
        GLES30.glVertexAttribPointer(positionHandle, coordsPerVertex,
                GLES30.GL_FLOAT, false, 0, vertexBuffer);
        GLES30.glEnableVertexAttribArray(positionHandle);

        ((Buffer) textureBuffer).position(0);
        GLES30.glVertexAttribPointer(texCoordHandle, 2, GLES30.GL_FLOAT,
                false, 0, textureBuffer);
        GLES30.glEnableVertexAttribArray(texCoordHandle);

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);

        GLES30.glBindTexture(getTextureType(), textureId);
        // The sampler reads unit 0, matching the glActiveTexture call above.
        GLES30.glUniform1i(textureHandle, 0);

        onDrawArraysPre();

        drawArrays();

        onDrawArraysAfter();

        // Attributes and the texture are released so this pass's state does not leak into the next
        // filter's draw.
        GLES30.glDisableVertexAttribArray(positionHandle);
        GLES30.glDisableVertexAttribArray(texCoordHandle);
        GLES30.glBindTexture(getTextureType(), 0);
    }

    public int getTextureType() {
        return GLES30.GL_TEXTURE_2D;
    }

    protected void addRunOnDraw(final Runnable runnable) {
        // Callers may be on other threads while the GL thread drains the same list.
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    public void onDrawArraysPre() {

    }

    protected void drawArrays() {
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0,
                vertexCount);
    }

    public void onDrawArraysAfter() {

    }

    public boolean isInitialized() {
        return initialized;
    }

    public int renderToTexture(int textureId, FloatBuffer vertexBuffer,
                               FloatBuffer textureBuffer) {
        // When it cannot render, the input texture comes back unchanged, so a chain of filters
        // passes the frame through.
        if (textureId == -1 || frameBuffers == null
                || !initialized || !enabled) {
            return textureId;
        }
        beginRendering();
        drawTexture(textureId, vertexBuffer, textureBuffer);
        return getOutputTexture();
    }

    protected void setFloatUniform(final int location, final float floatValue) {
        addRunOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES30.glUniform1f(location, floatValue);
            }
        });
    }

    public void destroy() {
        if (initialized) {
            GLES30.glDeleteProgram(glProgram);
            // The handle is set to -1 so it is not mistaken for a live program.
            glProgram = -1;
        }
        destroyFramebuffers();
    }

    public void initFrameBuffer(int width, int height) {
        if (!isInitialized()) {
            return;
        }

        if (frameBuffers != null) {

            // The framebuffer is rebuilt only when the size changes; the same size reuses the
            // existing one.
            if (frameWidth != width || frameHeight != height) {
                destroyFramebuffers();
            }
        }

        if (frameBuffers == null) {

            frameWidth = width;
            frameHeight = height;

            frameBuffers = new int[1];
            frameBufferTextures = new int[1];

            GlUtil.createFramebuffersWithTextures(frameBuffers, frameBufferTextures,
                    frameWidth, frameHeight);
        }
    }


    /**
     * Only runs when the program was initialized; both GL objects are deleted and their arrays
     * nulled so initFrameBuffer will allocate again.
     */
    public void destroyFramebuffers() {
        if (!initialized) {
            return;
        }
        if (frameBufferTextures != null) {
            GLES30.glDeleteTextures(1, frameBufferTextures, 0);
            frameBufferTextures = null;
        }
        if (frameBuffers != null) {
            GLES30.glDeleteFramebuffers(1, frameBuffers, 0);
            frameBuffers = null;
        }

        frameWidth = -1;

        frameWidth = -1;
    }

    protected void runPendingOnDraw() {
        synchronized (runOnDraw) {
            // The lock is reentrant, so a task that queues another task on this thread does not
            // deadlock, and the loop runs that new task in the same drain.
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }

    public int getOutputTexture() {
        GLES30.glUseProgram(0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        // Needs initFrameBuffer to have run first; renderToTexture ensures this by checking that
        // frameBuffers is not null.
        return frameBufferTextures[0];
    }

    public void beginRendering() {
        // The viewport uses the framebuffer size, not the output size that drawFrame uses.
        GLES30.glViewport(0, 0, frameWidth, frameHeight);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, frameBuffers[0]);
        GLES30.glUseProgram(glProgram);
        runPendingOnDraw();
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }
}

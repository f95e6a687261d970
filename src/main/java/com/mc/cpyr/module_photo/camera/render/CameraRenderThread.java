/*
 * Runs a dedicated Looper thread that owns an EGL context and window surface, latches camera
 * frames from a SurfaceTexture into an OES texture, draws them through PreviewRenderer and swaps
 * them to the screen. Public request methods do not touch GL; they send message codes or queue
 * tasks to a RenderHandler bound to this thread's looper. getHandler waits for run to publish that
 * looper, so startRendering must come first; before the thread is alive no looper exists. A
 * capture sets the model's capturePending flag under lock, and the next drawFrame draws the
 * processed texture into an ImageFrameReader whose bitmap goes to the model's callback. When the
 * loop ends, run frees every GL resource on this same thread.
 */
package com.mc.cpyr.module_photo.camera.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import com.mc.cpyr.module_photo.camera.CameraModel;
import com.mc.cpyr.module_photo.core.gles.egl.EglCore;
import com.mc.cpyr.module_photo.core.gles.egl.WindowSurface;
import com.mc.cpyr.module_photo.utils.GlUtil;

import java.lang.ref.WeakReference;

import app.security.decrypt.ByteDecoder;
import app.security.decrypt.StringDecryptor;

/**
 * Render thread that owns the EGL context, draws camera frames and reads back captured frames.
 */
public class CameraRenderThread extends Thread {
    static {
        StringDecryptor.ds(new byte[]{}, 39);
    }
    private Context context;
    private CameraModel m;
    private final PreviewRenderer previewRenderer;
    private final Object lock = new Object();
    private EglCore eglCore;
    private WindowSurface windowSurface;
    private final float[] transformMatrix = new float[16];
    /**
     * -1 means no OES texture is attached yet; drawFrame and releaseResources both test this
     * sentinel.
     */
    private int oesTextureId = -1;
    /**
     * Output of PreviewRenderer for the latest frame, reused as the source for a capture.
     */
    private int processedTextureId;
    private ImageFrameReader frameReader;

    private RenderHandler handler;
    /**
     * Android thread priority applied in run; negative values are scheduled ahead of the default
     * 0.
     */
    private int threadPriority = -4;

    /**
     * Does not start the thread; startRendering does that once.
     */
    public CameraRenderThread(Context context) {
        super(StringDecryptor.ds(new byte[]{}, 1));
        this.context = context;
        this.m = CameraModel.getInstance();
        this.previewRenderer = new PreviewRenderer();
        this.started = false;
    }

    // Set when a new SurfaceTexture has to be attached to this thread's GL context
    private volatile boolean frameAvailable;
    /**
     * Held weakly so this thread does not keep the SurfaceTexture alive; drawFrame skips frames
     * once it is cleared or collected.
     */
    private WeakReference<SurfaceTexture> surfaceTextureRef;

    /**
     * Uses the same monitor drawFrame holds while reading the reference, so a new texture and its
     * flag are seen together.
     */
    private void storeSurfaceTexture(SurfaceTexture surfaceTexture) {
        synchronized (this) {
            surfaceTextureRef = new WeakReference<>(surfaceTexture);
            frameAvailable = true;
        }
    }

    private void queueSurfaceTexture(SurfaceTexture surfaceTexture) {
        storeSurfaceTexture(surfaceTexture);
    }

    private Looper looper;

    /**
     * Returns null at once if the thread is not running; otherwise blocks until run stores its
     * looper and calls notifyAll. Interrupts are swallowed and the wait is retried.
     */
    private Looper awaitLooper() {
        if (!isAlive()) {
            return null;
        }
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
        }
        return looper;
    }

    /**
     * Needs this thread's context to be current. When a new SurfaceTexture was stored, any old OES
     * texture is deleted and a fresh one is attached, so each SurfaceTexture binds to this context
     * once. It then latches the newest camera image and copies its 4x4 transform into
     * transformMatrix for the renderer.
     */
    private void updateTexture(SurfaceTexture texture) {
        if (frameAvailable) {
            if (oesTextureId != -1) {
                GlUtil.deleteTexture(oesTextureId);
            }
            oesTextureId = GlUtil.createOesTexture();
            texture.attachToGLContext(oesTextureId);
            frameAvailable = false;
        }

        texture.updateTexImage();
        texture.getTransformMatrix(transformMatrix);
    }

    /**
     * quitSafely lets messages already due finish before Looper.loop returns in run; returns false
     * when no looper exists.
     */
    private boolean quitLooper() {
        Looper looper = awaitLooper();
        if (looper != null) {
            looper.quitSafely();
            return true;
        }
        return false;
    }

    private void deliverBitmap(Bitmap bitmap) {
        if (m.callback != null) {
            m.callback.onBitmapCaptured(bitmap);
        }
    }

    /**
     * The first call builds the handler and blocks in awaitLooper until the render thread's looper
     * exists.
     */
    public RenderHandler getHandler() {
        if (handler == null) {
            handler = new RenderHandler(awaitLooper(),this);
        }
        return handler;
    }

    /**
     * Must run on the render thread, because makeCurrent binds the EGL surface to the calling
     * thread; does nothing when no context was given.
     */
    void initWithSurface(Surface surface) {
        if (context == null) {
            return;
        }

        Log.d(StringDecryptor.ds(new byte[]{}, 72),
                StringDecryptor.ds(new byte[]{}, 85));

        eglCore = new EglCore(null, 1);
        windowSurface = new WindowSurface(eglCore, surface, false);
        windowSurface.makeCurrent();

        // Dither off, transparent black clear colour, back-face culling and depth testing on.
        GLES30.glDisable(GLES30.GL_DITHER);
        GLES30.glClearColor(0, 0, 0, 0);
        GLES30.glEnable(GLES30.GL_CULL_FACE);
        GLES30.glEnable(GLES30.GL_DEPTH_TEST);
        previewRenderer.init(context);
    }

    void setSize(int width, int height) {
        previewRenderer.setViewSize(width, height);
    }

    public void requestCapture() {
        // Message code 4, handled by RenderHandler.
        getHandler().sendEmptyMessage(4);
    }

    public void clearSurfaceTexture() {
        if (surfaceTextureRef != null) {
            surfaceTextureRef.clear();
        }
    }

    public void requestRelease() {
        Handler handler = getHandler();
        handler.sendMessage(handler.obtainMessage(3));
    }

    public void attachSurfaceTexture(final SurfaceTexture surfaceTexture) {
        // The SurfaceTexture is stored on the render thread, not on the caller's.
        post(() -> queueSurfaceTexture(surfaceTexture));
    }

    public void enableCapture() {
        // The flag is set under lock before posting, so any later drawFrame on the render thread
        // sees the pending capture.
        synchronized (lock) {
            m.capturePending = true;
        }
        requestCapture();
    }

    void drawFrame() {
        // Skips silently until the window surface exists and a live SurfaceTexture is attached.
        if (windowSurface == null || surfaceTextureRef == null || surfaceTextureRef.get() == null) {
            return;
        }

        windowSurface.makeCurrent();

        // Holding this monitor stops storeSurfaceTexture from swapping the reference during the
        // update.
        synchronized (this) {
            SurfaceTexture texture = surfaceTextureRef.get();
            updateTexture(texture);
            texture.getTimestamp();
        }
        if (oesTextureId == -1) {
            return;
        }

        processedTextureId = previewRenderer.drawFrame(oesTextureId, transformMatrix);

        windowSurface.swapBuffers();

        // A pending capture renders the processed texture once more into an ImageReader
        synchronized (lock) {
            if (m.capturePending) {
                // Created on the first capture, sharing this EGL context so it can sample
                // processedTextureId, and sized to the current view.
                if (frameReader == null) {
                    frameReader = new ImageFrameReader(
                            eglCore.getContext(),
                            this::deliverBitmap
                    );
                    frameReader.configure(previewRenderer.getViewWidth(), previewRenderer.getViewHeight());
                }
                if (frameReader != null) {
                    frameReader.drawTexture(processedTextureId);
                }
                // Cleared after one draw so each request yields a single frame.
                m.capturePending = false;
            }
        }

    }

    public void requestResize(int width, int height) {
        Log.d(StringDecryptor.ds(new byte[]{}, 250),
                StringDecryptor.ds(new byte[]{}, 11) + width + StringDecryptor.ds(new byte[]{}, 169) + height);
        Handler handler = getHandler();
        // Message code 2, carrying width and height as arg1 and arg2.
        handler.sendMessage(handler.obtainMessage(2, width, height));
    }


    void initWithTexture(SurfaceTexture texture) {
        Log.d(StringDecryptor.ds(new byte[]{}, 233),
                ByteDecoder.decode(new byte[]{}, 123));

        eglCore = new EglCore(null, 1);
        // Same setup as initWithSurface, but the EGL window targets a SurfaceTexture.
        windowSurface = new WindowSurface(eglCore, texture);
        windowSurface.makeCurrent();

        GLES30.glDisable(GLES30.GL_DITHER);
        GLES30.glClearColor(0, 0, 0, 0);
        GLES30.glEnable(GLES30.GL_CULL_FACE);
        GLES30.glEnable(GLES30.GL_DEPTH_TEST);

        previewRenderer.init(context);
    }

    public void sendSurfaceTexture(final SurfaceTexture surfaceTexture) {
        Handler handler = getHandler();
        // Message code 1, with the texture as the message object.
        handler.sendMessage(handler.obtainMessage(1, surfaceTexture));
    }

    private volatile boolean started;

    public void startRendering() {
        // Checked under this monitor so repeated calls start the thread only once; run resets the
        // flag when the loop ends.
        synchronized (this) {
            if (!started) {
                start();
                started = true;
            }
        }
    }

    public void post(Runnable r) {
        getHandler().queueTask(r);
    }

    /**
     * The capture reader is released first. The window surface is then made current so texture and
     * renderer deletions hit this context, and the surface is released before the EGL core that
     * owns it.
     */
    void releaseResources() {
        Log.d(StringDecryptor.ds(new byte[]{}, 106),
                StringDecryptor.ds(new byte[]{}, 109));
        if (frameReader != null) {
            frameReader.release();
            frameReader = null;
        }
        if (windowSurface != null) {
            windowSurface.makeCurrent();
        }

        if (oesTextureId != -1) {
            GlUtil.deleteTexture(oesTextureId);
            oesTextureId = -1;
        }

        previewRenderer.release();
        if (surfaceTextureRef != null) {
            surfaceTextureRef.clear();
        }
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    public void updateSize(int width, int height) {
        previewRenderer.setTextureSize(width, height);
        // Also forwards the size to a reader that already exists.
        if (frameReader != null) {
            frameReader.configure(width, height);
        }
    }

    public void quit() {
        synchronized (this) {
            quitLooper();
        }
    }

    @Override
    public void run() {
        // The looper is published under the monitor, and notifyAll wakes callers blocked in
        // awaitLooper.
        Looper.prepare();

        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }

        Process.setThreadPriority(threadPriority);

        Looper.loop();
        // The looper has quit: drop pending work and free GL resources on this thread
        getHandler().release();
        // A null token removes every pending message and callback.
        getHandler().removeCallbacksAndMessages(null);
        releaseResources();
        // Cleared so the guard in startRendering reflects that the loop has ended.
        started = false;
        Log.d(ByteDecoder.decode(new byte[]{}, 109),
                StringDecryptor.ds(new byte[]{}, 57));
    }
}

package com.mc.cpyr.module_photo.core.gles.egl;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.view.Surface;

/** An EGL window surface on a Surface or a SurfaceTexture, drawn through an {@link EglCore}. */
public class WindowSurface {
    private final EglCore eglCore;
    private EGLSurface eglSurface;
    private Surface surface;
    private final boolean releaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        eglSurface = eglCore.createWindowSurface(surface);
    }

    public WindowSurface(EglCore eglCore, SurfaceTexture texture) {
        this.eglCore = eglCore;
        this.releaseSurface = false;
        eglSurface = eglCore.createWindowSurface(texture);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public void swapBuffers() {
        eglCore.swapBuffers(eglSurface);
    }

    public void release() {
        eglCore.releaseSurface(eglSurface);
        if (surface != null && releaseSurface) {
            surface.release();
        }
        surface = null;
    }
}

package com.mc.cpyr.module_photo.camera;

import android.graphics.SurfaceTexture;

/**
 * A camera that the camera page binds to its lifecycle: facing, torch state, preview size and the listeners
 * that get its preview texture and frames.
 */
public interface CameraController {

    boolean isFrontFacing();

    void setFrontFacing(boolean front);

    int getState();

    int getWidth();

    int getHeight();

    int getOrientation();

    void bindCamera();

    void unbindCamera();

    void switchCamera();

    boolean toggleState();

    void splashOnce();

    void setCallback(CameraCallback callback);

    void setFrameListener(FrameListener frameListener);

    void setTextureListener(TextureListener textureListener);

    /** The camera's owner. */
    interface CameraCallback {
    }

    /** Told of each new preview frame. */
    interface FrameListener {
        void onFrameAvailable(SurfaceTexture texture);
    }

    /** Handed the preview's texture once the camera gives one. */
    interface TextureListener {
        void onSurfaceTextureReady(SurfaceTexture surfaceTexture);
    }
}

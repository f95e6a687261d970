/*
 * Renders a GL texture into an ImageReader surface using its own EGL context, shared with the
 * caller's, and turns the resulting RGBA image into an ARGB Bitmap for a callback. configure
 * creates the reader, its window surface and a GlFilter. drawTexture makes that surface current,
 * draws with fixed vertex and texture coordinates, and swaps to hand the frame to the ImageReader.
 * The image-available listener copies the pixels row by row and delivers the bitmap. release tears
 * everything down, ending with the EGL core.
 */
package com.mc.cpyr.module_photo.camera.render;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.EGLContext;

import com.mc.cpyr.module_photo.core.gles.egl.EglCore;
import com.mc.cpyr.module_photo.core.gles.egl.WindowSurface;
import com.mc.cpyr.module_photo.gpu.filter.GlFilter;
import com.mc.cpyr.module_photo.utils.GlUtil;
import com.mc.cpyr.module_photo.utils.TextureCoords;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class ImageFrameReader {
    private EglCore eglCore;
    private WindowSurface readerSurface;
    private ImageReader imageReader;
    private GlFilter filter;
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;

    private BitmapCallback callback;

    /**
     * Passing the caller's EGLContext as the share context lets this context sample textures
     * created there.
     */
    public ImageFrameReader(EGLContext context, BitmapCallback callback) {
        this.callback = callback;
        eglCore = new EglCore(context, 1);
        vertexBuffer = GlUtil.createFloatBuffer(TextureCoords.VERTEX_COORDS);
        texCoordBuffer = GlUtil.createFloatBuffer(TextureCoords.TEXTURE_COORDS);
    }

    /**
     * Swapping buffers queues the drawn frame into the ImageReader, which then reports an
     * available image.
     */
    private void unbindWindowSurface() {
        if (readerSurface != null) {
            readerSurface.swapBuffers();
        }
    }

    private void bindWindowSurface() {
        if (readerSurface != null) {
            readerSurface.makeCurrent();
        }
    }

    /**
     * Only the first call creates the reader and the filter; later calls with a different size
     * leave both unchanged. A null handler makes the listener run on the calling thread's looper.
     */
    public void configure(int width, int height) {
        if (imageReader == null) {
            // maxImages of 1 means only one image can be held at a time.
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
            imageReader.setOnImageAvailableListener(new ImageAvailableListener(), null);
            readerSurface = new WindowSurface(eglCore, imageReader.getSurface(), true);
        }
        if (filter == null) {
            filter = new GlFilter(null);
            filter.onOutputSizeChanged(width, height);
            filter.setOutputSize(width, height);
        }
    }

    public void release() {
        // The reader surface is made current first so the filter's GL objects are deleted in this
        // context.
        bindWindowSurface();
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

        if (filter != null) {
            filter.destroy();
            filter = null;
        }

        if (readerSurface != null) {
            readerSurface.release();
            readerSurface = null;
        }

        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    public void drawTexture(int texId) {
        bindWindowSurface();
        if (filter != null) {
            filter.drawFrame(texId, vertexBuffer, texCoordBuffer);
        }
        unbindWindowSurface();
    }

    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        public ImageAvailableListener() {}

        @Override
        public void onImageAvailable(ImageReader reader) {
            // With no callback the image is never acquired.
            if (callback == null) {
                return;
            }
            Image image = reader.acquireNextImage();
            Image.Plane[] planes = image.getPlanes();
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // For example, width 1080 with pixelStride 4 uses 4320 bytes per row; if rowStride is
            // 4352, the 32 padding bytes at the end of each row are skipped.
            int rowPadding = rowStride - pixelStride * imageWidth;
            byte[] imageBytes = new byte[rowStride * imageHeight];
            int position = 0;
            ByteBuffer buffer = planes[0].getBuffer();
            buffer.get(imageBytes);

            // Convert RGBA bytes into ARGB ints, skipping the row padding
            int[] bitmapBytes = new int[imageWidth * imageHeight];
            int index = 0;
            for (int i = 0; i < imageHeight; i++) {
                for (int j = 0; j < imageWidth; j++) {
                    // Bytes arrive as R, G, B, A. Masking with 0xff stops sign extension, and the
                    // shifts give ARGB: R=0x10, G=0x20, B=0x30, A=0xFF becomes 0xFF102030.
                    bitmapBytes[index] = (imageBytes[position] & 0xff) << 16
                            | (imageBytes[position + 1] & 0xff) << 8
                            | imageBytes[position + 2] & 0xff
                            | (imageBytes[position + 3] & 0xff) << 24;
                    position += pixelStride;
                    index++;
                }
                position += rowPadding;
            }
            Bitmap bitmap = Bitmap.createBitmap(bitmapBytes, imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            // Closed before the callback so the single-slot reader can accept the next frame.
            image.close();
            callback.onBitmapReady(bitmap);
        }
    }

    /**
     * Receives each captured frame as an ARGB_8888 bitmap on the listener's thread.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}

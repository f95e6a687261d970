/*
 * Dispatches render commands on a looper to a CameraRenderThread held by weak reference, running
 * queued Runnables before each command. Message what 1 binds an output from a SurfaceHolder's
 * surface, a Surface or a SurfaceTexture; 2 resizes using arg1 and arg2; 4 draws a frame; 3
 * releases resources. queueTask adds tasks under the handler's lock, and they run only when the
 * next message is handled, in the order queued.
 */
package com.mc.cpyr.module_photo.camera.render;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.security.decrypt.StringDecryptor;

/**
 * 渲染处理Handler
 */
public class RenderHandler extends Handler {
    /**
     * Weak so the handler does not keep the renderer reachable; once it is collected, every
     * message is ignored and queued tasks never run.
     */
    private final WeakReference<CameraRenderThread> rendererRef;
    private ArrayList<Runnable> pendingTasks = new ArrayList<>();

    public RenderHandler(Looper looper, CameraRenderThread renderer) {
        super(looper);
        rendererRef = new WeakReference<>(renderer);
    }

    @Override
    public void handleMessage(Message msg) {
        if (rendererRef.get() == null) return;
        // Runs even for message codes the switch does not handle.
        runPendingTasks();
        CameraRenderThread renderer = rendererRef.get();
        
        switch (msg.what) {
            case 1://绑定输出Surface
                // An obj of any other type binds nothing.
                if (msg.obj instanceof SurfaceHolder) {
                    SurfaceHolder holder = (SurfaceHolder) msg.obj;
                    Surface surface = holder.getSurface();
                    renderer.initWithSurface(surface);
                } else if (msg.obj instanceof Surface) {
                    Surface surface = (Surface) msg.obj;
                    renderer.initWithSurface(surface);
                } else if (msg.obj instanceof SurfaceTexture) {
                    SurfaceTexture surfaceTexture = (SurfaceTexture) msg.obj;
                    renderer.initWithTexture(surfaceTexture);
                }
                break;
                
            case 2://尺寸变化
                // arg1 and arg2 go to setSize in that order.
                renderer.setSize(msg.arg1, msg.arg2);
                break;
                
            case 4://绘制
                renderer.drawFrame();
                break;
                
            case 3://释放
                renderer.releaseResources();
                break;
        }
    }

    /**
     * The lock is held while tasks run, so queueTask and release from other threads wait until the
     * queue is empty; a task queuing another on this thread joins the same loop, since the lock is
     * reentrant.
     */
    void runPendingTasks() {
        synchronized (this) {
            while (!pendingTasks.isEmpty()) {
                Runnable task = pendingTasks.remove(0);
                if (task != null) task.run();
            }
        }
    }

    public void queueTask(Runnable task) {
        // Null tasks are rejected before the lock is taken.
        if (task == null) throw new IllegalArgumentException(StringDecryptor
                .decrypt2(new byte[]{}, 165));
        synchronized (this) {
            pendingTasks.add(task);
            // notifyAll wakes threads waiting on this handler's monitor; the tasks themselves
            // still wait for the next handled message.
            this.notifyAll();
        }
    }

    /** Drops the tasks still queued. */
    public void release() {
        // Only the queue is cleared; messages already posted still reach handleMessage.
        synchronized (this) {
            pendingTasks.clear();
        }
    }
}

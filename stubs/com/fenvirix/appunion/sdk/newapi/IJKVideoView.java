// Stand-in for the self-served ad SDK's video view (com.fenvirix app union; no served package has it): a blank, black
// view with no clip. start() reports the play start; pause, stop and seek have nothing to do; the progress stays at 0.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class IJKVideoView extends View {
    private final Runnable onPlayStart;

    IJKVideoView(Context context, Runnable onPlayStart) {
        super(context);
        this.onPlayStart = onPlayStart;
        setBackgroundColor(Color.BLACK);
    }

    public void start() {
        onPlayStart.run();
    }

    public void pause() {
    }

    public void stop() {
    }

    public void seekTo(int position) {
    }

    public int getCurrentProgress() {
        return 0;
    }

    public boolean isShow() {
        return isShown();
    }

    public Bitmap decodeFrame() {
        Bitmap frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(frame));
        return frame;
    }
}

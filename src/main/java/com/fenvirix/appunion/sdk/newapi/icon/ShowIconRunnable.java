/*
 * Posted by IconViewListener.onVideoPlayStart, it makes IconAd's loading view visible when that
 * view has been created.
 */
package com.fenvirix.appunion.sdk.newapi.icon;

import android.view.View;

class ShowIconRunnable implements Runnable {
    final IconViewListener viewListener;

    ShowIconRunnable(IconViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public void run() {
        if (viewListener.dataListener.iconAd.loadingView != null) {
            viewListener.dataListener.iconAd.loadingView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Runs on the main handler after a DownloadTask throws. It sets the BitmapUtils text for the
 * task's URL to a retry prompt, then passes an error string to each non-null listener; a null
 * listener list is skipped.
 */
package com.fenvirix.appunion.sdk.newapi;

import com.brilavan.core.common.download.BitmapUtils;

import java.util.List;

class DownloadErrorRunnable implements Runnable {

    final DownloadTask task;

    DownloadErrorRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BitmapUtils.getInstance(task.context).updateText("App下载失败，点击重新下载", task.info.getUrl());

        List<NativeDownloader.DownloadListener> downloadListenerList = task.info.getListeners();
        if (downloadListenerList != null) {
            for (int i = 0; i < downloadListenerList.size(); i++) {
                NativeDownloader.DownloadListener listener = downloadListenerList.get(i);
                if (listener != null) {
                    listener.onError("ApK下载失败");
                }
            }
        }

    }
}

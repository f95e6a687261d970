/*
 * Posted by DownloadTask at each percent step. On the handler thread it passes that percentage to
 * BitmapUtils.updateProgress, keyed by the task's URL.
 */
package com.fenvirix.appunion.sdk.newapi;

import com.brilavan.core.common.download.BitmapUtils;

class DownloadProgressRunnable implements Runnable {
    final DownloadTask task;
    final int progress;

    DownloadProgressRunnable(DownloadTask task, int progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        BitmapUtils.getInstance(task.context).updateProgress(progress, task.info.getUrl());

    }
}

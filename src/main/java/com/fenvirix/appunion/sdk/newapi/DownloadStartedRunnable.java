/*
 * Posted once the server answers 200 and before any bytes are read. It calls BitmapUtils.show with
 * the target file's name, an in-progress label and the task's URL.
 */
package com.fenvirix.appunion.sdk.newapi;

import com.brilavan.core.common.download.BitmapUtils;

import java.io.File;

class DownloadStartedRunnable implements Runnable {

    final DownloadTask task;
    final File file;

    DownloadStartedRunnable(DownloadTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        BitmapUtils.getInstance(task.context).show(file.getName(), "下载中", task.info.getUrl(), 1, 1);
    }
}

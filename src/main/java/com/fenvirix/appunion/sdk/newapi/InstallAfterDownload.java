/*
 * Last step of a fresh APK download, posted to the main handler. It sets status 2, marks the file
 * downloaded in BitmapUtils, starts the system installer through the owner and reports the file
 * path to each non-null listener. Unlike the existing-file path, it does not check whether the
 * package is already installed.
 */
package com.fenvirix.appunion.sdk.newapi;

import com.brilavan.core.common.download.BitmapUtils;

import java.io.File;
import java.util.List;

class InstallAfterDownload implements Runnable {

    final DownloadTask task;
    final File file;

    InstallAfterDownload(DownloadTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        task.info.setStatus(2);
        BitmapUtils.getInstance(task.context).markDownloaded(file, task.info.getUrl());
        task.owner.installApk(task.context, task.info, file);
        List<NativeDownloader.DownloadListener> downloadListenerList = task.info.getListeners();
        if (downloadListenerList != null) {
            for (int i = 0; i < downloadListenerList.size(); i++) {
                NativeDownloader.DownloadListener listener = downloadListenerList.get(i);
                if (listener != null) {
                    listener.onSuccess(file.getAbsolutePath(), listener);

                }
            }
        }
    }
}

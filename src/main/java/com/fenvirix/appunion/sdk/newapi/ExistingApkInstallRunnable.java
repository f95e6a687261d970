/*
 * Handles an APK that was already on disk and passed validation. On the main handler it sets
 * progress 100 and status 2 and marks the file downloaded in BitmapUtils. It then opens the app if
 * its package is installed, or starts the installer if it is not. Finally it reports the file path
 * to each non-null listener.
 */
package com.fenvirix.appunion.sdk.newapi;

import com.brilavan.core.common.download.BitmapUtils;
import com.brilavan.core.common.utils.LogUtil;

import java.io.File;
import java.util.List;

import support.base.common.util.AppUtils;

class ExistingApkInstallRunnable implements Runnable {

    final DownloadTask task;
    final File file;

    ExistingApkInstallRunnable(DownloadTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        LogUtil.d(task.owner.logTag, "----apk exists-----");
        task.info.setProgress(100);
        task.info.setStatus(2);
        BitmapUtils.getInstance(task.context).markDownloaded(file, task.info.getUrl());
        // The package name is filled in by installApk from the archive.
        boolean installSuccess = AppUtils.isAppInstalled
                (task.context, task.info.getPackageName());
        if (installSuccess) {
            task.owner.openApp(task.context, task.info);

        } else {
            task.owner.installApk(task.context, task.info, file);
        }
        List<NativeDownloader.DownloadListener> downloadListenerList = task.info.getListeners();
        if (downloadListenerList != null) {
            for (int i = 0; i < downloadListenerList.size(); i++) {
                NativeDownloader.DownloadListener listener = downloadListenerList.get(i);
                if (listener != null) {
                    // Each listener receives itself as the second argument.
                    listener.onSuccess(file.getAbsolutePath(), listener);

                }
            }

        }
    }
}

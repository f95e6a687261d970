/*
 * Posted by DownloadTask when the server answers with any code other than HTTP 200. It sets the
 * task to status -1 so download() will retry it, changes the BitmapUtils text to a retry prompt,
 * and passes the response code to each listener in the task's list.
 */
package com.fenvirix.appunion.sdk.newapi;

import com.brilavan.core.common.download.BitmapUtils;

import java.util.List;

class DownloadFailedRunnable implements Runnable {

    final DownloadTask task;
    final int errorCode;

    DownloadFailedRunnable(DownloadTask task, int errorCode) {
        this.task = task;
        this.errorCode = errorCode;
    }


    @Override
    public void run() {
        task.info.setStatus(-1);
        BitmapUtils.getInstance(task.context).updateText("App下载失败，点击重新下载", task.info.getUrl());

        List<NativeDownloader.DownloadListener> downloadListenerList = task.info.getListeners();
        if (downloadListenerList != null) {
            for (NativeDownloader.DownloadListener listener : downloadListenerList) {
                listener.onError("ApK下载失败,connect errorCode=" + errorCode);
            }
        }
    }
}

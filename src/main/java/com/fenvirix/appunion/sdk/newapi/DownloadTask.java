/*
 * Downloads one APK on the downloadApk pool thread and posts each visible outcome back to the
 * owner's main handler as a runnable. It picks an apk folder in external or internal storage and
 * starts the owner's shared file observer while no download has begun. It then maps the URL to a
 * file name. A missing file is fetched by HTTP GET with percent-step progress and ends in
 * InstallAfterDownload, DownloadFailedRunnable or DownloadErrorRunnable. An existing file is
 * checked as an APK and is either deleted with error callbacks or handed to
 * ExistingApkInstallRunnable.
 */
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.brilavan.core.common.utils.FileNameUtils;
import com.brilavan.core.common.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import support.base.common.util.AppUtils;
import support.base.common.util.StringRes;

class DownloadTask implements Runnable {

    /**
     * Shared with every runnable this task posts; they read its URL and listeners and write its
     * status and progress.
     */
    final DownloadInfo info;
    final Context context;
    final NativeDownloader owner;

    DownloadTask(NativeDownloader owner, Context context, DownloadInfo info) {
        this.owner = owner;
        this.context = context;
        this.info = info;
    }

    @Override
    public void run() {
        // Uses an external files folder when one is available, otherwise the app's internal files
        // dir, and in both cases a subfolder named apk.
        final File dir;
        if (context.getExternalFilesDir(Environment
                .DIRECTORY_MOVIES) != null) {
            dir = new File(context.getExternalFilesDir(Environment
                    .DIRECTORY_DOWNLOADS).getAbsolutePath(), "apk");
        } else {
            dir = new File(context.getFilesDir().getAbsolutePath(), "apk");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // downloadCount is static and is incremented only when a fresh download begins below.
        // While it is still zero, the observer is created once and started with this context;
        // setContext must come before events can act.
        if (NativeDownloader.downloadCount == 0) {
            if (owner.apkObserver == null) {
                owner.apkObserver = owner.new ApkFileObserver(dir.getAbsolutePath());
            }
            owner.apkObserver.setContext(context);
            owner.apkObserver.startWatching();
        }

        final String fileName = FileNameUtils.fromUrl(info.getUrl());
        LogUtil.d(owner.logTag, "apk url->" + info.getUrl());
        LogUtil.d(owner.logTag, "apk name->" + fileName);
        // The name comes from the URL through FileNameUtils, with .apk appended. The same URL
        // therefore maps to the same file, and a file from an earlier run is found by the exists
        // check.
        File tempFile = new File(dir.getPath(), fileName.trim() + ".apk");
        boolean isExists = tempFile.exists();
        LogUtil.d(owner.logTag, "apk is exists->" + isExists + ",path:" + tempFile.getPath());
        if (!isExists) {
            // Status 1 and the file path are set before any network work. A repeat download() for
            // this URL then only attaches a listener, and the file observer can match this path.
            info.setStatus(1);
            info.setFilePath(tempFile.getAbsolutePath());
            owner.showToast(context, context.getResources().getString(StringRes.downloadStartTip));
            File downloadFile = tempFile;
            NativeDownloader.downloadCount++;
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            FileOutputStream outStream = null;
            try {
                conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                // That is 30 s to connect and 900000 ms (15 minutes) allowed between reads.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(900000);
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Charset", "utf-8");
                conn.setAllowUserInteraction(true);
                // The output file is created before the response code is known, so the non-200
                // branch has to close and delete it.
                outStream = new FileOutputStream(downloadFile);
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = conn.getInputStream();
                    // getContentLength gives -1 when the server sends no length. In that case the
                    // size > 0 test below suppresses every step report.
                    long size = conn.getContentLength();
                    owner.mainHandler.post(new DownloadStartedRunnable(this, downloadFile));

                    BufferedInputStream ins = new BufferedInputStream(inputStream);
                    byte[] buffer = new byte[8 * 1024];
                    // 每下载1%回调一次进度
                    long nextProgressSize = size / 100;
                    owner.notifyProgress(info.getUrl(), 0);
                    long currentSize = 0;
                    int read;
                    int progress;
                    while ((read = ins.read(buffer)) != -1) {
                        outStream.write(buffer, 0, read);
                        currentSize += Math.abs(read);
                        // With size 1,000,000 the step is 10,000. The first 8,192-byte read stays
                        // below it, the second reaches 16,384 and reports 1, and the threshold
                        // moves to 20,000.
                        if (size > 0 && currentSize >= nextProgressSize) {
                            nextProgressSize += size / 100;
                            progress = (int) (currentSize * 100 / size);
                            info.setProgress(progress);
                            // Both the BitmapUtils update and the listener callbacks go through
                            // the main handler, so listeners get progress on that thread.
                            owner.mainHandler.post(new DownloadProgressRunnable(this, progress));
                            owner.notifyProgress(info.getUrl(), progress);

                        }
                    }
                    outStream.flush();
                    ins.close();
                    inputStream.close();
                    outStream.close();
                    // Forces 100 when the steps never reached it, for example with an unknown
                    // length. ProgressPollTask stops polling only at exactly 100.
                    if (info.getProgress() != 100) {
                        info.setProgress(100);
                    }
                    owner.mainHandler.post(new InstallAfterDownload(this, downloadFile));
                } else {
                    outStream.close();
                    downloadFile.delete();
                    owner.mainHandler.post(new DownloadFailedRunnable(this, responseCode));
                }
            } catch (Exception e) {
                // Any failure in connecting, reading or writing lands here. The partial file is
                // removed so the exists check does not treat it as complete next time, and status
                // -1 lets download() start again.
                closeQuietly(inputStream);
                closeQuietly(outStream);
                if (conn != null) {
                    conn.disconnect();
                }
                downloadFile.delete();
                Log.e(owner.logTag, "download apk error=" + e.getMessage());
                info.setStatus(-1);
                owner.mainHandler.post(new DownloadErrorRunnable(this));
            }

        } else {
            // 已经下载过
            if (!AppUtils.isApkValid(context, tempFile.getPath())) {
                // 安装包损坏
                tempFile.delete();
                // A damaged file is deleted and the listeners are told directly on this pool
                // thread, not through the handler. The return skips any install.
                info.setStatus(-1);
                List<NativeDownloader.DownloadListener> downloadListenerList = info.getListeners();
                if (downloadListenerList != null) {
                    for (int i = 0; i < downloadListenerList.size(); i++) {
                        NativeDownloader.DownloadListener listener = downloadListenerList.get(i);
                        if (listener != null) {
                            listener.onError("下载文件错误");
                        }
                    }
                }
                return;
            }
            // A valid existing file skips the network entirely.
            owner.mainHandler.post(new ExistingApkInstallRunnable(this, tempFile));
        }

    }

    /**
     * Accepts null and swallows IOException, so cleanup in the catch block cannot throw over the
     * original failure.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}

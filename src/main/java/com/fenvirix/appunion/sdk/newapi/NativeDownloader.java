/*
 * Singleton front end that downloads APKs and videos by URL, tracking each one as a DownloadInfo
 * in a static map keyed by the requested URL. download() reads the stored status to decide whether
 * to attach a listener, open or install the app, or start work again. APKs run as DownloadTask on
 * the downloadApk pool and videos as a lambda on the downloadVideo pool. Results come back through
 * DownloadListener callbacks and BitmapUtils updates posted to mainHandler. Install changes arrive
 * through notifyInstalled and notifyUninstalled.
 */
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brilavan.core.common.download.BitmapUtils;
import com.brilavan.core.common.utils.FileNameUtils;
import com.brilavan.core.common.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import support.base.common.util.AppUtils;
import support.base.common.util.ThreadPool;

/**
 * APK和视频下载工具
 */
public class NativeDownloader {

    String logTag = "SdkNativeDownloader";
    // 任务队列
    private static HashMap<String, DownloadInfo> tasks;
    /**
     * Static counter that DownloadTask increments when a fresh APK download begins. DownloadTask
     * starts the file observer only while it is zero.
     */
    static int downloadCount = 0;
    static int videoCount = 0;
    private static NativeDownloader instance;

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that first calls getInstance(). That call must come from a thread with a Looper, and every
     * runnable posted here runs on that thread.
     */
    Handler mainHandler;

    // APK删除检测
    ApkFileObserver apkObserver;

    /**
     * Watches the apk folder that DownloadTask passes in. onEvent runs on the observer's own
     * thread, so the text change is posted to mainHandler.
     */
    class ApkFileObserver extends FileObserver {

        private Context context;

        public ApkFileObserver(String path) {
            super(path);
        }

        @Override
        public void onEvent(int event, final String path) {
            switch (event) {
                case FileObserver.DELETE:
                case FileObserver.DELETE_SELF:
                    // 监控删除文件的行为
                    if (path != null && path.endsWith("apk")) {
                        DownloadInfo task = findTaskByFilePath(path);
                        // Acts only on tasks at status 3, the value set by notifyInstalled, and
                        // only after setContext has given a context. The task goes back to -1 only
                        // when its package has no launch intent.
                        if (task != null && task.getStatus() == 3) {
                            // 已经安装过的文件被删除
                            if (context != null && context.getPackageManager().getLaunchIntentForPackage(task.getPackageName()) == null) {
                                task.setStatus(-1);
                                mainHandler.post(() -> {
                                    BitmapUtils.getInstance(context).updateText("已经删除，请重新下载", task.getUrl());

                                });
                            }
                        }
                    }
            }
        }


        public void setContext(Context context) {
            this.context = context;
        }
    }

    /**
     * Private so that getInstance() is the only way to create one. Because the instance is built
     * once, the static map is also created once.
     */
    private NativeDownloader() {
        tasks = new HashMap<>();
        mainHandler = new Handler();
    }

    /**
     * Creation runs under the class lock, so concurrent first calls build a single instance.
     */
    public static NativeDownloader getInstance() {
        synchronized (NativeDownloader.class) {
            if (instance == null) {
                instance = new NativeDownloader();
            }
        }
        return instance;
    }


    /**
     * A null or empty URL fails at once: status -1 and error callbacks run on the caller's thread.
     * Otherwise a DownloadTask is queued on the downloadApk pool.
     */
    private void startDownload(Context context, DownloadInfo info) {
        if (!TextUtils.isEmpty(info.getUrl())) {
            ThreadPool.get("downloadApk").execute(new DownloadTask(this, context, info));
        } else {
            // 下载地址有问题
            info.setStatus(-1);

            List<DownloadListener> downloadListenerList = info.getListeners();
            if (downloadListenerList != null) {
                for (int i = 0; i < downloadListenerList.size(); i++) {
                    DownloadListener listener = downloadListenerList.get(i);
                    if (listener != null) {
                        listener.onError("下载地址错误");
                    }
                }
            }
        }
    }

    /**
     * 通知安装完成
     */
    public void notifyInstalled(Context context, DownloadInfo info) {
        // Status 3 makes the next download() call open the app, and lets the file observer react
        // when the APK is deleted. Only InstallListener instances are told; plain
        // DownloadListeners are skipped.
        info.setStatus(3);
        final List<DownloadListener> downloadListenerList = info.getListeners();
        for (int i = 0; i < downloadListenerList.size(); i++) {
            DownloadListener listener = downloadListenerList.get(i);
            if (listener instanceof InstallListener) {
                ((InstallListener) listener).onInstalled(info.getPackageName());
            }
        }
        showToast(context, "已经安装，点击打开");

    }

    /**
     * 通知已经卸载
     */
    public void notifyUninstalled(Context context, DownloadInfo info) {
        // Status 2 makes the next download() call install again from the stored file if it still
        // exists. openApp calls this when the package has no launch intent.
        info.setStatus(2);
        List<DownloadListener> downloadListenerList = info.getListeners();
        for (int i = 0; i < downloadListenerList.size(); i++) {
            DownloadListener listener = downloadListenerList.get(i);
            if (listener instanceof InstallListener) {
                ((InstallListener) listener).onUninstalled(info.getPackageName());
            }
        }
        showToast(context, "已经卸载，点击重新安装");
    }


    /**
     * The task is looked up again when the runnable runs. Listeners added between the post and the
     * run still receive the value, and a URL with no task gets nothing.
     */
    final void notifyProgress(final String url, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getTaskByUrl(url) != null) {
                    List<DownloadListener> downloadListenerList = getTaskByUrl(url).getListeners();
                    if (downloadListenerList != null) {
                        for (int i = 0; i < downloadListenerList.size(); i++) {
                            DownloadListener listener = downloadListenerList.get(i);
                            if (listener != null) {
                                listener.onProgress(progress);
                            }

                        }
                    }
                }


            }
        });


    }

    /**
     * 根据文件路径找到下载任务
     */
    private DownloadInfo findTaskByFilePath(String path) {
        // 查找任务
        Iterator<String> iterator = tasks.keySet().iterator();
        while (iterator.hasNext()) {
            String k = iterator.next();
            DownloadInfo info = tasks.get(k);
            // The separator prefix stops a match on a name that only shares its ending. For
            // example, path a.apk matches /x/apk/a.apk but not /x/apk/ba.apk. The first match in
            // map order is returned, or null if none matches.
            if (info.getFilePath() != null && info.getFilePath().endsWith(File.separator + path)) {
                return info;
            }
        }
        return null;
    }


    /**
     * 根据下载地址找到下载任务
     */
    final DownloadInfo getTaskByUrl(String downloadUrl) {
        // 查找任务
        Iterator<String> iterator = tasks.keySet().iterator();
        // Compares stored URLs rather than using the map key. Null entries and empty URLs are
        // skipped, and the first equal URL wins; null is returned if none is equal.
        while (iterator.hasNext()) {
            String k = iterator.next();
            DownloadInfo info = tasks.get(k);
            if (info == null) {
                continue;
            }
            if (TextUtils.isEmpty(info.getUrl())) {
                continue;
            }
            if (info.getUrl().equals(downloadUrl)) {
                return info;
            }
        }
        return null;
    }

    /**
     * 安装下载好的APK
     *
     * @param downloadFile 下载好的待安装文件
     */
    final void installApk(Context context, DownloadInfo info, File downloadFile) {
        // A file deleted since its download resets status to -1 so the next download() fetches it
        // again, and no installer is started.
        if (!downloadFile.exists()) {
            info.setStatus(-1);
            showToast(context, "安装包已经被删除,请点击重新下载");
            return;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the archive's manifest. sourceDir and publicSourceDir are pointed at the file so
        // that getApplicationLabel and loadIcon resolve the label and icon from this archive,
        // which is not installed.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(downloadFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = downloadFile.getAbsolutePath();
            appInfo.publicSourceDir = downloadFile.getAbsolutePath();

            String appName = pm.getApplicationLabel(appInfo).toString();
            String packageName = appInfo.packageName;  // 得到安装包名称
            info.setAppName(appName);
            // The package name stored here is what isAppInstalled, openApp and the file observer
            // later use to find the app.
            info.setPackageName(packageName);

            Drawable drawable = appInfo.loadIcon(pm);
            BitmapUtils.getInstance(context).updateText(appName, info.getUrl());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (drawable != null) {
                    BitmapUtils.getInstance(context).updateIcon(drawableToBitmap(drawable), info.getUrl());
                }

            }

        }
        Intent intent;
        Uri data;
        //android 7 之后 安装需要采用content Uri 启动activity 否则FileUri 启动Activity
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the host package name plus .fileprovider, and it must match a
            // FileProvider declared in the host manifest.
            data = androidx.core.content.FileProvider.
                    getUriForFile(context, context.getPackageName() + ".fileprovider", downloadFile);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            data = Uri.fromFile(downloadFile);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // NEW_TASK is required when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Other drawable types are drawn into an ARGB_8888 bitmap at their intrinsic size. Sizes of -1
     * (no intrinsic size) or 0 are raised to 1, because createBitmap rejects non-positive
     * dimensions.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Does nothing when the package name is empty or is the host app itself. A package with no
     * launch intent is treated as uninstalled and routed to notifyUninstalled.
     */
    final void openApp(Context context, DownloadInfo info) {
        PackageManager pm = context.getPackageManager();
        if (!TextUtils.isEmpty(info.getPackageName())) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return;
            }
            Intent appIntent = pm.getLaunchIntentForPackage(info.getPackageName());
            if (appIntent != null) {
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(appIntent);
            } else {

                notifyUninstalled(context, info);

            }
        }
    }

    /**
     * 下载视频
     */
    private void downloadVideo(Context context, DownloadInfo info) {
        // Same object as info, held under a final name for the anonymous runnables below.
        final DownloadInfo finalInfo = info;
        File dir;
        // Videos go to a videoDir folder under the external movies dir when one exists, otherwise
        // under internal files. The file is named from the URL with .mp4 appended.
        if (context.getExternalFilesDir(Environment
                .DIRECTORY_MOVIES) != null) {
            dir = new File(context.getExternalFilesDir(Environment
                    .DIRECTORY_MOVIES).getAbsolutePath(), "videoDir");
        } else {
            dir = new File(context.getFilesDir().getAbsolutePath(), "videoDir");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File downloadFile;
        String fileName = FileNameUtils.fromUrl(info.getUrl());
        LogUtil.d(logTag, "video url->" + info.getUrl());
        LogUtil.d(logTag, "video name->" + fileName);
        downloadFile = new File(dir.getAbsoluteFile(), fileName.trim() + ".mp4");
        // An existing file is reported as success without downloading again, and its status is set
        // to 2 on the handler thread.
        if (!downloadFile.exists()) {
            // Status 1 makes repeat download() calls attach to this run instead of starting
            // another.
            info.setStatus(1);
            info.setFilePath(downloadFile.getAbsolutePath());
            ThreadPool.get("downloadVideo").execute(() -> {
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                BufferedInputStream ins = null;
                FileOutputStream outStream = null;
                videoCount++;
                try {
                    int responseCode;
                    conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(900000);
                    conn.setDoInput(true);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "utf-8");
                    conn.setAllowUserInteraction(true);
                    responseCode = conn.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = conn.getInputStream();
                        conn.getContentLength();
                        ins = new BufferedInputStream(inputStream);
                        // Unlike the APK path, the file is opened only after a 200 response, so a
                        // failed response leaves no file behind.
                        outStream = new FileOutputStream(downloadFile);
                        byte[] buffer = new byte[8 * 1024];
                        int read;
                        // Videos report no progress; listeners hear only success or error.
                        while ((read = ins.read(buffer)) != -1) {
                            outStream.write(buffer, 0, read);
                        }
                        outStream.flush();
                        outStream.close();
                        // Closed streams are set to null so the finally block skips them.
                        outStream = null;
                        ins.close();
                        inputStream.close();
                        inputStream = null;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                finalInfo.setStatus(2);
                                List<DownloadListener> downloadListenerList = finalInfo.getListeners();
                                if (downloadListenerList != null) {
                                    for (int i = 0; i < downloadListenerList.size(); i++) {
                                        DownloadListener listener = downloadListenerList.get(i);
                                        if (listener != null) {
                                            listener.onSuccess(downloadFile.getAbsolutePath(), listener);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                finalInfo.setStatus(-1);
                                List<DownloadListener> downloadListenerList = finalInfo.getListeners();
                                if (downloadListenerList != null) {
                                    for (int i = 0; i < downloadListenerList.size(); i++) {
                                        DownloadListener listener = downloadListenerList.get(i);
                                        if (listener != null) {
                                            listener.onError("视频下载失败,ResponseCode=" + responseCode);
                                        }
                                    }
                                }
                            }
                        });

                    }
                } catch (final Exception e) {
                    // The partial file is deleted so the next request downloads again instead of
                    // treating it as complete.
                    e.printStackTrace();
                    downloadFile.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finalInfo.setStatus(-1);

                            List<DownloadListener> downloadListenerList = finalInfo.getListeners();
                            if (downloadListenerList != null) {
                                for (int i = 0; i < downloadListenerList.size(); i++) {
                                    DownloadListener listener = downloadListenerList.get(i);
                                    if (listener != null) {
                                        if (e != null) {
                                            listener.onError("视频下载异常" + e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    });
                } finally {
                    // Closes whatever is still open after an error or an early exit. Errors raised
                    // here are only printed.
                    try {
                        if (outStream != null) {
                            outStream.flush();
                            outStream.close();
                            outStream = null;
                        }
                        if (ins != null) {
                            ins.close();
                            ins = null;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                            inputStream = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(logTag, "----video exists-----");
                    finalInfo.setStatus(2);
                    List<DownloadListener> downloadListenerList = finalInfo.getListeners();
                    if (downloadListenerList != null) {

                        for (int i = 0; i < downloadListenerList.size(); i++) {
                            DownloadListener listener = downloadListenerList.get(i);
                            if (listener != null) {
                                listener.onSuccess(downloadFile.getAbsolutePath(), listener);
                            }
                        }
                    }


                }
            });
        }

    }


    /**
     * Posting lets pool threads such as DownloadTask call this, because a Toast needs a thread
     * with a Looper.
     */
    final void showToast(Context context, String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 下载文件
     */
    public void download(Context context, String downloadUrl, int type, DownloadListener listener) {
        // The map is keyed by the exact downloadUrl string. Status -1 means new or failed, 1 means
        // downloading, 2 means the file is on disk, and 3 means installed.
        DownloadInfo pInfo = tasks.get(downloadUrl);
        if (pInfo != null) {
            switch (pInfo.getStatus()) {
                // Installed: the listener is kept and told at once, then the app is launched.
                case 3:
                    // 应用已经安装
                    if (listener != null) {
                        pInfo.getListeners().add(listener);
                        if (listener instanceof InstallListener) {
                            ((InstallListener) listener).onInstalled(pInfo.getPackageName());
                        }

                    }
                    openApp(context, pInfo);
                    return;
                // The listener joins the running download and gets the last stored progress
                // immediately, and no second download starts.
                case 1:
                    // 添加监听，回调进度
                    if (listener != null) {
                        pInfo.getListeners().add(listener);
                        listener.onProgress(pInfo.getProgress());
                    }
                    return;
                case 2:
                    // 文件已经下载完成, 安装文件
                    if (listener != null) {
                        pInfo.getListeners().add(listener);
                    }
                    // When the stored file still exists, only the new listener gets onSuccess.
                    // Type 1 then opens or installs the app, and any other type just returns.
                    String downloadPath = pInfo.getFilePath();
                    // When the path is empty or the file has gone, control falls through to a
                    // fresh download of the matching type, reusing this DownloadInfo and all its
                    // listeners.
                    if (!TextUtils.isEmpty(downloadPath)) {
                        File downloadFile = new File(downloadPath);
                        if (downloadFile.exists()) {
                            if (listener != null) {
                                listener.onSuccess(downloadPath, listener);
                            }
                            if (pInfo.getType() == 1) {
                                BitmapUtils.getInstance(context).markDownloaded(downloadFile, pInfo.getUrl());
                                boolean installSuccess = AppUtils.isAppInstalled(context, pInfo.getPackageName());
                                if (installSuccess) {
                                    openApp(context, pInfo);

                                } else {
                                    installApk(context, pInfo, downloadFile);
                                }


                            }
                            return;
                        }
                    }
                    // 文件不存在，重新下载
                    if (pInfo.getType() == 0) {
                        downloadVideo(context, pInfo);
                        return;
                    }
                    startDownload(context, pInfo);
                    break;
                case -1:
                    // 重新下载
                    if (listener != null) {
                        pInfo.getListeners().add(listener);
                    }
                    if (pInfo.getType() == 0) {
                        downloadVideo(context, pInfo);
                        return;
                    }
                    startDownload(context, pInfo);
                    break;
            }
        } else {
            // 创建下载任务
            pInfo = new DownloadInfo();
            // A new task starts at status -1. Type 0 downloads a video and any other type goes to
            // the APK path.
            pInfo.setType(type);
            pInfo.setStatus(-1);
            if (listener != null) {
                pInfo.getListeners().add(listener);
            }
            pInfo.setUrl(downloadUrl);
            tasks.put(downloadUrl, pInfo);
            if (type == 0) {
                downloadVideo(context, pInfo);
                return;
            }
            startDownload(context, pInfo);
            return;
        }

    }

    /**
     * 移除任务的监听
     */
    public void removeListener(String downloadUrl, DownloadListener listener) {
        // Removes by equals from the task stored under this exact URL; an unknown URL is ignored.
        DownloadInfo info = tasks.get(downloadUrl);
        if (info != null) {
            List<DownloadListener> downloadListenerList = info.getListeners();
            if (downloadListenerList != null) {
                downloadListenerList.remove(listener);
            }
        }
    }

    /**
     * 是否存在对应的下载任务
     */
    public boolean hasTask(String downloadUrl) {
        // Uses the URL scan, not a map key lookup.
        return getTaskByUrl(downloadUrl) != null;
    }


    /**
     * 主动轮询进度
     */
    public void pollProgress(final String url, final ProgressListener listener) {
        if (getTaskByUrl(url) != null) {
            // Each call creates its own Timer, which starts at once and repeats with a fixed 200
            // ms delay. Two calls for one URL run two pollers.
            Timer timer = new Timer();
            // 200毫秒进行一次查询
            timer.schedule(new ProgressPollTask(this, listener, url), 0, 200);
        } else {
            Log.i(logTag, "APK Download not start");
        }
    }


    /**
     * The URL must already be in the map. Status -1 makes the next download() for it start again.
     */
    public void markFailed(String downloadUrl) {
        tasks.get(downloadUrl).setStatus(-1);
    }

    /**
     * Each onSuccess call in this package passes the listener itself as the second argument.
     * Callbacks posted through mainHandler arrive on its thread, while early failures and cached
     * results in download() arrive on the caller's thread.
     */
    public interface DownloadListener {
        /**
         * 下载成功，path是安装文件或者是下载的视频文件路径
         */
        void onSuccess(String path, DownloadListener downloadListener);

        /**
         * 下载进度回调
         */
        void onProgress(int progress);

        /**
         * 下载失败
         */
        void onError(String errorMessage);
    }

    /**
     * The extra callbacks are reached only through instanceof checks, in notifyInstalled,
     * notifyUninstalled and the installed case of download().
     */
    public interface InstallListener extends DownloadListener {
        /**
         * 已经卸载
         */
        void onUninstalled(String pkg);

        /**
         * 已经安装
         */
        void onInstalled(String pkg);
    }

    /**
     * Used only by pollProgress, and it receives values on the main handler's thread.
     */
    public interface ProgressListener {
        /**
         * 进度回调
         */
        void onProgress(int progress);
    }

}

package com.fenvirix.appunion.sdk.newapi;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务: 地址, 类型(0=视频,1=APK), 状态(-1=失败/未开始,1=下载中,2=已下载,3=已安装), 进度和监听
 */
class DownloadInfo {
    private String url;
    private int type;
    private int status;
    private int progress;
    private String filePath;
    private String packageName;
    private String appName;
    private final List<NativeDownloader.DownloadListener> listeners = new ArrayList<>();

    String getUrl() { return url; }

    void setUrl(String url) { this.url = url; }

    int getType() { return type; }

    void setType(int type) { this.type = type; }

    int getStatus() { return status; }

    void setStatus(int status) { this.status = status; }

    int getProgress() { return progress; }

    void setProgress(int progress) { this.progress = progress; }

    String getFilePath() { return filePath; }

    void setFilePath(String filePath) { this.filePath = filePath; }

    String getPackageName() { return packageName; }

    void setPackageName(String packageName) { this.packageName = packageName; }

    void setAppName(String appName) { this.appName = appName; }

    List<NativeDownloader.DownloadListener> getListeners() { return listeners; }
}

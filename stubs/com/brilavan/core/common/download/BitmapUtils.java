// Stand-in for the outside ad SDK's download notification (com.brilavan): it keeps, per download URL, the text and the
// progress that the SDK would show in its notification; it shows nothing.
package com.brilavan.core.common.download;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BitmapUtils {
    private static BitmapUtils instance;
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, Integer> progress = new HashMap<>();

    public static synchronized BitmapUtils getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    public void show(String title, String text, String url, int icon, int type) {
        texts.put(url, text);
        progress.put(url, 0);
    }

    public void updateProgress(int value, String url) {
        progress.put(url, value);
    }

    public void updateText(String text, String url) {
        texts.put(url, text);
    }

    public void updateIcon(Bitmap icon, String url) {
    }

    public void markDownloaded(File file, String url) {
        progress.put(url, 100);
    }

    public String getText(String url) {
        return texts.get(url);
    }

    public Integer getProgress(String url) {
        return progress.get(url);
    }
}

// Stand-in for the outside ad SDK's file-name helper (com.brilavan): a download's file name from its URL.
package com.brilavan.core.common.utils;

import android.net.Uri;

public class FileNameUtils {
    /** The URL's last path segment without its extension, else the URL's hash. */
    public static String fromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            return Integer.toHexString(url.hashCode());
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}

// Stand-in for the outside ad SDK's second native ad data form (com.brilavan): the placeholder ad of NativeData under
// the names the native views read; a registered view's clicks are taken (no ad network to report them to).
package com.brilavan.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.brilavan.ad.common.ADParam;

import java.util.List;

public class NativeData2 extends NativeData {
    public NativeData2(ADParam param) {
        super(param);
    }

    public ADParam getADParam() {
        return param;
    }

    public List<String> getImageList() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdMark() {
        return null;
    }

    public void registerView(ViewGroup root, List<View> clickViews, ViewGroup.LayoutParams params) {
    }
}

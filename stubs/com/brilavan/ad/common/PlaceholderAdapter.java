// Stand-in for an ad platform adapter of the outside ad SDK (com.brilavan), named in assets/wbADFiles/placeholder.xml.
// No ad network: a load hands back one placeholder ad at once (native types: NativeData2 with the position's name as
// title and a solid-colour image); an open shows the placeholder image in the position's layer.
package com.brilavan.ad.common;

import android.widget.ImageView;

import com.brilavan.ad.nat.NativeData2;

public class PlaceholderAdapter extends BaseAdapter {
    @Override
    public String getName() {
        return "Placeholder";
    }

    @Override
    public void loadAD(ADParam param) {
        String type = param.getType();
        if (type.equals("msg") || type.equals("yuans") || type.contains("nat")) {
            param.onNativeDataLoaded(new NativeData2(param));
        }
        param.setStatusLoadSuccess();
    }

    @Override
    public void openAD(ADParam param, ADContainer container) {
        ImageView view = new ImageView(container.getActivity());
        view.setImageBitmap(param.getImage());
        container.addADView(view, param.getPositionName());
        param.onADShow();
    }
}

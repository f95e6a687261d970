// Stand-in base of the outside ad SDK's native views (com.brilavan): shows the placeholder ad (its image and title) and
// hands itself to the container under a layer name.
package com.brilavan.ad.nat;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavan.ad.common.ADContainer;

public class NativePlaceholderView extends NativeAdBaseView {
    public NativePlaceholderView(Context context, NativeData2 data) {
        super(context, data);
    }

    void render(String layer, ADContainer container) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(nativeData.getImageBitmap());
        column.addView(image);
        TextView title = new TextView(getContext());
        title.setText(nativeData.getTitle());
        column.addView(title);
        addView(column);
        container.addADView(this, layer);
    }
}

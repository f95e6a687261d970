// Stand-in for the outside ad SDK's ripple button (com.brilavan): a text button in the given colour; no ripple is
// drawn.
package com.brilavan.ad.nat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DYButtonView extends TextView {
    public DYButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonColor(int color) {
        setBackgroundColor(color);
    }

    public void setRipplesColor(int color) {
    }
}

package com.brilavan.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ad.sdk.nat.res.R;

/**
 * Text-style native ad view that inflates its layout in initView and fills it from a NativeData2
 * in bindData. Missing fields hide their views, and the image loads asynchronously. The close
 * button runs the base teardown and then an extra text-view listener.
 */
public class NativeAdTextView extends NativeAdBaseView {
    private ImageView closeButton;
    private TextView titleView;
    private TextView descView;
    private ImageView imageView;
    private ImageView iconView;
    private TextView badgeView;
    private TextView buttonView;
    private ClickCloseListener closeListener2;

    public NativeAdTextView(Context context) {
        super(context, null);
    }

    /**
     * hasLabel controls whether the badge is shown with the button text. hasCloseButton controls
     * whether the close icon is visible.
     */
    public void bindData(final NativeData2 data, boolean hasLabel, boolean hasCloseButton) {
        nativeData = data;
        adParam = data.getADParam();
        if (data.getTitle() != null) {
            titleView.setText(data.getTitle());
        }else {
            // Each optional text view is hidden when its value is null. An empty string is still
            // shown.
            titleView.setVisibility(GONE);
        }

        if (data.getDesc() != null) {
            descView.setText(data.getDesc());
        }else {
            descView.setVisibility(GONE);
        }

        if (data.getLabel() != null) {
            // The label value goes into the view named buttonView, while the button text goes to
            // the badge below.
            buttonView.setText(data.getLabel());
        }else {
            buttonView.setVisibility(GONE);
        }

        // The image view stays hidden when there is no URL or the load fails, so no empty frame
        // remains.
        if (data.getImageUrl() != null) {
            com.brilavan.core.common.image.ImageLoader.getInstance().loadImage(getContext(),data.getImageUrl(),new com.brilavan.core.common.image.ImageLoader.Callback() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    // The bitmap is stored in the base field so close can release the reference.
                    NativeAdTextView.this.bitmap = bitmap;
                    imageView.setImageBitmap(bitmap);
                }

                @Override
                public void onFail(String url, String errorMessage) {
                    imageView.setVisibility(GONE);
                }
            });
        }else {
            imageView.setVisibility(GONE);
        }
        if (data.getIconBitmap() != null) {
            iconView.setImageBitmap(data.getIconBitmap());
        }
        // The badge is only ever made visible here and never hidden, so it keeps its
        // layout-defined visibility otherwise.
        if(hasLabel && data.getButtonText()!=null){
            badgeView.setVisibility(VISIBLE);
            badgeView.setText(data.getButtonText());
        }
        data.setDataListener(new NativeData.DataListener() {
        });
        closeButton.setVisibility(hasCloseButton ? VISIBLE : GONE);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Attaches the inflated layout directly to this view, so findViewById below can locate its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.native_text_ad , this, true);
        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.desc);
        badgeView= findViewById(R.id.badge);
        buttonView = (TextView) findViewById(R.id.label);
        imageView = (ImageView) findViewById(R.id.image);
        iconView =  findViewById(R.id.icon);
        closeButton = (ImageView) findViewById(R.id.close);
    }

    @Override
    public void close() {
        // Base teardown first, then the optional extra listener.
        super.close();
        if(closeListener2 !=null){
            closeListener2.onCloseClick();
        }
    }
    @Deprecated
    public void setClickCloseListener(ClickCloseListener listener2){
        this.closeListener2 = listener2;
    }

    public interface ClickCloseListener{
        public void onCloseClick();
    }
}

/*
 * Card-style native ad view that inflates a card layout and fills it from a NativeData2 in
 * bindData. The main image comes from the loader, or from the passed icon bitmap when there is no
 * URL or loading fails, and it is redrawn with rounded corners and a white border. A cover image
 * and an optional media view are sized from the screen width. Closing runs the base teardown and
 * then a separate card-specific listener.
 */
package com.brilavan.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavan.ad.common.AdDispatchManager;

import ad.sdk.nat.res.R;

public class NativeAdCardView extends NativeAdBaseView {
    private TextView titleView;
    private TextView descView;
    private ImageView mainImageView;
    private TextView labelView;
    private ImageView iconView;
    private TextView downloadButton;
    private ImageView closeView;
    private FrameLayout videoContainer;
    private ClickCloseListener closeListener3;
    private ImageView coverImage;


    public NativeAdCardView(Context context) {
        // A null data argument is passed, so nativeData and adParam stay null until bindData sets
        // them.
        super(context, null);
    }

    // Scales the source to the given size and draws it with rounded corners and an optional white border.
    private Bitmap createRoundedBitmap(Bitmap source, int width, int height, int radius, int strokeWidth) {
        // The width and height must be positive pixel sizes, because Bitmap.createBitmap throws
        // otherwise. Wrap-content or match-parent layout params are negative values and would
        // fail.
        if (source == null) {
            return null;
        }
        int sh = source.getHeight();
        // The source is stretched independently on each axis, without keeping its aspect ratio.
        // For example, a 200x100 source drawn at 400x300 gets scale factors of 2 and 3.
        float scaleWidth = ((float) width * 1) / source.getWidth();
        float scaleHeight = ((float) height * 1) / sh;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats the edge pixels if the inset rectangle reaches past the scaled image.
        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        // The shape is inset by strokeWidth on each side, and the stroke below is centered on that
        // same edge. Half of the border overlaps the image, and a margin of half the stroke width
        // is left transparent.
        RectF oval = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        canvas.drawRoundRect(oval, radius, radius, paint);

        if(strokeWidth > 0){
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(oval, radius, radius, strokePaint);
        }
        return result;
    }


    /**
     * The data argument must be a NativeData2, because the cast below throws otherwise. The icon
     * bitmap is used as the fallback main image and as the cover image.
     */
    public void bindData(NativeData data, final Bitmap iconBitmap) {
        // A 10dp corner radius is used for the main image; the cover uses 5dp. Both borders are
        // 1dp.
        int radius = com.brilavan.core.common.view.DisplayUtil.dp2px(AdDispatchManager.getInstance().getApplication(),10);
        nativeData = (NativeData2) data;
        adParam = nativeData.getADParam();

        if (data.getImageUrl() != null) {
            com.brilavan.core.common.image.ImageLoader.getInstance()
                    .loadImage(getContext(), data.getImageUrl(),
                            new com.brilavan.core.common.image.ImageLoader.Callback() {
                                @Override
                                public void onFail(String url, String errorMessage) {
                                    // If the URL fails to load, the main image falls back to the
                                    // icon bitmap with the same rounding.
                                    mainImageView.setImageBitmap(createRoundedBitmap(iconBitmap,mainImageView.getLayoutParams().width,mainImageView.getLayoutParams().height,radius, com.brilavan.core.common.view.DisplayUtil.dp2px(
                                            AdDispatchManager.getInstance().getApplication(),1)));
                                }
                                @Override
                                public void onSuccess(String url, Bitmap bitmap){
                                    // The loaded bitmap is kept in the base field so close can
                                    // drop the reference.
                                    NativeAdCardView.this.bitmap = bitmap;
                                    mainImageView.setImageBitmap(createRoundedBitmap(bitmap,mainImageView.getLayoutParams().width,mainImageView.getLayoutParams().height,radius, com.brilavan.core.common.view.DisplayUtil.dp2px(
                                            AdDispatchManager.getInstance().getApplication(),1)));
                                }

                            });
        } else {

            mainImageView.setImageBitmap(createRoundedBitmap(iconBitmap,mainImageView.getLayoutParams().width,mainImageView.getLayoutParams().height,radius, com.brilavan.core.common.view.DisplayUtil.dp2px(AdDispatchManager.getInstance().getApplication(),1)));
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)coverImage.getLayoutParams();
        // The cover is 90% of the screen width in a 16:9 ratio. For example, a 1080px screen gives
        // 972 by 546 (972*9/16 = 546.75, truncated).
        params.width= com.brilavan.core.common.utils.ScreenInfo.from(AdDispatchManager.getInstance().getApplication()).getWidth()*9/10;
        params.height = params.width*9/16;
        coverImage.setLayoutParams(params);
        coverImage.setImageBitmap(createRoundedBitmap(iconBitmap,params.width,params.height,com.brilavan.core.common.view.DisplayUtil.dp2px(
                AdDispatchManager.getInstance().getApplication(),5),com.brilavan.core.common.view.DisplayUtil.dp2px(
                AdDispatchManager.getInstance().getApplication(),1)));


        try{
            View mediaView = data.getMediaView();
            if(mediaView !=null) {
                // A View can have only one parent, so the media view is detached from any earlier
                // container before it is added here.
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                // The media view is sized to match the cover, so the video takes the cover's
                // place.
                FrameLayout.LayoutParams videoparams = new FrameLayout.LayoutParams(params.width, params.height);
                data.getMediaView().setBackgroundColor(AdDispatchManager.getInstance().getApplication().getResources().getColor(R.color.video_background));
                videoContainer.addView(mediaView, videoparams);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }

        iconView.setImageBitmap(data.getIconBitmap());

        titleView.setText(data.getTitle()!=null? data.getTitle():"");

        descView.setText(data.getDesc()!=null? data.getDesc():"");
        if (data.getLabel() != null) {
            labelView.setText(data.getLabel());
        } else {
            // The label is hidden rather than shown empty when the ad has none.
            labelView.setVisibility(View.GONE);
        }
        // An empty or null button text is replaced by a built-in default label.
        downloadButton.setText(TextUtils.isEmpty(data.getButtonText()) ?"立即下载": data.getButtonText());
        ViewGroup.LayoutParams btnParams = downloadButton.getLayoutParams();
        // The button is stretched to 80% of the screen width; for example, 1080px gives 864px.
        btnParams.width = com.brilavan.core.common.utils.ScreenInfo.from(AdDispatchManager.getInstance().getApplication()).getWidth() * 8 / 10;
        downloadButton.setLayoutParams(btnParams);

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

    }


    @Override
    protected void initView() {
        // Uses the context field, which the base constructor assigns before it calls this method.
        LayoutInflater.from(context).inflate(R.layout.native_card_ad, this);
        mainImageView = (ImageView) findViewById(R.id.image);
        coverImage = (ImageView) findViewById(R.id.cover);
        videoContainer = (FrameLayout)findViewById(R.id.video_container);
        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.desc);
        labelView = (TextView) findViewById(R.id.label);
        downloadButton = (TextView) findViewById(R.id.download_button);
        iconView = (ImageView) findViewById(R.id.icon);
        closeView = (ImageView) findViewById(R.id.close);
    }

    @Override
    public void close() {
        // The base teardown runs first, so this listener fires after the view is already detached
        // and the data destroyed.
        super.close();
        if(closeListener3 !=null){
            closeListener3.onCloseClick();
        }
    }
    @Deprecated
    public void setClickCloseListener(NativeAdCardView.ClickCloseListener listener3){
        this.closeListener3 = listener3;
    }

    public interface ClickCloseListener{
        public void onCloseClick();
    }
}

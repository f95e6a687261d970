/*
 * Gives named constants to the view IDs of the photo screens, each copied from the generated R.id
 * class rather than written as a number, so the values follow the resource build. The list mixes
 * preview and overlay views (preview, focus ring, flash overlay, thumbnail), buttons (flash,
 * switch, shutter, back, ratio, timer, HDR, gallery, capture), and many adjustment seek bars. No
 * constant depends on another, and nothing here reads or changes views; callers pass these IDs to
 * view lookups.
 */
package com.mc.cpyr.module_photo;

/**
 * 拍照模块控件ID
 */
public final class PhotoIdsMain {
    public static final int CAMERA_PREVIEW = R.id.cameraPreview;
    public static final int FLASH_BUTTON = R.id.flashButton;
    public static final int SWITCH_BUTTON = R.id.switchButton;
    public static final int SHUTTER_BUTTON = R.id.shutterButton;
    public static final int BACK_BUTTON = R.id.backButton;
    public static final int TITLE_VIEW = R.id.titleView;
    /**
     * The seek bar constants (size, contrast, brightness, saturation, edge, sharpen, vignette,
     * color, threshold, noise) are spread through the list rather than grouped together.
     */
    public static final int SIZE_SEEKBAR = R.id.sizeSeekBar;
    public static final int BOTTOM_BAR = R.id.bottomBar;
    public static final int CONTRAST_SEEKBAR = R.id.contrastSeekBar;
    public static final int PREVIEW_CONTAINER = R.id.previewContainer;
    public static final int BRIGHTNESS_SEEKBAR = R.id.brightnessSeekBar;
    public static final int SATURATION_SEEKBAR = R.id.saturationSeekBar;
    public static final int RATIO_LABEL = R.id.ratioLabel;
    public static final int ROOT_LAYOUT = R.id.rootLayout;
    public static final int RATIO_BUTTON = R.id.ratioButton;
    public static final int EDGE_SEEKBAR = R.id.edgeSeekBar;
    public static final int SHARPEN_SEEKBAR = R.id.sharpenSeekBar;
    public static final int TIMER_BUTTON = R.id.timerButton;
    public static final int GRID_TOGGLE = R.id.gridToggle;
    public static final int HDR_BUTTON = R.id.hdrButton;
    public static final int THUMBNAIL_VIEW = R.id.thumbnailView;
    public static final int FOCUS_RING = R.id.focusRing;
    public static final int VIGNETTE_SEEKBAR = R.id.vignetteSeekBar;
    public static final int GALLERY_BUTTON = R.id.galleryButton;
    public static final int COLOR_SEEKBAR = R.id.colorSeekBar;
    public static final int PREVIEW_IMAGE = R.id.previewImage;
    public static final int THRESHOLD_SEEKBAR = R.id.thresholdSeekBar;
    public static final int NOISE_SEEKBAR = R.id.noiseSeekBar;
    public static final int FLASH_OVERLAY = R.id.flashOverlay;
    public static final int ZOOM_BAR = R.id.zoomBar;
    public static final int MENU_ROOT = R.id.menuRoot;
    public static final int CAPTURE_FAB = R.id.captureFAB;
}

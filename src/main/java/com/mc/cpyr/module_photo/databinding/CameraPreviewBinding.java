package com.mc.cpyr.module_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mc.cpyr.module_photo.R;

/** Binding of camera_preview: the preview's container, the title and the camera page's buttons. */
public class CameraPreviewBinding implements ViewBinding {
    private final View root;
    public final FrameLayout previewContainer;
    public final TextView titleText;
    public final View backButton;
    public final View stateButton;
    public final View switchCameraButton;
    public final View albumButton;
    public final View captureButton;
    public final View adjustButton;
    public final SeekBar adjustSeekBar;

    private CameraPreviewBinding(View root) {
        this.root = root;
        previewContainer = root.findViewById(R.id.previewContainer);
        titleText = root.findViewById(R.id.titleText);
        backButton = root.findViewById(R.id.backButton);
        stateButton = root.findViewById(R.id.stateButton);
        switchCameraButton = root.findViewById(R.id.switchCameraButton);
        albumButton = root.findViewById(R.id.albumButton);
        captureButton = root.findViewById(R.id.captureButton);
        adjustButton = root.findViewById(R.id.adjustButton);
        adjustSeekBar = root.findViewById(R.id.adjustSeekBar);
    }

    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CameraPreviewBinding(inflater.inflate(R.layout.camera_preview, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package com.mc.cpyr.module_photo.databinding;

import android.view.View;
import android.widget.TextView;

import app.photo.PictureActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.mc.cpyr.module_photo.R;

/** Binding of activity_picture: the photo, the back and continue buttons bound to the page's actions. */
public class PhotoBinding extends ViewsBinding {
    public final PhotoView pictureView;
    public final TextView edit;
    private final View back;
    private PictureActivity.PictureActions actions;

    public PhotoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        pictureView = root.findViewById(R.id.pictureView);
        edit = root.findViewById(R.id.edit);
        back = root.findViewById(R.id.back);
    }

    public PictureActivity.PictureActions getActions() {
        return actions;
    }

    public void setActions(PictureActivity.PictureActions actions) {
        this.actions = actions;
        back.setOnClickListener(v -> actions.onBackClick());
        edit.setOnClickListener(v -> actions.onExitClick());
    }
}

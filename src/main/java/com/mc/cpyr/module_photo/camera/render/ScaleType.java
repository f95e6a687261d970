package com.mc.cpyr.module_photo.camera.render;

/** How the camera picture fits the view: whole inside it, or cropped to fill it. */
public enum ScaleType {
    CENTER_INSIDE, CENTER_CROP
}

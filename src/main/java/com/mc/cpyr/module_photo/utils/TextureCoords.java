package com.mc.cpyr.module_photo.utils;

/** The full-screen quad: vertex positions and texture coordinates, as triangle strips. */
public final class TextureCoords {
    public static final float[] CUBE_VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    public static final float[] VERTEX_COORDS = CUBE_VERTICES;
    public static final float[] COORDS = CUBE_VERTICES;
    public static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
}

// Stand-in for CameraX 1.0 alpha (androidx.camera:camera-core, not served here): the camera device is not rebuilt.
package androidx.camera.core;

import android.util.Size;

/** Stand-in: which camera a preview uses and at what size. */
public final class PreviewConfig {
    final CameraX.LensFacing lensFacing;
    final Size resolution;

    private PreviewConfig(CameraX.LensFacing lensFacing, Size resolution) {
        this.lensFacing = lensFacing;
        this.resolution = resolution;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private Size resolution;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(lensFacing, resolution);
        }
    }
}

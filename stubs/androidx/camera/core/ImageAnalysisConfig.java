// Stand-in for CameraX 1.0 alpha (androidx.camera:camera-core, not served here): the camera device is not rebuilt.
package androidx.camera.core;

import android.util.Size;

/** Stand-in: which camera an analysis uses, at what size and how it reads images. */
public final class ImageAnalysisConfig {
    final CameraX.LensFacing lensFacing;

    private ImageAnalysisConfig(CameraX.LensFacing lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setImageReaderMode(ImageAnalysis.ImageReaderMode mode) {
            return this;
        }

        public ImageAnalysisConfig build() {
            return new ImageAnalysisConfig(lensFacing);
        }
    }
}

// Stand-in for CameraX 1.0 alpha (androidx.camera:camera-core, not served here): the camera device is not rebuilt.
package androidx.camera.core;

/** Stand-in: an image analysis use case (no images come, there is no camera). */
public final class ImageAnalysis extends UseCase {
    public enum ImageReaderMode { ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE }

    public ImageAnalysis(ImageAnalysisConfig config) {
        lensFacing = config.lensFacing;
    }
}

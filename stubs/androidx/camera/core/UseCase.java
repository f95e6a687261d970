// Stand-in for CameraX 1.0 alpha (androidx.camera:camera-core, not served here): the camera device is not rebuilt.
package androidx.camera.core;

/** Stand-in: a use case that {@link CameraX} binds to a lifecycle. */
public abstract class UseCase {
    CameraX.LensFacing lensFacing;
}

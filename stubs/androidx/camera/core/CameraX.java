// Stand-in for CameraX 1.0 alpha (androidx.camera:camera-core, not served here): the camera device is not rebuilt.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: binding hands each preview a fresh output texture (no frames come, there is no camera);
 * unbinding forgets the use cases.
 */
public final class CameraX {
    public enum LensFacing { FRONT, BACK }

    private static final List<UseCase> BOUND = new ArrayList<>();

    private CameraX() {
    }

    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            BOUND.add(useCase);
            if (useCase instanceof Preview) {
                ((Preview) useCase).deliverOutput();
            }
        }
    }

    public static void unbindAll() {
        BOUND.clear();
    }

    public static boolean isBound(UseCase useCase) {
        return BOUND.contains(useCase);
    }

    public static String getCameraWithLensFacing(LensFacing lensFacing) {
        return lensFacing == LensFacing.BACK ? "0" : "1";
    }
}

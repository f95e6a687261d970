/*
 * Stand-in for the image compressor library's listener (Luban, not served on Maven Central).
 */
package photo.compress.engine;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

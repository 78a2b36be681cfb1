// Stands in for Luban (top.zibin:Luban:1.1.8), which Maven Central does not serve.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread when compression starts, and then of its file or its error. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

/*
 * Stand-in for MMKV, whose store is native code that cannot load on the JVM. initialize creates
 * the root folder and returns it; with no native library, nothing is handed to the loader.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    public static String initialize(Context context, String rootDir, LibLoader loader) {
        new File(rootDir).mkdirs();
        return rootDir;
    }
}

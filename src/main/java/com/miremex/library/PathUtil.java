/*
 * Returns the external storage root path ending in a separator, so file names can be appended
 * directly.
 */
package com.miremex.library;

import android.os.Environment;

import java.io.File;

public class PathUtil {

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}

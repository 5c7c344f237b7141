/*
 * Stand-in for PictureSelector's PictureFileUtils: deleteCacheDirFile removes the files in the
 * picker's cache folder (<cache dir>/picture_cache, where crop and compress outputs belong; the
 * stand-in makes none). The gallery folder is never touched.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_cache").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}

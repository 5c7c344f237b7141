package apphost;

import com.luck.picture.lib.stub.PickerActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Part of the Android host (not a test): the `put FILE [FRAME]` action, a picture or video landing
 * in the device's gallery. A phone decodes a video's frames; here nothing can, so the picture
 * FRAME, if given, is what the video shows (what MediaMetadataRetriever gives of it).
 */
final class Gallery {
    private Gallery() {
    }

    static void put(String file, String frame) throws java.io.IOException {
        File src = new File(file);
        File dest = new File(PickerActivity.galleryDir(RuntimeEnvironment.getApplication()), src.getName());
        Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (!frame.isEmpty()) {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(frame);
            if (bitmap == null) throw new java.io.IOException("not a picture: " + frame);
            // at 1 µs: the time getFrameAtTime() asks for
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(dest.getAbsolutePath(), 1, bitmap);
        }
        System.out.println("(in the gallery: " + dest + ")");
    }
}

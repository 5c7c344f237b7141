package apphost;

import com.luck.picture.lib.stub.PickerActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Part of the Android host (not a test): the `put FILE` action, a picture landing in the device's gallery. */
final class Gallery {
    private Gallery() {
    }

    static void put(String file) throws java.io.IOException {
        File src = new File(file);
        File dest = new File(PickerActivity.galleryDir(RuntimeEnvironment.getApplication()), src.getName());
        Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.out.println("(in the gallery: " + dest + ")");
    }
}

package apphost;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Android host (not a test): on a phone a SoundPool tells its listener when a sound
 * has loaded and plays it aloud; Robolectric's never finishes loading. This shadow finishes each
 * load of a resource on the main looper and keeps the names of the sounds played, which the screen
 * shows. Named in robolectric.properties.
 */
@Implements(SoundPool.class)
public class PlatformSoundPool extends ShadowSoundPool {
    private static final List<String> played = new ArrayList<>();
    private final SparseArray<String> names = new SparseArray<>();

    /** The sounds played since the last call, by resource name. */
    static synchronized List<String> takePlayed() {
        List<String> out = new ArrayList<>(played);
        played.clear();
        return out;
    }

    @Implementation
    @Override
    protected int load(Context context, int resId, int priority) {
        int id = super.load(context, resId, priority);
        names.put(id, context.getResources().getResourceEntryName(resId));
        new Handler(Looper.getMainLooper()).post(() -> notifyResourceLoaded(resId, true));
        return id;
    }

    @Implementation
    @Override
    protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
        synchronized (PlatformSoundPool.class) {
            played.add(names.get(soundID, String.valueOf(soundID)));
        }
        return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
    }
}

package com.ixvatro.android.circle.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the head of each feed video into the cache folder ahead of playback, one at a time on a
 * background thread. Local files and videos already fetched or queued are skipped.
 */
public class PreloadManager {
    /**
     * Bytes fetched per video, enough for the player to start at once.
     */
    private static final int PRELOAD_LENGTH = 512 * 1024;
    private static PreloadManager mInstance;

    private final File mCacheDir;
    private final OkHttpClient mClient = new OkHttpClient();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "video-preload");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Set<String> mQueued = new HashSet<>();

    public static synchronized PreloadManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PreloadManager(context.getApplicationContext());
        }
        return mInstance;
    }

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-preload");
    }

    /**
     * position is the item's place in the feed; tasks run in the order they are added.
     */
    public synchronized void addPreloadTask(final String url, int position) {
        if (url == null || !url.startsWith("http") || !mQueued.add(url)) {
            return;
        }
        final File file = getCacheFile(url);
        if (file.exists()) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                preload(url, file);
            }
        });
    }

    /**
     * Where the head of url is kept.
     */
    public File getCacheFile(String url) {
        return new File(mCacheDir, Integer.toHexString(url.hashCode()) + ".part");
    }

    private void preload(String url, File file) {
        Request request = new Request.Builder().url(url)
                .header("Range", "bytes=0-" + (PRELOAD_LENGTH - 1)).build();
        File tmp = new File(file.getPath() + ".tmp");
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            mCacheDir.mkdirs();
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                while (total < PRELOAD_LENGTH && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
            }
            tmp.renameTo(file);
        } catch (Exception e) {
            // A video that cannot be fetched now is simply streamed when it plays.
            tmp.delete();
            synchronized (this) {
                mQueued.remove(url);
            }
        }
    }
}

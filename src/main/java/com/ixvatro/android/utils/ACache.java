/*
 * Stores each key as one file named by the key's hash code, writing through a temporary file and
 * renaming it into place. Text and serialized objects share that file, so the reader must match
 * the writer: put(String) pairs with getAsString and put(Serializable) with getAsObject. Every
 * public method is synchronized on the instance returned by get.
 */
package com.ixvatro.android.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A small key-value disk cache: one file per key under the app's files dir, so it survives
 * restarts and BCToolsUtil.clearAllCache (which empties the cache dirs). Strings are stored as
 * UTF-8 text, other values with Java serialization.
 */
public class ACache {

    private static final String TAG = "ACache";
    private static final String DIR_NAME = "ACache";

    private static ACache sInstance;

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getFilesDir(), DIR_NAME);
        // A new instance is built only when the files dir differs from the cached one.
        if (sInstance == null || !sInstance.mDir.equals(dir)) {
            sInstance = new ACache(dir);
        }
        return sInstance;
    }

    public synchronized void put(String key, String value) {
        if (value == null) {
            // Storing null deletes the entry.
            remove(key);
            return;
        }
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A String argument resolves to the text overload, as String is more specific than
     * Serializable.
     */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
            out.flush();
            write(key, bytes.toByteArray());
        } catch (IOException e) {
            Log.e(TAG, "put " + key, e);
        }
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public synchronized String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Returns null when nothing is stored under key or the stored object can no longer be read.
     */
    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            Log.e(TAG, "getAsObject " + key, e);
            return null;
        }
    }

    /**
     * Returns true when an entry was deleted.
     */
    public synchronized boolean remove(String key) {
        // False when no file existed for key.
        return file(key).delete();
    }

    private File file(String key) {
        // Example: key "a" maps to file "97"; keys with equal hash codes share one entry.
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data) {
        // Recreates the dir in case it was removed after construction.
        mDir.mkdirs();
        File tmp = new File(mDir, key.hashCode() + ".tmp");
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
            out.write(data);
        } catch (IOException e) {
            Log.e(TAG, "put " + key, e);
            tmp.delete();
            return;
        }
        File target = file(key);
        // The old entry is deleted only after the new bytes are fully written, so a failed write
        // leaves it in place.
        target.delete();
        if (!tmp.renameTo(target)) {
            Log.e(TAG, "put " + key + ": rename failed");
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            return data;
        } catch (IOException e) {
            Log.e(TAG, "get " + key, e);
            return null;
        }
    }
}

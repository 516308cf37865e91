/*
 * Writes and reads each key's file with ObjectOutputStream and ObjectInputStream. fileOf is the
 * one place that maps a key to its file, and LoadCallback is how a load reports back.
 */
package com.lansator.bst.common.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps Serializable objects in files under the app's files directory, one file per key. Reads
 * and writes run on one background thread, in call order; load results arrive on the main thread.
 */
public final class ObjectCache {

    private static final String DIR = "object_cache";
    /**
     * Because there is only one thread, a load queued after a save of the same key sees the file
     * that save wrote.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ObjectCache() {
    }

    public static void save(Context context, final Serializable obj, String key) {
        // The file is resolved before queuing, so the task keeps only the File and not the
        // Context.
        final File file = fileOf(context, key);
        IO.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Creates the cache directory on first use. The result is ignored, since it is
                    // false when the directory already exists.
                    file.getParentFile().mkdirs();
                    ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
                    try {
                        out.writeObject(obj);
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    // A failed write deletes the file, so a later load reports onFailure instead
                    // of reading a partial object.
                    file.delete();
                }
            }
        });
    }

    public static void load(Context context, String key, final LoadCallback callback) {
        final File file = fileOf(context, key);
        IO.execute(new Runnable() {
            @Override
            public void run() {
                Object obj = null;
                boolean ok = false;
                // When there is no file, ok stays false and the callback gets onFailure.
                if (file.exists()) {
                    try {
                        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                        try {
                            obj = in.readObject();
                            // A saved null reads back as onLoaded(null), not as onFailure.
                            ok = true;
                        } finally {
                            in.close();
                        }
                    } catch (Exception e) {
                        // Any error while opening or reading, such as a damaged file or an unknown
                        // class, ends in onFailure.
                        ok = false;
                    }
                }
                final Object result = obj;
                final boolean loaded = ok;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded) {
                            callback.onLoaded(result);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }

    private static File fileOf(Context context, String key) {
        return new File(new File(context.getApplicationContext().getFilesDir(), DIR), key);
    }

    /**
     * onLoaded gets the stored object; onFailure runs when nothing is stored or it cannot be read.
     */
    public interface LoadCallback {
        void onLoaded(Object obj);

        void onFailure();
    }
}

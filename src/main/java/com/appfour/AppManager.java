package com.appfour;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Holds the application Context and the bitmap caches that ImageLoadTask reads and fills: a
 * memory cache keyed by name, and files named after the name in a cache dir.
 */
public class AppManager {
    /**
     * The directory the last download was stored in, so a later call can look there too.
     */
    public static String lastCacheDir = "";
    /**
     * The server's main URL, put in front of a URL whose download failed.
     */
    public static String serverUrl = "";

    private static final AppManager instance = new AppManager();

    private final LruCache<String, Bitmap> memoryCache = new LruCache<>(64);
    private Context context;

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Hands the application Context in once, before the first image is loaded.
     */
    public static void init(Context context) {
        instance.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public static boolean isInvalidUrl(String url) {
        try {
            new URL(url).toURI();
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The memory cache first, then the file in the cache dir, which is kept in memory once read.
     */
    public Bitmap getBitmapFromCache(String name, String cacheDir) {
        Bitmap bitmap = memoryCache.get(name);
        if (bitmap == null) {
            bitmap = getBitmapFromDiskCache(name, cacheDir);
            if (bitmap != null)
                memoryCache.put(name, bitmap);
        }
        return bitmap;
    }

    public Bitmap getBitmapFromDiskCache(String name, String cacheDir) {
        File file = new File(resolveDir(cacheDir), name);
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * Stores the body of a 2xx answer as the file name in the cache dir. False on any failure.
     */
    public boolean downloadToCache(URL url, String name, String cacheDir) {
        File dir = resolveDir(cacheDir);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299)
                return false;
            dir.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, name))) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; )
                    out.write(buffer, 0, read);
            }
            lastCacheDir = dir.getPath();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * An empty cache dir stands for the application's cache directory.
     */
    private File resolveDir(String cacheDir) {
        return cacheDir == null || cacheDir.isEmpty() ? context.getCacheDir() : new File(cacheDir);
    }
}

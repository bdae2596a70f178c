package app.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * Loads a bitmap into an ImageView off the main thread. Params: [0] source URL, [1] name used for
 * cache lookup and storage, [2] optional cache dir, [3] optional "1" for disk-only lookups. At
 * least two entries are required.
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Held weakly so a pending task does not keep the view alive.
     */
    private WeakReference<ImageView> imageViewRef;
    private boolean diskCacheOnly = false;

    public ImageLoadTask(ImageView imageView) {
        this.imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(String... urls) {

        // A missing cache dir becomes empty, which later allows falling back to the application
        // cache directory.
        String cacheDir = urls.length > 2 ? urls[2] : "";
        // Only "1", in any case, turns on disk-only lookup. Anything else, or no fourth entry,
        // uses getBitmapFromCache.
        diskCacheOnly = urls.length > 3 ? "1".equalsIgnoreCase(urls[3]) : false;

        // Try to get the image from the default diskcache or memory cacche
        Bitmap bitmap = diskCacheOnly ? com.appfour.AppManager.getInstance().getBitmapFromDiskCache(urls[1], cacheDir) : com.appfour.AppManager.getInstance().getBitmapFromCache(urls[1], cacheDir);

        // If not present, try to check in the previous diskcache
        if (bitmap == null && !cacheDir.equalsIgnoreCase(com.appfour.AppManager.lastCacheDir)) {
            // Try to get the image from the remembered diskcache or memory cache

            bitmap = diskCacheOnly ? com.appfour.AppManager.getInstance().getBitmapFromDiskCache(urls[1], com.appfour.AppManager.lastCacheDir) : com.appfour.AppManager.getInstance().getBitmapFromCache(urls[1], com.appfour.AppManager.lastCacheDir);
        }
        // If still not present and no remebered diskcache is defined - check the applications cache
        if (bitmap == null && cacheDir.isEmpty() && com.appfour.AppManager.lastCacheDir.isEmpty()) {
            // Stored back in cacheDir so a download below is written to the same directory and
            // read from it again.
            cacheDir = com.appfour.AppManager.getInstance().getContext().getCacheDir().getPath();
            bitmap = diskCacheOnly ? com.appfour.AppManager.getInstance().getBitmapFromDiskCache(urls[1], cacheDir) : com.appfour.AppManager.getInstance().getBitmapFromCache(urls[1], cacheDir);
        }

        // If found in cache - return at once
        if (bitmap != null)
            return bitmap;

        // Load the image from the uri - if it has not been found in the diskcache or memory cache
        try {
            // For example, "a b//images/x" becomes "a%20b/images/x".
            String sUrl = urls[0].replaceAll(" ", "%20").replace("//images/", "/images/");

            // Check if it is a valid url
            if (com.appfour.AppManager.isInvalidUrl(sUrl))
                return bitmap;

            URL url = new URL(sUrl);
            boolean success = com.appfour.AppManager.getInstance().downloadToCache(url, urls[1], cacheDir);

            if (!success) {
                // Assume the client might have forgotten to append the
                // servers main domain-url in the initial url
                sUrl = com.appfour.AppManager.serverUrl + sUrl;
                url = new URL(sUrl);
                success = com.appfour.AppManager.getInstance().downloadToCache(url, urls[1], cacheDir);
            }

            // Read from the same cacheDir the download wrote to.
            if (success)
                bitmap = diskCacheOnly ? com.appfour.AppManager.getInstance().getBitmapFromDiskCache(urls[1], cacheDir) : com.appfour.AppManager.getInstance().getBitmapFromCache(urls[1], cacheDir);
        } catch (Throwable e) {
            if (e.getLocalizedMessage() != null)
                Log.e("DownloadImageTask Error", e.getLocalizedMessage());

            e.printStackTrace();
        }
        // Null here means nothing was cached and every download attempt failed or threw.
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The view is weakly held and may be gone. get() then returns null, and the catch absorbs
        // the resulting exception.
        try {
            if (bitmap != null)
                imageViewRef.get().setImageBitmap(bitmap);
            else {
                // if failed
                imageViewRef.get().setImageResource(R.drawable.yna_generic_image_icon);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. The loading image stays until onPostExecute
        // replaces it.
        imageViewRef.get().setImageResource(R.drawable.yna_image_loading_icon);
    }
}

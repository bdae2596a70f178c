package app.core;

import android.content.Context;

public interface AdAdapter {
    void loadAssets(Context context, int timeoutMillis, LoadAssetsListener listener);

    interface LoadAssetsListener {
        /**
         * A null error means the assets loaded.
         */
        void onLoadComplete(ErrorInfo error);
    }
}

/*
 * Tests ImageLoadTask against a local HTTP server that serves one 3x2 PNG. The tests check the
 * loading and fallback icons, where downloads are stored, and what the memory and disk caches give
 * once the server is gone. The params are the URL, the file name, an optional cache dir and an
 * optional flag.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.appfour.AppManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;
    private String cacheDir;

    @Before
    public void setUp() throws Exception {
        // AppManager needs the Context before any load, because a missing cache dir resolves to
        // its cache directory.
        AppManager.init(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3x2 image, so width 3 and height 2 identify it in the asserts.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the exact path /images/pic.png gets the image; any other path gets 404, and a
            // length of -1 sends no body.
            boolean found = exchange.getRequestURI().getPath().equals("/images/pic.png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            if (found)
                exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        cacheDir = folder.newFolder().getPath();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ImageView load(String... params) throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoadTask task = new ImageLoadTask(view);
        task.execute(params);
        // The loading icon must already show when execute returns, before the background work
        // ends.
        assertEquals(R.drawable.yna_image_loading_icon, shadowOf(view.getDrawable()).getCreatedFromResId());
        // get waits for the background result; idling the main looper then runs the result
        // delivery posted to the main thread, which sets the final drawable.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void downloadsIntoCacheDirThenFindsItWithServerGone() throws Exception {
        // Even with a doubled slash after the host, the image must be shown and stored as
        // first.png in the given dir.
        Bitmap bitmap = shown(load(base + "//images/pic.png", "first.png", cacheDir));
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        assertTrue(new File(cacheDir, "first.png").isFile());

        // With the server stopped, the second load can only succeed from a cache.
        server.stop(0);
        assertEquals(3, shown(load(base + "/images/pic.png", "first.png", cacheDir)).getWidth());
    }

    @Test
    public void withoutCacheDirStoresInApplicationCache() throws Exception {
        // With no cache dir param, the file must go into the application's cache directory.
        assertEquals(2, shown(load(base + "/images/pic.png", "app.png")).getHeight());
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "app.png").isFile());
    }

    @Test
    public void failedDownloadShowsGenericImage() throws Exception {
        ImageView view = load(base + "/images/missing.png", "missing.png", cacheDir);
        assertEquals(R.drawable.yna_generic_image_icon, shadowOf(view.getDrawable()).getCreatedFromResId());
        // A 404 must leave no file behind in the cache dir.
        assertTrue(new File(cacheDir).list().length == 0);
    }

    @Test
    public void diskOnlyFlagSkipsMemoryCache() throws Exception {
        // This load puts memory.png in both caches; once the server stops and the file is deleted,
        // only the memory copy remains.
        load(base + "/images/pic.png", "memory.png", cacheDir);
        server.stop(0);
        assertTrue(new File(cacheDir, "memory.png").delete());

        // Flag "1" must skip that memory copy and fall back to the generic icon, while flag "0"
        // must still find it.
        ImageView diskOnly = load(base + "/images/pic.png", "memory.png", cacheDir, "1");
        assertEquals(R.drawable.yna_generic_image_icon, shadowOf(diskOnly.getDrawable()).getCreatedFromResId());
        assertEquals(3, shown(load(base + "/images/pic.png", "memory.png", cacheDir, "0")).getWidth());
    }
}

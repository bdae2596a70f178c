/*
 * Tests UnifiedAdManager's cycle for each placement: registering configs, fetching through YASAds,
 * taking cached ads oldest first and once each, dropping expired ones, and reporting errors. The
 * After method puts back the default YASAds answers that some tests replace.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.yahoo.ads.YASAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class UnifiedAdManagerTest {
    /**
     * The callback must return Unit; the future turns it into a wait of at most 10 seconds for the
     * reported error, which is null on success.
     */
    private static ErrorInfo fetch(String placementId) throws Exception {
        CompletableFuture<ErrorInfo> done = new CompletableFuture<>();
        UnifiedAdManager.fetchAds(RuntimeEnvironment.getApplication(), placementId, error -> {
            done.complete(error);
            return Unit.INSTANCE;
        });
        return done.get(10, TimeUnit.SECONDS);
    }

    private static void register(String placementId, long expirationTime) {
        // Every config uses Object.class and a 5000 ms asset timeout; only the expiration time
        // differs.
        UnifiedAdManager.registerPlacementConfig(placementId, new PlacementConfig(Object.class, new RequestMetadata(), 5000, expirationTime));
    }

    @After
    public void restoreAnswers() {
        YASAds.answers = YASAds.DEFAULT_ANSWERS;
    }

    @Test
    public void fetchedAdIsTakenOnce() throws Exception {
        register("banner", 0);
        assertNull(fetch("banner"));
        // Expiration 0 never expires, so the ad is there, and taking it removes it.
        assertNotNull(UnifiedAdManager.takeAd("banner"));
        assertNull(UnifiedAdManager.takeAd("banner"));
    }

    @Test
    public void adsAreTakenOldestFirst() throws Exception {
        long older = System.currentTimeMillis() + 60_000;
        register("feed", older);
        assertNull(fetch("feed"));
        // Re-registering changes the config for later fetches; each cached ad keeps the expiration
        // of the config it was fetched with.
        register("feed", older + 1);
        assertNull(fetch("feed"));
        assertEquals(older, UnifiedAdManager.takeAd("feed").getExpirationTime());
        assertEquals(older + 1, UnifiedAdManager.takeAd("feed").getExpirationTime());
    }

    @Test
    public void expiredAdIsDropped() throws Exception {
        // Expired one second ago: the fetch still reports no error, but no ad can be taken.
        register("expired", System.currentTimeMillis() - 1000);
        assertNull(fetch("expired"));
        assertNull(UnifiedAdManager.takeAd("expired"));
    }

    @Test
    public void unknownPlacementReportsError() throws Exception {
        assertEquals(-1, fetch("unknown").getErrorCode());
        // An empty placement id is refused and stores no config.
        assertFalse(UnifiedAdManager.registerPlacementConfig("", new PlacementConfig(Object.class, new RequestMetadata(), 0, 0)));
        assertNull(UnifiedAdManager.getPlacementConfig(""));
    }

    @Test
    public void resultsAfterAFirstOneThatIsNotFinalAreHandled() throws Exception {
        register("stream", 0);
        // A non-final result carrying an ad, then a final one with no session: the ad must still
        // be cached.
        YASAds.answers = listener -> {
            listener.a(new AdSession((context, timeout, assets) -> assets.onLoadComplete(null)), null, false);
            listener.a(null, null, true);
        };
        assertNull(fetch("stream"));
        assertNotNull(UnifiedAdManager.takeAd("stream"));
    }

    @Test
    public void sessionWithoutAdapterCompletesWithError() throws Exception {
        register("noadapter", 0);
        // A session with no adapter must fail the fetch and cache nothing.
        YASAds.answers = listener -> listener.a(new AdSession(null), null, true);
        assertNotNull(fetch("noadapter"));
        assertNull(UnifiedAdManager.takeAd("noadapter"));
    }
}

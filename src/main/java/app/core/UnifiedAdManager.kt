/*
 * Keeps a per-placement cache of loaded ad sessions and fills it on demand. fetchAds records an
 * AdRequest on a single-thread dispatcher, then fetchAdsInternal looks up the placement's
 * registered PlacementConfig, waits for the first request result and takes later ones from a
 * channel until one is final. Each session that arrives with an adapter gets its assets loaded, is
 * cached on success, and completeRequestInternal calls onComplete once the request is final and no
 * session is still loading. takeAd hands out cached sessions oldest first and drops expired ones.
 * registerPlacementConfig must run for a placement before fetchAds, or that request ends with an
 * error.
 */
package app.core

import android.content.Context
import com.yahoo.ads.YASAds
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object UnifiedAdManager {
    /**
     * Each placement maps to a first-in, first-out list of cached ads; takeAd removes the key once
     * its list is empty, and addToCacheInternal creates it again with getOrPut.
     */
    private val cacheByPlacement = ConcurrentHashMap<String, CopyOnWriteArrayList<CachedAd>>()

    private val executor = Executors.newSingleThreadExecutor()
    /**
     * activeRequests is read and written only from coroutines running on this dispatcher, whose
     * one thread is the executor above.
     */
    private val dispatcher = executor.asCoroutineDispatcher()
    private val logger = com.yahoo.ads.n.f(UnifiedAdManager::class.java)
    private val tag = UnifiedAdManager::class.java.simpleName
    /**
     * Keyed by requestId; an entry lives from fetchAds until completeRequestInternal calls
     * onComplete, or until a missing config ends the request.
     */
    private val activeRequests = HashMap<UUID, AdRequest>()
    private val placementConfigs = ConcurrentHashMap<String, PlacementConfig>()

    @JvmStatic
    @Synchronized
    fun takeAd(placementId: String): AdSession? {
        var adSession: AdSession? = null
        val cacheEntries = cacheByPlacement[placementId]
        if (cacheEntries != null) {
            // Pops from the head until a valid ad is found or the list runs out, and expired
            // entries are discarded, not put back. Example: with [expired, valid, valid], the
            // first is dropped and logged, the second is returned and the third stays cached.
            while (!cacheEntries.isEmpty() && adSession == null) {
                val cachedAd = cacheEntries.removeAt(0)
                if (isCacheEntryValid(cachedAd)) {
                    adSession = cachedAd.adSession
                } else {
                    logger.a("Ad in cache expired for placementId: $placementId")
                }
            }
            if (cacheEntries.isEmpty()) {
                cacheByPlacement.remove(placementId)
            }
        }
        if (adSession == null) {
            logger.h("No ads in cache for placementId: $placementId")
        }
        return adSession
    }

    @JvmStatic
    fun getPlacementConfig(placementId: String): PlacementConfig? {
        if (TextChecks.isEmpty(placementId)) {
            return null
        }
        return placementConfigs[placementId]
    }

    @JvmStatic
    fun registerPlacementConfig(placementId: String, placementConfig: PlacementConfig): Boolean {
        if (TextChecks.isEmpty(placementId)) {
            return false
        }
        placementConfigs[placementId] = placementConfig
        return true
    }

    @JvmStatic
    fun fetchAds(
        context: Context,
        placementId: String,
        onComplete: (ErrorInfo?) -> Unit
    ) {
        // Returns at once; onComplete is later invoked on the dispatcher's thread.
        CoroutineScope(dispatcher).launch {
            val request = AdRequest(placementId, onComplete)
            activeRequests[request.requestId] = request
            fetchAdsInternal(context, request)
        }
    }

    private suspend fun fetchAdsInternal(
        context: Context,
        request: AdRequest
    ) {
        withContext(DispatcherProvider.background()) {
            val placementConfig = getPlacementConfig(request.placementId)
            if (placementConfig == null) {
                val errorMessage = "No placement configuration found for id = ${request.placementId}"
                logger.c(errorMessage)
                // The map removal and error callback go back onto dispatcher, the only context
                // that touches activeRequests.
                CoroutineScope(dispatcher).launch {
                    activeRequests.remove(request.requestId)
                    request.onComplete.invoke(ErrorInfo(tag, errorMessage, -1))
                }
            } else {
                // With unlimited capacity, trySend from the provider's callback never fails for
                // lack of room.
                val laterResults = Channel<LoadResult>(Channel.UNLIMITED)
                var result = try {
                    awaitRequestAds(context, placementConfig.getAdClass(), placementConfig.getRequestMetadata(), laterResults)
                } catch (ce: CancellationException) {
                    LoadResult(null, ErrorInfo(tag, "Ad request was canceled", -2), true)
                }

                onRequestResult(context, result, placementConfig, request.requestId)
                // Results that follow a first one that is not final are handled in the order they came.
                while (!result.isFinal) {
                    // Suspends until the provider sends another result, so the loop ends only when
                    // a final result arrives.
                    result = laterResults.receive()
                    onRequestResult(context, result, placementConfig, request.requestId)
                }
            }
        }
    }

    private suspend fun onRequestResult(
        context: Context,
        result: LoadResult,
        placementConfig: PlacementConfig,
        requestId: UUID
    ) {
        withContext(dispatcher) {
            logger.a("handleAdRequestResult")
            val request = activeRequests[requestId]
            if (request != null) {
                // completed only moves from false to true; once a final result is seen it stays
                // true.
                if (!request.completed) {
                    request.completed = result.isFinal
                }

                // A failed or empty result ends the request only when it is final and no session
                // is still loading; otherwise the last pending load's completion finishes it.
                if (result.adSession == null || result.error != null) {
                    if (request.sessions.isEmpty() && result.isFinal) {
                        completeRequestInternal(request.requestId, null, result.error)
                    }
                } else {
                    // The session stays in sessions until completeRequestInternal removes it after
                    // its asset load, which keeps the request open meanwhile.
                    request.sessions.add(result.adSession)
                    val creative = result.adSession.getAdAdapter()
                    if (creative != null) {
                        loadAdInternal(context, request, result.adSession, placementConfig, creative)
                    } else {
                        logger.a("No ad adapter for the ad session of request id = $requestId")
                        // Passing the session removes it from sessions, so the request can still
                        // complete.
                        completeRequestInternal(request.requestId, result.adSession, ErrorInfo(tag, "No ad adapter for the ad session", -1))
                    }
                }
            } else {
                logger.a("Could not find an active ad request job for id = $requestId")
            }
        }
    }

    private suspend fun completeRequestInternal(
        requestId: UUID,
        adSession: AdSession?,
        error: ErrorInfo?
    ) {
        withContext(dispatcher) {
            logger.a("completeRequest")
            val request = activeRequests[requestId]
            if (request == null) {
                logger.a("Could not find an active ad request job for id = $requestId")
            } else {
                if (adSession != null) {
                    request.sessions.remove(adSession)
                }

                // Example: two sessions where the first caches (cachedAdCount 1) and the second
                // fails; when the second completes, sessions is empty and completed is true, so
                // onComplete gets null despite the error. An error is passed only if no ad was
                // cached.
                if (request.sessions.isEmpty() && request.completed) {
                    if (error != null && request.cachedAdCount == 0) {
                        request.onComplete.invoke(error)
                    } else {
                        request.onComplete.invoke(null)
                    }

                    activeRequests.remove(requestId)
                }
            }
        }
    }

    private suspend fun loadAdInternal(
        context: Context,
        request: AdRequest,
        adSession: AdSession,
        placementConfig: PlacementConfig,
        creative: AdAdapter
    ) {
        withContext(DispatcherProvider.background()) {
            logger.a("Loading assets for ad")
            val error: ErrorInfo? = try {
                awaitAssets(context, creative, placementConfig.getAssetLoadTimeout())
            } catch (ce: CancellationException) {
                ErrorInfo(tag, "Load assets canceled", -2)
            }

            logger.a("load ad complete")
            if (error == null) {
                // Counted before completeRequestInternal runs, so that call already sees this
                // cached ad.
                request.cachedAdCount++
                addToCacheInternal(request.placementId, adSession, placementConfig)
            }
            // Called on both success and failure, so every loaded session is removed from sessions
            // exactly once.
            completeRequestInternal(request.requestId, adSession, error)
        }
    }


    /**
     * Resumes only while the wait is active; a callback after cancellation is dropped.
     */
    private suspend fun awaitAssets(context: Context, creative: AdAdapter, timeoutInMillis: Int) = suspendCancellableCoroutine<ErrorInfo?> { cont ->
        creative.loadAssets(context, timeoutInMillis, object : AdAdapter.LoadAssetsListener {
            override fun onLoadComplete(error: ErrorInfo?) {
                try {
                    if (cont.isActive) {
                        cont.resume(error)
                    }
                } catch (e: Exception) {
                    logger.d("Error calling resume in loadAssets, ", e)
                }
            }
        })
    }

    private suspend fun awaitRequestAds(
        context: Context,
        adClass: Class<*>,
        requestMetadata: RequestMetadata,
        laterResults: SendChannel<LoadResult>
    ) = suspendCancellableCoroutine<LoadResult> { cont ->
        YASAds.P(context, adClass, requestMetadata, 10000, object : YASAds.g {
            override fun a(adSession: AdSession?, error: ErrorInfo?, isFinal: Boolean) {
                try {
                    // Only the first result resumes the wait. Later callbacks for this request go to
                    // laterResults.
                    if (cont.isActive) {
                        cont.resume(LoadResult(adSession, error, isFinal))
                    } else {
                        // Callbacks after the first, or after the wait was canceled, are queued
                        // for the loop in fetchAdsInternal.
                        laterResults.trySend(LoadResult(adSession, error, isFinal))
                    }
                } catch (e: Exception) {
                    logger.d("Error calling resume in requestAds, ", e)
                }

            }
        })
    }

    private suspend fun addToCacheInternal(
        placementId: String,
        adSession: AdSession,
        placementConfig: PlacementConfig,
    ) = withContext(dispatcher) {
        logger.a("addToCache")
        // Takes takeAd's lock, so an ad is never added to a list that takeAd is removing.
        synchronized(UnifiedAdManager::class.java) {
            val cacheEntries = cacheByPlacement.getOrPut(placementId) { CopyOnWriteArrayList<CachedAd>() }
            // The placement's expiration time is written onto the session itself, where
            // isCacheEntryValid later reads it.
            cacheEntries.add(CachedAd(adSession, placementConfig.getExpirationTime()))
        }
    }

    // An expiration time of 0 means the cached ad never expires.
    private fun isCacheEntryValid(cachedAd: CachedAd) = cachedAd.adSession.getExpirationTime() == 0L || System.currentTimeMillis() < cachedAd.adSession.getExpirationTime()

    private class LoadResult(val adSession: AdSession?, val error: ErrorInfo?, val isFinal: Boolean)

    /**
     * Holds no expiry field of its own; the expiry lives on the AdSession.
     */
    internal class CachedAd(val adSession: AdSession) {
        constructor(adSession: AdSession, expiry: Long) : this(adSession) {
            adSession.setExpirationTime(expiry)
        }
    }

    private class AdRequest(
        val placementId: String,
        val onComplete: (ErrorInfo?) -> Unit
    ) {
        /**
         * Sessions whose asset load or adapter check has not finished; only non-null sessions are
         * added.
         */
        val sessions = CopyOnWriteArraySet<AdSession?>()
        val requestId = UUID.randomUUID()
        /**
         * Lets completeRequestInternal report success when at least one ad was cached, even if a
         * later result failed.
         */
        var cachedAdCount = 0
        var completed = false
    }

}

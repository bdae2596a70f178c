/*
 * Gives coroutine code one static place to get its background dispatcher, the IO dispatcher of
 * kotlinx.coroutines.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    /**
     * The dispatcher for background work.
     */
    public static CoroutineDispatcher background() {
        return Dispatchers.getIO();
    }
}

/*
 * Deprecated static handler whose body returns without using the event or the sessions list.
 */
package app.core;

import java.util.List;

public final class LegacyEventHelper {
    @Deprecated
    public static void handleLegacyEvent(com.yandex.mobile.ads.impl.gu1 event, List sessions) {
    }
}

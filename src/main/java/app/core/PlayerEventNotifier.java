/*
 * Static notification entry points, one per player event, each taking the listener plus that
 * event's values. Every body is empty, so no call reaches the listener or changes any state, and
 * the methods can be called in any order. Several are marked deprecated and overlap with others
 * that carry similar data, such as notifyPlayWhenReady and notifyPlayWhenReadyChanged, or
 * notifyCueList, notifyCuesChanged and notifyCuesUpdate.
 */
package app.core;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.gq;
import com.yandex.mobile.ads.impl.k52;
import com.yandex.mobile.ads.impl.qc1;
import com.yandex.mobile.ads.impl.qw1;
import com.yandex.mobile.ads.impl.tc1;
import com.yandex.mobile.ads.impl.xc1;
import com.yandex.mobile.ads.impl.xm;

import java.util.List;

public final class PlayerEventNotifier {
    public static void notifyPlaybackStarted(xc1.d listener) {
    }

    @Deprecated
    public static void notifyPlaybackEnded(xc1.d listener) {
    }

    @Deprecated
    public static void notifyDeviceVolumeChanged(xc1.d listener, int volume) {
    }

    @Deprecated
    public static void notifyPlayWhenReady(xc1.d listener, boolean playWhenReady, int reason) {
    }

    public static void notifySuppressionChanged(xc1.d listener, int reason) {
    }

    public static void notifyRepeatModeChanged(xc1.d listener, int repeatMode) {
    }

    /**
     * Carries the play-when-ready flag and the playback state together in a single call.
     */
    public static void notifyPlayerStateChanged(xc1.d listener, boolean playWhenReady, int playbackState) {
    }

    @Deprecated
    public static void notifySkipSilenceChanged(xc1.d listener, boolean skipSilenceEnabled) {
    }

    public static void notifyLoadingChanged(xc1.d listener, boolean isLoading) {
    }

    public static void notifyIsPlayingChanged(xc1.d listener, boolean isPlaying) {
    }

    /**
     * Takes the reason before the flag, which is the reverse of the deprecated notifyPlayWhenReady
     * above.
     */
    public static void notifyPlayWhenReadyChanged(xc1.d listener, int reason, boolean playWhenReady) {
    }

    @Deprecated
    public static void notifyCueList(xc1.d listener, List cues) {
    }

    /**
     * Here the error is annotated nullable, unlike notifyPlayerError, so a null error is accepted.
     */
    public static void notifyPlaybackError(xc1.d listener, @Nullable qc1 error) {
    }

    public static void notifyCuesChanged(xc1.d listener, com.yandex.mobile.ads.impl.zw0 cues) {
    }

    public static void notifyAudioAttributesChanged(xc1.d listener, xm attributes) {
    }

    public static void notifyPlayerEvents(xc1.d listener, xc1 player, xc1.c events) {
    }

    /**
     * Receives the positions from before and after the jump, together with an integer reason.
     */
    public static void notifyPositionDiscontinuity(xc1.d listener, xc1.e oldPosition, xc1.e newPosition, int reason) {
    }

    public static void notifyAvailableCommandsChanged(xc1.d listener, xc1.b commands) {
    }

    public static void notifyMediaItemTransition(xc1.d listener, @Nullable com.yandex.mobile.ads.impl.ww0 mediaItem, int reason) {
    }

    public static void notifyPlaybackParametersChanged(xc1.d listener, tc1 playbackParameters) {
    }

    public static void notifyTracksChanged(xc1.d listener, com.yandex.mobile.ads.impl.su1 tracks, int reason) {
    }

    public static void notifyTrackSelectionChanged(xc1.d listener, qw1 trackSelections) {
    }

    public static void notifyPlayerError(xc1.d listener, qc1 error) {
    }

    public static void notifyTimelineUpdate(xc1.d listener, k52 timeline) {
    }

    public static void notifyCuesUpdate(xc1.d listener, gq cueGroup) {
    }

    public static void notifyMetadata(xc1.d listener, Metadata metadata) {
    }

    /**
     * Volume here is a float, while the deprecated notifyDeviceVolumeChanged takes an int.
     */
    public static void notifyVolumeChanged(xc1.d listener, float volume) {
    }

    /**
     * Width and height arrive as two separate ints, in that order.
     */
    public static void notifySurfaceSizeChanged(xc1.d listener, int width, int height) {
    }

    public static void notifyShuffleModeChanged(xc1.d listener, boolean shuffleModeEnabled) {
    }
}

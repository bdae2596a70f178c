/*
 * Static hooks for ExoPlayer audio-offload state changes; each takes a listener and a flag and
 * returns without calling the listener.
 */
package app.core;

import com.google.android.exoplayer2.ExoPlayer;

public final class AudioOffloadEvents {
    public static void notifyOffloadedPlaybackChanged(ExoPlayer.AudioOffloadListener listener, boolean offloadedPlayback) {
    }

    public static void notifySleepingForOffloadChanged(ExoPlayer.AudioOffloadListener listener, boolean sleepingForOffload) {
    }
}

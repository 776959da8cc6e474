/*
 * Plays one audio item at a time through a single shared player and reports to one weakly held
 * listener. play and prepareAndPlay load a URI as the current item, while pause, stop, setVolume
 * and attach act only when their URI matches it. Player events reach playerListener, which posts
 * state changes to the UI thread. While playing, it runs a timer task that reports the position
 * every 200 ms.
 */
package im.crisp.client.internal.L;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import d1.w_2;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import w0.i0_2;
import w0.z_2;

public final class AudioPlayerManager {

    private static final int UPDATE_INTERVAL_MS = 200;

    private static AudioPlayerManager instance;

    private final Timer timer;
    private TimerTask progressTask;

    private w_2 player;
    /**
     * Weak, so a view registered here is not kept alive by the singleton; once it is collected,
     * callbacks silently stop.
     */
    private WeakReference<PlayerListener> listener;
    private z_2 currentMediaItem;

    private final i0_2.d_2 playerListener = new i0_2.d_2() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            PlayerListener listener = getListener();
            if (listener != null) {
                UiThread.post(() -> listener.onIsPlayingChanged(isPlaying));
                if (isPlaying) {
                    startProgressUpdates(listener);
                } else {
                    stopProgressTimer();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // 4 is the ended playback state
            if (state == 4) {
                // At the end the progress task is cancelled and the player paused before the state
                // is forwarded, so an ended item produces no more progress.
                stopProgressTimer();
                player.pause();
                player.i();
            }
            postState(state);
        }
    };

    private AudioPlayerManager(@NonNull Context context) {
        timer = new Timer();
        player = new w_2.b_2(context).e();
        player.F(playerListener);
    }

    private PlayerListener getListener() {
        return listener != null ? listener.get() : null;
    }

    /**
     * The instance stays set but its player becomes null, which makes the next getInstance build a
     * fresh manager; the Timer is cancelled for good, as a cancelled Timer accepts no further
     * tasks.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.stopProgressTimer();
            instance.timer.cancel();
            if (instance.player != null) {
                instance.player.E(instance.playerListener);
                instance.player.release();
                instance.player = null;
            }
        }
    }

    public void attach(Uri uri, PlayerListener listener) {
        z_2 mediaItem = z_2.b(uri);
        // For the current item the listener is re-bound and brought up to date with state and
        // playing flag; for any other URI it only hears that the item ended and is not stored.
        if (mediaItem.equals(currentMediaItem)) {
            this.listener = new WeakReference<>(listener);
            notifyState(player.A(), listener);
            boolean isPlaying = player.isPlaying();
            listener.onIsPlayingChanged(isPlaying);
            if (isPlaying) {
                startProgressUpdates(listener);
            }
        } else {
            notifyEnded(listener);
        }
    }

    private void notifyEnded(PlayerListener listener) {
        notifyState(4, listener);
    }

    /**
     * Maps player states 1 to 4 to listener calls; any other value is ignored.
     */
    private void notifyState(int state, PlayerListener listener) {
        switch (state) {
            case 3: // ready
                listener.onReady();
                break;
            case 2: // buffering
                listener.onBuffering();
                break;
            case 4: // ended
                listener.onEnded();
                break;
            case 1: // idle
                listener.onStop();
                break;
        }
    }

    private void postState(int state) {
        PlayerListener listener = getListener();
        if (listener != null) {
            UiThread.post(() -> notifyState(state, listener));
        }
    }

    private void stopProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    public static AudioPlayerManager getInstance(@NonNull Context context) {
        if (instance == null || instance.player == null) {
            instance = new AudioPlayerManager(context);
        }
        return instance;
    }

    public void pause(Uri uri) {
        z_2 mediaItem = z_2.b(uri);
        if (mediaItem.equals(currentMediaItem)) {
            player.pause();
        }
    }

    public void stop(Uri uri, PlayerListener listener) {
        z_2 mediaItem = z_2.b(uri);
        if (mediaItem.equals(currentMediaItem)) {
            stopProgressTimer();
            // The caller's listener gets onEnded directly and the stored listener is cleared, so
            // later player events reach no one until play or attach binds again.
            notifyEnded(listener);
            this.listener = null;
        }
    }

    public void play(Uri uri, PlayerListener listener) {
        prepareAndPlay(uri, listener, 1);
    }

    public void prepareAndPlay(Uri uri, PlayerListener listener, float volume) {
        z_2 mediaItem = z_2.b(uri);
        if (mediaItem.equals(currentMediaItem)) {
            player.d();
        } else {
            player.stop();
            player.h();
            this.listener = new WeakReference<>(listener);
            // The current item must be set before setVolume, which only acts on a matching URI;
            // e.g. play(uri, l) thus applies volume 1 to the new item.
            currentMediaItem = mediaItem;
            player.k(currentMediaItem);
            setVolume(uri, volume);
            player.n(true);
            player.a();
        }
    }

    public void setVolume(Uri uri, float volume) {
        z_2 mediaItem = z_2.b(uri);
        if (mediaItem.equals(currentMediaItem)) {
            player.f(volume);
        }
    }

    private void startProgressUpdates(PlayerListener listener) {
        stopProgressTimer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                UiThread.post(() -> notifyProgress(listener));
            }

            private void notifyProgress(PlayerListener listener) {
                // The player may have been released and nulled between scheduling and this post
                // running.
                if (player != null) {
                    listener.onProgress(player.getCurrentPosition());
                }
            }
        };
        // Fires at once and then every UPDATE_INTERVAL_MS on the timer thread; each tick posts to
        // the UI thread, where the position is read.
        timer.schedule(progressTask, 0, UPDATE_INTERVAL_MS);
    }

    public interface PlayerListener {
        void onBuffering();

        void onProgress(long value);

        void onReady();

        void onIsPlayingChanged(boolean isPlaying);

        void onStop();

        void onEnded();
    }

}

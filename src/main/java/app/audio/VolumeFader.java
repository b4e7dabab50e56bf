/*
 * Ramps both ambiance players' volume over about three seconds on a daemon Timer, either down from
 * a start level or up from zero to a target. When it is done, it cancels itself and calls its
 * FinishListener on the timer thread. While nothing is playing, ticks leave the volume unchanged.
 */
package app.audio;

import java.util.Timer;
import java.util.TimerTask;

public class VolumeFader {
    public interface FinishListener {
        void onFinished();
    }

    public final AmbiancePlayer manager;

    public final boolean fadingOut;
    public final int intervalMs;
    public final float targetVolume;
    public final FinishListener listener;
    /**
     * Level applied on the next tick; written only from the timer thread once started.
     */
    public float volume;
    public Timer timer;

    public VolumeFader(AmbiancePlayer manager, boolean fadingOut, float targetVolume, FinishListener listener) {
        this.manager = manager;
        this.fadingOut = fadingOut;
        this.targetVolume = targetVolume;
        this.listener = listener;
        // Fading out and fading in step at different intervals
        this.volume = fadingOut ? targetVolume : 0.0f;
        this.intervalMs = fadingOut ? 100 : 80;
    }

    /**
     * Cancels timer task and purges
     */
    public void cancel() {
        // Does nothing before start; a cancelled fader never calls its listener.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    public void start() {
        final int durationMs = 3000;
        // Fade-out uses 3000/100 = 30 steps of 1/30; fade-in uses 3000/80 = 37 steps of 1/37.
        // Steps ignore the target, so fading in to 0.5 takes about 19 ticks, roughly 1.5 s.
        final int steps = durationMs / this.intervalMs;
        final float step = 1.0f / steps;

        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (manager.hasPrimary() && manager.isPlaying()) {
                    synchronized (manager.lock) {
                        manager.primaryPlayer.setVolume(volume, volume);
                        manager.secondaryPlayer.setVolume(volume, volume);
                    }
                    // The level moves after it is applied, so each tick sets the previous tick's
                    // value.
                    volume = fadingOut ? volume - step : volume + step;
                }

                // This parses as (fadingOut && volume <= 0) || volume >= targetVolume, so a
                // fade-out tick with nothing playing leaves volume at its start and ends the fade
                // at once.
                boolean finished =
                        fadingOut && volume <= 0f
                                || volume >= targetVolume;
                if (finished) {
                    VolumeFader.this.cancel();
                    listener.onFinished();
                }
            }
        }, this.intervalMs, this.intervalMs);
    }
}

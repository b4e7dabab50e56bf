/*
 * Plays one ambiance sound at a time on a pair of MediaPlayer objects loaded with the same
 * resource, and switches between ambiances with volume fades. startPlaying picks the route: it
 * skips a scene ambiance that is already playing, starts directly when idle, or fades the current
 * sound out through crossfadeTo. After the fade-out, AmbianceSwitchTask releases the players and
 * calls playAmbiance with the pending sound. VolumeFader timers and MediaPlayer callbacks reach
 * these fields from other threads, and every direct player access in this class sits inside lock.
 */
package app.audio;

import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

import app.game.ui.GameContext;

public class AmbiancePlayer {
    /**
     * Active fade, if any; each new fade cancels the one stored here before replacing it.
     */
    public VolumeFader fader;

    /**
     * Last ambiance started or requested; in scene scope startPlaying compares new requests
     * against it.
     */
    public LastAmbianceSound currentAmbiance;

    /**
     * True from the start of a fade-out in crossfadeTo until AmbianceSwitchTask finishes it or
     * startPlaying cuts it short.
     */
    public boolean crossfading;

    /**
     * Only scene scope dedupes repeat requests in startPlaying and lets AmbianceSwitchTask start
     * the next sound without asking the activity whether it is ready.
     */
    public final AmbianceScope scope;

    public MediaPlayer primaryPlayer, secondaryPlayer;
    /**
     * Selects which player pause and resume act on; the completion listeners flip it as playback
     * alternates.
     */
    public boolean usingSecondary;
    /**
     * Starting level for the next fade-out, taken from the ambiance's left volume.
     */
    public float currentVolume;

    public final GameContext activity;

    /** Locks the player during read/write operations */
    public final Object lock = new Object();

    public AmbiancePlayer(AmbianceScope mediaPlayerAmbianceScope,
                          GameContext activity) {
        this.scope = mediaPlayerAmbianceScope;
        this.activity = activity;
        this.primaryPlayer = null;
        this.secondaryPlayer = null;
        this.usingSecondary = false;
        this.currentVolume = 1.0f;
        this.currentAmbiance = null;
    }

    /**
     * Starts the primary player silent, then ramps both players up to targetVolume with a new
     * fader, cancelling any earlier one. It needs primaryPlayer set, so playAmbiance creates the
     * players first and calls this with lock already held, which the reentrant monitor allows.
     */
    public final void fadeIn(float targetVolume) {
        synchronized (lock) {
            primaryPlayer.setVolume(0, 0);
            primaryPlayer.start();
        }

        VolumeFader prevFader = fader;
        if (prevFader != null) prevFader.cancel();

        VolumeFader newFader = new VolumeFader(this, false, targetVolume, NoOpFadeListener.INSTANCE);
        fader = newFader;
        newFader.start();
    }


    public final void playAmbiance(LastAmbianceSound ambiance) {
        Log.i("mmb", ">>>> PLAY AMBIANCE " + ambiance);
        Log.i("mmb", ">>>> PREV AMBIANCE " + currentAmbiance);

        // Old players are freed before new ones are created, so the fields never still point at
        // the previous sound's players.
        releasePlayers();

        synchronized (lock) {
            final int resourceId = ambiance.soundType.getResourceId();
            usingSecondary = false;

            // Both players get the same resource and settings, so either one can take over
            // playback.
            primaryPlayer =
                    MediaPlayer.create(activity.getApplicationContext(), resourceId);
            primaryPlayer.setWakeMode(activity.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            primaryPlayer.setLooping(ambiance.ambianceType.shouldLoop());
            primaryPlayer.setVolume(ambiance.leftVolume, ambiance.rightVolume);

            secondaryPlayer =
                    MediaPlayer.create(activity.getApplicationContext(), resourceId);
            secondaryPlayer.setWakeMode(activity.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            secondaryPlayer.setLooping(ambiance.ambianceType.shouldLoop());
            secondaryPlayer.setVolume(ambiance.leftVolume, ambiance.rightVolume);

            // Only looping ambiances chain the secondary after the primary; a one-shot ambiance
            // plays once on the primary.
            if (ambiance.ambianceType.shouldLoop()) {
                primaryPlayer.setNextMediaPlayer(secondaryPlayer);
            }

            primaryPlayer.setOnPreparedListener(new PrimaryPreparedListener(this, resourceId));
            secondaryPlayer.setOnPreparedListener(new SecondaryPreparedListener(this, resourceId));

            currentAmbiance = ambiance;
            // Fades set one level on both channels, so only the left volume carries over: left 0.6
            // and right 0.4 fade in to 0.6 on both sides.
            currentVolume = ambiance.leftVolume;

            if (ambiance.fadingType == FadingType.fadeIn) {
                fadeIn(ambiance.leftVolume);
            } else {
                primaryPlayer.start();
            }
        }
    }


    /**
     * In scene scope, an equal request (same type and sound, volumes ignored) is dropped if it is
     * playing, or restarted from the stored object if it stopped. Otherwise it fades over a
     * playing sound or starts directly.
     */
    public void startPlaying(LastAmbianceSound mediaPlayerAmbianceSound) {
        Log.i("mmb",
                "startPlaying mediaPlayerAmbianceSound "
                        + mediaPlayerAmbianceSound.soundType.name()
                        + " ambianceType: "
                        + mediaPlayerAmbianceSound.ambianceType.name());
        if (scope == AmbianceScope.scene) {
            if (currentAmbiance != null
                    && currentAmbiance.equals(mediaPlayerAmbianceSound)) {
                if (isPlaying()) {
                    return;
                } else {
                    mediaPlayerAmbianceSound = currentAmbiance;
                }
            } else {
                currentAmbiance = mediaPlayerAmbianceSound;
            }
        }

        // A non-scene ambiance that arrives mid-fade aborts the fade and starts at once instead of
        // waiting for the fade to finish.
        if (crossfading
                && mediaPlayerAmbianceSound != null
                && mediaPlayerAmbianceSound.ambianceType != null
                && mediaPlayerAmbianceSound.ambianceType
                .isPoiAmbiance()) {
            fader.cancel();
            fader = null;
            crossfading = false;
            playAmbiance(mediaPlayerAmbianceSound);
            return;
        }

        if (isPlaying()) {
            crossfadeTo(mediaPlayerAmbianceSound);
        } else {
            playAmbiance(mediaPlayerAmbianceSound);
        }
    }

    public boolean hasPrimary() {
        synchronized (lock) {
            return primaryPlayer != null;
        }
    }

    /**
     * Pauses whichever player usingSecondary marks as current; returns early when there are no
     * players or that player is not playing.
     */
    public void pause() {
        synchronized (lock) {
            if (!hasPrimary()) return;
            MediaPlayer mp;
            if (usingSecondary) {
                if (!secondaryPlayer.isPlaying()) return;
                mp = secondaryPlayer;
            } else {
                if (!primaryPlayer.isPlaying()) return;
                mp = primaryPlayer;
            }
            mp.pause();
        }
    }

    /**
     * Restarts the current player unless there are no players or it is already playing.
     */
    public void resume() {
        synchronized (lock) {
            if (!hasPrimary()) return;
            MediaPlayer mp;
            if (usingSecondary) {
                if (secondaryPlayer.isPlaying()) return;
                mp = secondaryPlayer;
            } else {
                if (primaryPlayer.isPlaying()) return;
                mp = primaryPlayer;
            }
            mp.start();
        }
    }

    /**
     * Fades the current sound out from currentVolume and hands the target to AmbianceSwitchTask.
     * With nothing playing, it starts the target directly, or does nothing when the target is
     * null.
     */
    public void crossfadeTo(LastAmbianceSound mediaPlayerAmbianceSound) {
        boolean playing = isPlaying();
        if (!playing) {
            if (mediaPlayerAmbianceSound != null) {
                playAmbiance(mediaPlayerAmbianceSound);
            }
            return;
        }
        crossfading = true;
        VolumeFader prev = fader;
        if (prev != null) prev.cancel();
        AmbianceSwitchTask task = new AmbianceSwitchTask(this, mediaPlayerAmbianceSound);
        // A fade-out steps 1/30 every 100 ms, so from 0.6 it reaches zero after about 18 ticks,
        // roughly 1.8 s.
        VolumeFader newFader = new VolumeFader(this, true, currentVolume, task);
        fader = newFader;
        newFader.start();
    }

    public boolean isPlaying() {
        synchronized (lock) {
            return (primaryPlayer != null && primaryPlayer.isPlaying())
                    || (secondaryPlayer != null && secondaryPlayer.isPlaying());
        }
    }

    public void fadeOutAndStop() {
        if (isPlaying()) {
            // A null target means the switch task only releases the players once the fade ends.
            crossfadeTo(null);
        } else {
            releasePlayers();
        }
    }

    /**
     * Stops, resets and releases each player and clears its field, so hasPrimary turns false and
     * later fader ticks skip volume changes.
     */
    public void releasePlayers() {
        synchronized (lock) {
            if (primaryPlayer != null) {
                primaryPlayer.stop();
                primaryPlayer.reset();
                primaryPlayer.release();
                primaryPlayer = null;
            }
            if (secondaryPlayer != null) {
                secondaryPlayer.stop();
                secondaryPlayer.reset();
                secondaryPlayer.release();
                secondaryPlayer = null;
            }
        }
    }
}

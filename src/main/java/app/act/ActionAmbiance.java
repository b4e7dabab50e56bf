/*
 * Immutable holder pairing an ambiance stage with a sound effect and a play mode, each fixed at
 * construction.
 */
package app.act;

import app.audio.PlayMode;
import app.audio.SoundEffect;

/**
 * Encapsulates an ambiance with a sound
 */
public class ActionAmbiance {
    public final AmbianceStage stage;
    public final SoundEffect soundType;
    public final PlayMode loopType;

    /**
     * The startSound and startSoundLoop arguments are stored as soundType and loopType.
     */
    public ActionAmbiance(AmbianceStage stage, SoundEffect startSound, PlayMode startSoundLoop) {
        this.stage = stage;
        this.soundType = startSound;
        this.loopType = startSoundLoop;
    }

    @Override
    public String toString() {
        return "ActionAmbiance{" + "start=" + this.stage + ", soundType=" + this.soundType + ", soundLoopType=" + this.loopType + '}';
    }
}

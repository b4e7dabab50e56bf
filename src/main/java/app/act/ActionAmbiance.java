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
    /** Dezelfde waarden onder de namen die Acting leest. */
    public final SoundEffect soundEffect;
    public final PlayMode playMode;

    public ActionAmbiance(AmbianceStage stage, SoundEffect startSound, PlayMode startSoundLoop) {
        this.stage = stage;
        this.soundType = startSound;
        this.loopType = startSoundLoop;
        this.soundEffect = startSound;
        this.playMode = startSoundLoop;
    }

    @Override
    public String toString() {
        return "ActionAmbiance{" + "start=" + this.stage + ", soundType=" + this.soundType + ", soundLoopType=" + this.loopType + '}';
    }
}

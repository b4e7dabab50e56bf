/*
 * Immutable wrapper holding an animation frames string, stored as given without parsing.
 */
package app.act;

/**
 * Encapsulates animation frames.
 */
public class ActionAnimationFrames {
    public final String frames;

    public ActionAnimationFrames(String frames) {
        this.frames = frames;
    }

    @Override
    public String toString() {
        return "ActionAnimationFrames{" + "frames=" + this.frames + '}';
    }
}

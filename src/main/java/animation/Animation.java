/*
 * Steps through the frame numbers listed in an AnimationState's act text and decides what happens
 * after the last frame: restart, hold the final frame, stop after a set number of passes, or stop
 * at once. The constructor splits the text, and each advanceFrame call moves frameIndex and
 * derives frameCode from it. setMode picks the end behaviour, and randomizeFrame offsets the start
 * position. When playback stops, the sprite of an attached listener, cast to MagicListener, is
 * hidden.
 */
package animation;

import app.battle.magic.MagicListener;
import app.drawing.RandomUtils;
import app.act.LoopType;

import java.util.Arrays;

import static app.util.ItemUtils.checkState;

/**
 * Frame sequence of an animated image and how it continues
 * once the last frame is reached.
 */

public class Animation {
	final public AnimationState animatedImageType;
	public boolean showing;
	public String[] frames;
	public int frameIndex = -1;
	public int frameCode;
	public LoopType lastFrameType;
	public int repeatCount;
	public AnimationListener listener;

	public Animation(final AnimationState t) {
		this.animatedImageType = t;
		this.showing = true;

		this.lastFrameType = LoopType.once;
		this.repeatCount = 0;
		this.listener = null;
		this.frames = t.getAct().trim().split(" ", -1);
		this.frameIndex = -1;
		// Moves to index 0, so frameCode is valid right after construction.
		advanceFrame();
	}

	public void advanceFrame() {
		frameIndex++;
		if (frameIndex >= frames.length) {
			// A positive counter uses up one unit at each end of a pass. With times 2, the first
			// end leaves 1 and restarts, and the second end reaches 0 and stops.
			if (repeatCount > 0) {
				repeatCount--;
				if (repeatCount == 0) {
					resetFrame();
					if (listener != null) {
						((MagicListener) listener).sprite.setVisible(false);
					}
					return;
				} else {
					frameIndex = 0;
				}
			} else if (lastFrameType == LoopType.repeat) {
				frameIndex = 0;
			} else if (lastFrameType == LoopType.last) {
				frameIndex = frames.length - 1;
				return;
			} else {
				resetFrame();
				if (listener != null) {
					((MagicListener) listener).sprite.setVisible(false);
				}
				return;
			}
		}
		// Text frame numbers start at 1 and frameCode is zero-based, so "3" becomes 2.
		frameCode = Integer.parseInt(frames[frameIndex]);
		frameCode -= 1;
	}

	/**
	 * Parks the index before the first frame while frameCode already shows it, so the next advance
	 * lands on index 0.
	 */
	public void resetFrame() {
		frameIndex = -1;
		frameCode = Integer.parseInt(frames[frameIndex + 1]);
		frameCode -= 1;
	}

	public Animation setMode(final LoopType mode, final Integer doXTimes) {
		this.lastFrameType = mode;
		// once is given a counter of 1, so stopping goes through the counter path rather than the
		// plain else branch.
		if (mode == LoopType.once)
			this.repeatCount = 1;
		else if (mode == LoopType.repeat) {
			checkState(doXTimes == null);
			this.repeatCount = 0;
		} else if (mode == LoopType.last) {
			checkState(doXTimes == null);
			this.repeatCount = 0;
		} else if (mode == LoopType.times) {
			checkState(doXTimes != null);
			checkState(doXTimes > 0);
			this.repeatCount = doXTimes;
		} else {
			throw new IllegalStateException();
		}
		return this;
	}

	public Animation randomizeFrame() {
		// Only frameIndex moves here. frameCode changes on the next advanceFrame, which steps one
		// past the chosen index.
		frameIndex = frames.length == 1 ? -1 : RandomUtils.nextIntInRange(0, frames.length - 1);
		return this;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || Animation.class != o.getClass()) return false;

		Animation animation = (Animation) o;

		// Equality and hash use only the state, so two animations of the same state are equal
		// whatever their frame position.
		return animatedImageType == animation.animatedImageType;
	}

	@Override
	public int hashCode() {
		return animatedImageType.hashCode();
	}

	@Override
	public String toString() {
		return "Animation{" +
				"animatedImageType=" + (animatedImageType == null ? null : animatedImageType.name()) +
				", showing=" + showing +
				", frames=" + Arrays.toString(frames) +
				", frameCode=" + frameCode +
				", actionAnimationLastFrameType=" + lastFrameType.name() +
				", repeatNumberOfTimes=" + repeatCount +
				'}';
	}

	public interface AnimationListener {
	}
}

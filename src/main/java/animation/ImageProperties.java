/*
 * Holds a sprite's size, frame layout and current animation, filled in as BitmapCache loads
 * bitmaps for a state. setType reparses frame numbers only when the state changes. The size
 * setters keep the derived halves and the moving-object height in step.
 */
package animation;

import app.game.ui.GameView;

import java.util.Arrays;

import static app.util.ItemUtils.isNotBlank;

public class ImageProperties {

	public int columns;
	public int currentRow;
	public int[] frameCodes = null;
	public double scale = 1f;
	public Animation animation = null;
	public int width, height, halfWidth, quarterWidth, halfHeight;
	public int frameCount = 1;
	public AnimationState animatedImageType = null;
	public BitmapsCallback loadCallback = null;
	/**
	 * Height used when comparing moving objects; follows the height
	 * unless it was set separately.
	 */
	public int movingObjectHeight = 0;


	public void setAnimation(final Animation s) {
		// Replacing the animation with one of a different state, or with null, detaches the old
		// animation's listener.
		if (animation != null) {
			if (s == null || animation.animatedImageType != s.animatedImageType) {
				if (animation.listener != null)
					animation.listener = null;
			}
		}
		animation = s;
	}

	public void setMovingObjectHeight(final int h, GameView context) {
		// The given height is in unscaled units and is converted with the screen's vertical ratio.
		movingObjectHeight = (int) (h * context.getScreenRatios().scaleY);
	}

	public void setType(final AnimationState t) {
		if (animatedImageType != t) {
			synchronized (this) {
				animatedImageType = t;
				columns = t.getColumns();
				currentRow = 1;
				parseFrames(t);
			}
		}
	}

	public final void parseFrames(final AnimationState t) {
		if (isNotBlank(t.getAct())) {
			String[] frames = t.getAct().trim().split(" ", -1);
			frameCodes = new int[frames.length];
			int i = 0;
			for (String s : frames) {
				// Unlike in Animation, the codes keep their one-based text values.
				frameCodes[i++] = Integer.parseInt(s);
			}
			frameCount = frameCodes.length;
		} else {
			// Blank act text leaves no codes and a frame count of zero.
			frameCodes = null;
			frameCount = 0;
		}
	}

	public void setHeight(int height) {
		// The moving height follows height while it is unset or still equal to it. With 40 and 40,
		// a new height of 60 gives 60, but a separately set 30 stays.
		if (movingObjectHeight == 0 || movingObjectHeight == this.height) {
			movingObjectHeight = height;
		}
		this.height = height;
		this.halfHeight = height / 2;
	}

	public void setWidth(int width) {
		this.width = width;
		// Integer halving: a width of 101 gives 50 and 25.
		this.halfWidth = width / 2;
		this.quarterWidth = width / 4;
	}

	@Override
	public String toString() {
		return "ImageProperties{" +
				"animatedImageType=" + animatedImageType +
				"animation=" + animation +
				", width=" + width +
				", height=" + height +
				", movingObjectComperatorHeight=" + movingObjectHeight +
				", frames=" + Arrays.toString(frameCodes) +
				'}';
	}

}

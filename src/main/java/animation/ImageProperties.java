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
	// Ankerpunt in x (het midden), zoals de figuren het lezen
	public int anchorX, anchorXMirrored, anchorY;
	public int frameCount = 1;
	public AnimationState animatedImageType = null;
	public BitmapsCallback loadCallback = null;
	/**
	 * Height used when comparing moving objects; follows the height
	 * unless it was set separately.
	 */
	public int movingObjectHeight = 0;


	public void setAnimation(final Animation s) {
		if (animation != null) {
			if (s == null || animation.animatedImageType != s.animatedImageType) {
				if (animation.listener != null)
					animation.listener = null;
			}
		}
		animation = s;
	}

	public void setMovingObjectHeight(final int h, GameView context) {
		movingObjectHeight = (int) (h * context.getScreenRatios().heightRatio);
	}


	// Namen waaronder de figuren de tekendiepte zetten
	public void setDepth(final int h, GameView context) {
		setMovingObjectHeight(h, context);
	}

	public void setLimit(final int h, GameView context) {
		setMovingObjectHeight(h, context);
	}

	public void setZIndex(final int h, GameView context) {
		setMovingObjectHeight(h, context);
	}

	public void startPause(final int h, GameView context) {
		setMovingObjectHeight(h, context);
	}

	public void setOffset(final int h, GameView context) {
		setMovingObjectHeight(h, context);
	}

	public void update(final int h, GameView context) {
		setMovingObjectHeight(h, context);
	}

	public void offset(final int h, GameView context) {
		setMovingObjectHeight(h, context);
	}

	public void setZOrder(final int h, GameView context) {
		setMovingObjectHeight(h, context);
	}

	public void zIndex(final int h, GameView context) {
		setMovingObjectHeight(h, context);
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
				frameCodes[i++] = Integer.parseInt(s);
			}
			frameCount = frameCodes.length;
		} else {
			frameCodes = null;
			frameCount = 0;
		}
	}

	public void setHeight(int height) {
		if (movingObjectHeight == 0 || movingObjectHeight == this.height) {
			movingObjectHeight = height;
		}
		this.height = height;
		this.halfHeight = height / 2;
		this.anchorY = this.halfHeight;
		int quarterHeight = height / 4;
	}

	public void setWidth(int width) {
		this.width = width;
		this.halfWidth = width / 2;
		this.quarterWidth = width / 4;
		this.anchorX = this.halfWidth;
		this.anchorXMirrored = this.halfWidth;
	}

	public void setColumns(int columns) {
		this.columns = columns;
	}

	public int getColumns() {
		return columns;
	}

	public void setCurrentRow(int currentRow) {
		this.currentRow = currentRow;
	}

	public int getCurrentRow() {
		return currentRow;
	}

	public int getHeight() {
		return height;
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

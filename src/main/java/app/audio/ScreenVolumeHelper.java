package app.audio;

import app.game.ui.GameView;
import ui.layout.ScreenLayout;
import app.battle.moving.MovingObject;

public class ScreenVolumeHelper {

	/** Screen distance over which the volume is lowered. */
	private final static int MUTING_DEGREE_OFFSET = 600;
	public final GameView game;
	public ScreenVolumeHelper(final GameView gameView) {
		this.game = gameView;
	}
	
	public ScreenLayout getScreenSize() {
		return game.getScreenRatios().layout;
	}
	
	
	/**
	 * Offset x, when present, is returned as the left volume unchanged. With a null object every
	 * branch fails and the volume is 1.
	 */
	public float getLeftVolume(final MovingObject movingObject) {
		// the offset of the moving object takes precedence over its position
		if(movingObject != null && movingObject.offset != null) {
			return movingObject.offset.x;
		} else {
			// else determine the volume based on the position of the moving object
			if (movingObject != null && movingObject.getScreenX() < MUTING_DEGREE_OFFSET) {
				// Example: screenX 0 gives (600 + 0) / 2 / 600 = 0.5, and screenX -600 or less
				// gives 0.
				float muting_degree = (MUTING_DEGREE_OFFSET + movingObject.getScreenX()) / 2f;
				return Math.min(Math.max(muting_degree, 0) / MUTING_DEGREE_OFFSET, 1);
			} else {
				// the object lies beyond the right side of the screen
				if (movingObject != null && MUTING_DEGREE_OFFSET + movingObject.getScreenX() > getScreenSize().screenWidth) {
					// Example: 300 px past the scaled design width gives (1 - 0.5) / 2 = 0.25. The
					// result is never below 0.
					float muting_degree = movingObject.getScreenX() - game.getScreenRatios().scaledDesignWidth;
					return Math.max(0, (1 - (muting_degree / MUTING_DEGREE_OFFSET)) / 2);
				} else {
					return 1;
				}
			}
		}
			}
	
	/**
	 * Offset y, when present, wins. With a null object the volume is 1.
	 */
	public float getRightVolume(final MovingObject movingObject) {
		// the offset of the moving object takes precedence over its position
		if(movingObject != null && movingObject.offset != null) {
			return movingObject.offset.y;
		} else {
			// else determine the volume based on the position of the moving object
			if (movingObject != null && movingObject.getScreenX() < 0) {
				// Example: screenX -300 gives 1 - 0.5 = 0.5, and -600 or less gives 0.
				float muting_degree = Math.abs(movingObject.getScreenX() / (float) MUTING_DEGREE_OFFSET);
				return Math.max(0, 1 - muting_degree);
			} else {
				// the object lies beyond the right side of the screen
				if (movingObject != null && movingObject.getScreenX() > getScreenSize().screenWidth) {
					float muting_degree = movingObject.getScreenX() - game.getScreenRatios().scaledDesignWidth;
					// Example: 300 px past the scaled design width gives 1 - 0.5 = 0.5.
					return Math.max(0, 1 - (muting_degree / MUTING_DEGREE_OFFSET));
					} else {
						return 1;
					}
				}
			}
		}
		
		
		
	}

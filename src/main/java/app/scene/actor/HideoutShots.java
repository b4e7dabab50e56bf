/*
 * Actor without its own sprite that cycles through three fixed shot points. On each call to
 * unsupportedOperation it moves to the current point and fires the shots_fired1 effect there. It
 * exists only until ch2_joined_friends is completed; when hidden, no points are allocated.
 */
package app.scene.actor;

import android.graphics.Point;
import app.battle.magic.MagicType;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import animation.AnimationState;

public class HideoutShots extends ActorScene {

	public HideoutShots(GameView battlefield) {
		super(CreatureType.hideout_shots, battlefield);
		visible = !battlefield.hasCompleted(DoneType.ch2_joined_friends);
	
		// Starting at 0 means the first shot uses (1147, 452), the same point that
		// getAnimationName places the actor at.
		shotIndex = 0;
		
		if (!visible) {
			shotPoints = null;
			return;
		}
		
		shotPoints = new Point[3];
		
		shotPoints[0] = new Point(1147, 452);
		shotPoints[1] = new Point(1264, 507);
		shotPoints[2] = new Point(1017, 512);
	}
	 
	public int shotIndex;
	public final Point[] shotPoints;
		
	@Override
	public boolean isSpriteVisible() {
		return false;
	}
	
	@Override
	public void onHit() {
	}
	
	@Override
	public String getAnimationName() {
		return "xy [1147, 452]";
	}
	
	// moves to the next shot position in turn and fires the shot effect there
	@Override
	public void unsupportedOperation() {
		// The stored points are in scene units and are scaled to screen coordinates by the
		// battlefield before use.
		currentX = battlefield.scaleX(shotPoints[shotIndex].x);
		currentY = battlefield.scaleY(shotPoints[shotIndex].y);
		
		onAnimationEvent(MagicType.shots_fired1, AnimationState.hideout_shot1);
		
		shotIndex++;

		// Wraps after the last point, so the index runs 0, 1, 2, then 0 again.
		if (shotIndex == shotPoints.length) {
			shotIndex = 0;
		}
	}
}

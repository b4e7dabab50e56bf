/*
 * Smoke over the destroyed Sherman, with no sprite of its own. If ch2_sherman_destroyed is
 * recorded, the script shows it, makes it uncheckable and loops smoke magic plus 99 idle
 * repetitions via mark 1; otherwise it just hides.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class ShermanSmokeScene extends ActorScene {

	public ShermanSmokeScene(GameView game) {
		super(CreatureType.sherman_destroyed_smoke, game);
		size.setMovingObjectHeight(-9999, game);
	}

	@Override
	public boolean isSpriteVisible() {
		return false;
	}
	
	@Override
	public String getAnimationName() {
		if (game.hasCompleted(DoneType.ch2_sherman_destroyed)) {
			return "xy [893, 271]" +
				", show"
				+ ", creature [self][checkable][false]"
				+ ", mark [1]"
				+ ", magic [magic_sherman_smoke][magic_sherman_smoke]"
				+ ", animate idle times [99][default]"
				+ ", go [1]"; // loop back to mark 1
   		} else {
   			return "hide";
   		}
	}
}

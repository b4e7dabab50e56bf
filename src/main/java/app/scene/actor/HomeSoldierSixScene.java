/*
 * Second cycling soldier, built like the first but with its own offsets and a one-time bell. Each
 * draw places and draws the bike and both spoke sprites. The bell rings when the rider, in view,
 * first passes right of the battlefield hero; the trigger is stored in game progress so later
 * frames skip it. The script clears that trigger at mark 1, so each loop of the ride can ring
 * again.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.audio.SoundEffect;
import app.game.ui.GameView;
import app.util.ItemUtils;
import d.a.a.creature.CreatureType;
import d.a.a.creature.sprite.HomeSoldier6Bike;
import d.a.a.creature.sprite.HomeSpokes;
import game.progress.DoneType;
import game.progress.Trigger;

public class HomeSoldierSixScene extends ScreenActor {

	public final HomeSoldier6Bike bikeSprite;
	public final HomeSpokes spokesSprite1
	, spokesSprite2
	;
	
	public final int BIKE_OFFSET_X, BIKE_OFFSET_Y;
	public final int SPOKES1_OFFSET_X, SPOKES1_OFFSET_Y;
	public final int SPOKES2_OFFSET_X, SPOKES2_OFFSET_Y;


	public HomeSoldierSixScene(GameView game) {
		super(CreatureType.home_soldier6, game);
		
		visible = !game.hasCompleted(DoneType.ch1_fred_ask_for_jumprow);
		bikeSprite = new HomeSoldier6Bike(game);
		spokesSprite1 = new HomeSpokes(game);
		spokesSprite2 = new HomeSpokes(game);
		
		BIKE_OFFSET_X = (int) ItemUtils.scaleX(-130, game);
		BIKE_OFFSET_Y = (int) ItemUtils.scaleY(147, game);
		SPOKES1_OFFSET_X = (int) ItemUtils.scaleX(-110, game);
		SPOKES1_OFFSET_Y = (int) ItemUtils.scaleY(450, game);
		SPOKES2_OFFSET_X = (int) ItemUtils.scaleX(410, game);
		SPOKES2_OFFSET_Y = (int) ItemUtils.scaleY(450, game);
	}

	@Override
	public void playStepSound() {
		// no step sound
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		// draw bicycle
		bikeSprite.posX = getScreenX() + BIKE_OFFSET_X;
		bikeSprite.posY = currentY + BIKE_OFFSET_Y;
		spokesSprite1.posX = getScreenX() + SPOKES1_OFFSET_X;
		spokesSprite1.posY = currentY + SPOKES1_OFFSET_Y;
		spokesSprite2.posX = getScreenX() + SPOKES2_OFFSET_X;
		spokesSprite2.posY = currentY + SPOKES2_OFFSET_Y;

		bikeSprite.draw(canvas);
		// Spokes are drawn second then first, the reverse of their positioning order.
		spokesSprite2.draw(canvas);
		spokesSprite1.draw(canvas);
		
		Trigger trigger = Trigger.home_soldier6_ring_bell;
		// The trigger is added before the sound plays, so the check fails on the next frame even
		// while the rider is still right of the hero.
		if (!game.hasGameFlag(trigger) && isVisibleInView() && getScreenX() > game.getBattlefieldView().hero.getScreenX()) {
			// has crossed path with hero
			
			// register the trigger right away so the bell rings once
			game.getGameProgress().triggers.triggered.add(trigger);
			
			// play sound
			playSound(SoundEffect.soldier_ring_bell);
		}
	}
	
	@Override
	public boolean isSpriteVisible() {
		return false;
	}
	
	@Override
	public String getAnimationName() {
		// The hide, pause [20] and show steps keep the rider out of sight between the two passes;
		// unstate at the start resets the bell trigger every time go [1] loops back.
		return "mark [1], unstate [" + Trigger.home_soldier6_ring_bell + "], xy [-2880, 280], pause [2], dest xy [3350 280], hide, pause [20], xy [-1730 250], show, dest xy [3800 280], go [1]";
	}
}

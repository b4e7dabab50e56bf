/*
 * Soldier on a bicycle that rides through the home scene until ch1_fred_ask_for_jumprow is
 * recorded. Its own sprite is hidden. After the base draw, a bike sprite and two spoke sprites are
 * placed at scaled offsets from the creature's screen x and currentY. The script moves to one
 * destination, jumps to a second start, moves again and loops back to mark 1. Step sounds are
 * silenced.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import app.util.ItemUtils;
import d.a.a.creature.CreatureType;
import d.a.a.creature.sprite.HomeSoldier5Bike;
import d.a.a.creature.sprite.HomeSpokes;
import game.progress.DoneType;

public class HomeSoldierFiveScene extends ScreenActor {

	public final HomeSoldier5Bike bikeSprite;
	public final HomeSpokes spokesSprite1
	, spokesSprite2
	;
	
	/**
	 * Offsets are converted once from scene units to screen units, e.g. scaleX(-210) puts the bike
	 * left of the creature; despite the constant-style names they are per-instance fields.
	 */
	public final int BIKE_OFFSET_X, BIKE_OFFSET_Y;
	public final int SPOKES1_OFFSET_X, SPOKES1_OFFSET_Y;
	public final int SPOKES2_OFFSET_X, SPOKES2_OFFSET_Y;


	public HomeSoldierFiveScene(GameView game) {
		super(CreatureType.home_soldier5, game);
		
		visible = !game.hasCompleted(DoneType.ch1_fred_ask_for_jumprow);
		bikeSprite = new HomeSoldier5Bike(game);
		spokesSprite1 = new HomeSpokes(game);
		spokesSprite2 = new HomeSpokes(game);
		
		BIKE_OFFSET_X = (int) ItemUtils.scaleX(-210, game);
		BIKE_OFFSET_Y = (int) ItemUtils.scaleY(190, game);
		SPOKES1_OFFSET_X = (int) ItemUtils.scaleX(-160, game);
		SPOKES1_OFFSET_Y = (int) ItemUtils.scaleY(400, game);
		SPOKES2_OFFSET_X = (int) ItemUtils.scaleX(230, game);
		SPOKES2_OFFSET_Y = (int) ItemUtils.scaleY(395, game);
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
		spokesSprite1.draw(canvas);
		spokesSprite2.draw(canvas);
	}

	@Override
	public String getAnimationName() {
		return "mark [1], xy [-1180, 260], pause [2], dest xy [3350 260], pause [1], xy [-730 250], dest xy [3800 260], go [1]";
	}
	
	@Override
	public boolean isSpriteVisible() {
		return false;
	}
}

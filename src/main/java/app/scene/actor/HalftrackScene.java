/*
 * Half-track that drives in from off screen, proceeding a chain of front creatures as it reaches
 * set x positions, then merges into its idle animation. Its own sprite is never drawn. Instead,
 * draw lets the base class draw, then positions a gunner sprite each frame and, only while
 * walking, wheel and soldier sprites, all at offsets scaled once in the constructor. While it is
 * walking and in view, two countdown timers spawn dust magic at different rates.
 */
package app.scene.actor;

import android.graphics.Canvas;
import animation.AnimationState;
import app.battle.magic.MagicType;
import app.game.ui.GameView;
import app.util.ItemUtils;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class HalftrackScene extends HeroActorScene {
	
	public final HalftrackGunner gunner;
	public final HalftrackWheels wheels;
	public final FrontSoldiersSprite soldiers;
	
	/**
	 * Frame countdowns for the dust effects. They only decrement while walking in view, and reset
	 * to 20 and 28 on reaching zero, so wheel dust comes every 20 and track dust every 28 such
	 * frames.
	 */
	public int dustWheelTimer;
	public int dustTracksTimer;
	
	/**
	 * Scaled x threshold compared against getScreenX() plus getCameraX(); past it, a stopped
	 * half-track switches its gunner to the gone image.
	 */
	public final int gunnerGoneX;
	
	public final int gunnerOffsetX
	, gunnerOffsetY
	, soldiersOffsetX
	, soldiersOffsetY
	, wheelsOffsetX
	, wheelsOffsetY
	;

	public HalftrackScene(GameView game) {
		super(CreatureType.front_halftrack, game);
		size.setMovingObjectHeight(-999, game);
		
		// hidden once the front checkpoint is reached
		visible = !game.hasCompleted(DoneType.ch2_front_checkpoint_reached);
		
		dustWheelTimer = 20;
		dustTracksTimer = 28;
		gunnerGoneX = game.scaleX(1500);
		gunnerOffsetX = (int) ItemUtils.scaleX(580, game);
		gunnerOffsetY = (int) ItemUtils.scaleY(-264, game);
		soldiersOffsetX = (int) ItemUtils.scaleX(214, game);
		soldiersOffsetY = (int) ItemUtils.scaleY(-225, game);
		wheelsOffsetX = (int) ItemUtils.scaleX(201, game);
		wheelsOffsetY = (int) ItemUtils.scaleY(330, game);
		
		// Only the gunner receives this scene reference; the wheels and soldiers get just the
		// game.
		gunner = new HalftrackGunner(this, game);
		wheels = new HalftrackWheels(game);
		soldiers = new FrontSoldiersSprite(game);
	}

	
	@Override
	public boolean isSpriteVisible() {
		return false;
	}

    @Override
	public String getAnimationName() {
		return "xy [-1300, 245], dir [right]"
			+ ", wait"
			+ ", ambiance [start][halftrack_idle][once]"
				+ ", dest x [-400], proceed [" + CreatureType.front_leader + "]"

				// purge halftrack ambiance
				+ ", dest x [1853], ambiance [purge], proceed [" + CreatureType.front_hatch + "]"
				
				+ ", proceed [" + CreatureType.front_mg + "]"
				+ ", proceed [" + CreatureType.front_camo + "]"
				+ ", proceed [" + CreatureType.front_gunner + "]"
				+ ", creature " + creatureType + " merge [front_halftrack_idle][true]"
   			+ ", idle";
	}
    
    @Override
	public boolean hasBubble() {
		return false;
	}
    
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		
		// Acts only when not walking and while isGunnerPresent() is true, so a moving half-track
		// never swaps the gunner image.
		if(!isWalking() && gunner.isGunnerPresent() && getScreenX() + getCameraX() > gunnerGoneX) {
			// change gunner image not present in gun
			gunner.changeImage(AnimationState.front_halftrack_gunner_gone);
		}
		
		// draw gunner
		gunner.posX = getScreenX() + gunnerOffsetX;
		gunner.posY = currentY + gunnerOffsetY;
		gunner.draw(canvas);
		
		if (isWalking()) {
			// draw wheels and soldiers
			wheels.posX = getScreenX() + wheelsOffsetX;
			wheels.posY = currentY + wheelsOffsetY;
			soldiers.posX = getScreenX() + soldiersOffsetX;
			soldiers.posY = currentY + soldiersOffsetY;
			wheels.draw(canvas);
			soldiers.draw(canvas);
		}
		
		// Example: with dustWheelTimer at 20, the 20th walking frame in view brings it to 0,
		// spawns wheel dust and resets it; frames out of view leave both counts unchanged.
		if (isVisibleInView() && isWalking()) {
			// spawn wheel dust effect
			if (--dustWheelTimer == 0) {
				dustWheelTimer = 20;
				onAnimationEvent(MagicType.halftrack_dust_wheel, AnimationState.magic_sandstorm1);
			}
			
			// spawn tracks dust effect
			if (--dustTracksTimer == 0) {
				dustTracksTimer = 28;
				onAnimationEvent(MagicType.halftrack_dust_tracks, AnimationState.magic_sandstorm1);
			}
		}
	}
}

/*
 * Merel at the end scene, who idles standing up until ch2_end_of_game is recorded and jumps rope
 * afterwards. Before the base draw, and only while the chalk has not been given, it paints a
 * highlight bitmap with alpha tied to the frame index and sometimes spawns dust. A use hit plays a
 * short exchange with the hero. Using jumprow2 starts three scripts, on end_frank, Merel and the
 * hero, that end the game.
 */
package app.scene.actor;

import android.graphics.Canvas;
import android.graphics.Paint;
import animation.AnimationState;
import app.audio.SoundEffect;
import app.battle.magic.MagicType;
import app.drawing.RandomUtils;
import app.game.ui.GameView;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class MerelJumprowScene extends HeroActorScene {

	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public MerelJumprowScene(GameView game) {
		super(CreatureType.end_merel, game);
	}

	@Override
	public void draw(Canvas canvas) {
		if (!game.hasCompleted(DoneType.ch1_chalk_given_to_merel)) {
			// draw chalk bitmap, alpha follows the frame index
			paint.setAlpha(120 + 20 * frameIndex);
			
			// Drawn before super.draw so the highlight lies under the creature, at the sprite's
			// bottom edge (currentY + size.height) and shifted by the screen offset on both axes.
			canvas.drawBitmap(game.getBitmapGoodies().getHighlightBitmap()
			, getScreenX() - game.getScreenPositions().offset
			, currentY + size.height - game.getScreenPositions().offset
			, paint
			);
			
			// spawn dust now and then on the 6th frame
			if (frameIndex == 6 && RandomUtils.chance(0.2)) {
				onAnimationEvent(MagicType.walking_dust, AnimationState.magic_dust1);
			}
		}
		
		super.draw(canvas);
	}

	@Override
	public void advanceFrame() {
		super.advanceFrame();
		
		if (isVisibleInView()) {
			// random jump rope sound while jumping over the jump rope
			if (getCurrentAnimationName().equals(AnimationState.end_merel_jumprow.name()) && isFrame(5)) {
				playRandomSound(SoundEffect.merel_jumprow1, SoundEffect.merel_jumprow2, SoundEffect.merel_jumprow3, SoundEffect.merel_jumprow4);
			}
		}
	}

	@Override
	public boolean hasBubble() {
		return false;
	}
	
	@Override
	public String getAnimationName() {
		return game.hasCompleted(DoneType.ch2_end_of_game) ? "xy [719, 127], dir [right], move idle [end_merel_jumprow], idle" : "xy [719, 127], dir [right], move idle [end_merel_up], idle";
	}

	@Override
	public void onHit() {
    	// Scripts are started one after another in the same call and refer to each other through
    	// proceed; both the Merel and end_frank scripts begin with wait. Other item types fall
    	// through with no effect.
    	if (game.getInventoryView().inventory.selectedItem.isUse()) {
    		final String merelJumprowSpeech = "wait, dir [right], done [" + DoneType.ch2_merel_wants_jumprow2 + "], text [end_greet_merel_merel_2], proceed [hero], idle";
    		triggerEffect(creatureType, merelJumprowSpeech);

    		// Fred reaction
    		triggerEffect(CreatureType.hero, "dest x [900], dir [left], move idle [fred_sol_down], text [end_greet_merel_fred_1], proceed [" + creatureType + "], wait, idle");
    	} else if (game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.jumprow2) {
			// jump rope used on Merel
			CreatureType endFrank = CreatureType.end_frank;
			
			triggerEffect(endFrank, "wait, dest x backwards [1000], dir [left], move idle [end_frank_down], text [end_use_jumprow_on_merel_frank_3], proceed [hero], idle");

			final String thankYouMerel = "wait, dir [right], text [end_use_jumprow_on_merel_merel_2], pause [11], move idle [end_merel_jumprow], proceed [hero], idle";
			triggerEffect(creatureType, thankYouMerel);

			
			// Only this script removes jumprow2, records ch2_end_of_game, which switches
			// getAnimationName to the jumping idle, and sends the end-of-game system interrupt.
			triggerEffect(CreatureType.hero, "dest x [900]" +
		    		", dir [left]" +
		    		", move idle [fred_sol_down]" +
					", text [end_use_jumprow_on_merel_hero_1]" +
					", item remove [" + ItemType.jumprow2 + "]" +
					", proceed [" + CreatureType.end_merel + "]" +
					", wait" +
					", dest x backwards [1020]" +
					", proceed [" + endFrank + "]" +
					", wait" +
					", text [end_use_jumprow_on_merel_hero_4]" +
					", text [end_use_jumprow_on_merel_hero_5]" +
					", done [" + DoneType.ch2_end_of_game + "]" +
					", system interrupt_end_of_game [true]"
					);
      	}
	}
}

/*
 * A repair officer who takes the hammer from the hero. The officer is visible only until
 * ch1_officers_and_repair_gone is done. Once ch1_repair_crew_received_hammer is done, the script
 * starts in the hammering pose. In that pose, draw plays a hammer sound as the animation reaches
 * frame 1. onHit gives a hint on plain use, and giving the hammer starts a two-part sequence
 * between the officer and the hero.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import animation.AnimationState;
import app.audio.SoundEffect;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class OfficersRepair extends HeroActorScene {

    /**
     * A latch that keeps the hammer sound from repeating on every draw while frame 1 stays on
     * screen.
     */
    public boolean hammerGiven;

    public OfficersRepair(GameView g) {
        super(CreatureType.officers_repair1, g);
        visible = !g.hasCompleted(DoneType.ch1_officers_and_repair_gone);
        hammerGiven = false;
    }

    @Override
    public String getAnimationName() {
        return game.hasCompleted(DoneType.ch1_repair_crew_received_hammer) ?
                "xy [3106, 119], move idle [" + AnimationState.officers_repair1_hammer.name() + "], dir [left]" :
                "xy [3106, 115], move idle [officers_repair1_idle], dir [left]";
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (game.hasCompleted(DoneType.ch1_repair_crew_received_hammer) && isAnimation(AnimationState.officers_repair1_hammer, 1) && !hammerGiven) {
            playSound(SoundEffect.foe_hammer1);
            hammerGiven = true;
        }

        // Clearing the latch whenever the frame is not 1 lets the sound play again on each new
        // pass through frame 1.
        if (!isFrame(1)) {
            hammerGiven = false;
        }
    }

    @Override
    public void onHit() {
        CreatureType player = CreatureType.hero;
        String commands;

        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            if (game.hasCompleted(DoneType.ch1_repair_crew_received_hammer)) {
                // A plain use does nothing once the hammer has been handed over, or while the hero
                // has no hammer to offer.
                return;
            }

            if (!game.inventoryContains(ItemType.hammer)) {
                return;
            }

            commands = "dir [" + creatureType + "], text [officers_repair2_use_hero_1]";
        }
        else {
            if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == ItemType.hammer) {
                // The officer's script begins with wait and is released by the proceed in the
                // hero's commands after the hero speaks. It then sets both done flags, clears
                // ch1_repair_guard_lets_pass and removes the hammer. It ends in the same hammer
                // pose and position that getAnimationName uses.
                commands = "wait" +
                        ", move idle [officers_repair1_receives]" +
                        ", idle" +
                        ", xy [3087, 58], text [officers_repair2_use_hammer_repeair_2], done [" + DoneType.ch1_willem_at_bushes + "]" +
                        ", done [" + DoneType.ch1_repair_crew_received_hammer + "]" +
                        ", undone [" + DoneType.ch1_repair_guard_lets_pass + "]" +
                        ", item remove [" + ItemType.hammer.name() + "]" +
                        ", pause [10]" +
                        ", xy [3106, 119], move idle [officers_repair1_hammer]" +
                        ", dir [left]";

                triggerEffect(creatureType, commands);

                // The hero walks up to the officer, speaks, releases the officer's script, then
                // backs away to the given spot.
                commands = "dest foe [" + creatureType + "]" +
                        ", dir [right]" +
                        ", text [officers_repair2_use_hammer_hero_1]" +
                        ", proceed [" + creatureType + "]" +
                        ", dest xy backwards [2731 40]" +
                        ", idle";
            }
            else {
                return;
            }
        }

        triggerEffect(player, commands);
    }
}

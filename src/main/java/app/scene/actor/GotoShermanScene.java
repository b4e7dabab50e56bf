/*
 * A walk target at x 2926 that sends the hero on to the Sherman battlefield. It offers the walk
 * surface regardless of sprite visibility, and a walk hit queues a hero script that sets
 * ch2_front_checkpoint_reached, loads battlefield30_sherman, then sets ch2_crew_run_from_sherman,
 * the two flags FrontGunnerScene.hasPendingCheckpoint tests.
 */
package app.scene.actor;

import battlefield.ScriptBuilder;
import app.game.ui.GameView;
import app.battlefield.Battlefield;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;
import game.progress.DoneType;

public class GotoShermanScene extends ActorScene {

    public GotoShermanScene(GameView battlefield) {
        super(CreatureType.front_goto_sherman, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [2926, 361]";
    }

    @Override
    public HeroMode getSurfaceType() {
        return HeroMode.walk;
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isWalk()) {
            // The done step for ch2_crew_run_from_sherman follows the load step.
            String script = ScriptBuilder.begin("system show_battlefield_buttons [false], dest [right], system purge_all_sounds_and_ambiance [true], done [")
                    .append(DoneType.ch2_front_checkpoint_reached)
                    .append("], load battlefield [")
                    .append(Battlefield.battlefield30_sherman.getId())
                    .append("], xy [-400 245], done [")
                    .append(DoneType.ch2_crew_run_from_sherman)
                    .append("], creature [self] key [fred_front], dest x [108], idle")
                    .toString();
            triggerEffect(CreatureType.hero, script);
        }
    }

}

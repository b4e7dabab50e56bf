/*
 * Exit to the tankcrew battlefield, walkable once the infantry_and_panzer_gone trigger is set or
 * the checkpoint flag is done. With walk selected, onHit loads that battlefield, makes the hero
 * fred_front and places him at x -400 before walking him in. The arrival before
 * ch2_tankcrew_checkpoint_reached is staged at greater length than later ones.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;
import game.progress.DoneType;
import game.progress.Trigger;

import static app.battlefield.Battlefield.battlefield25_tankcrew;

public class TankcrewMgActor extends ActorScene {

    public TankcrewMgActor(GameView gameView) {
        super(CreatureType.mg_goto_tankcrew, gameView);
    }

    @Override
    public HeroMode getSurfaceType() {
        return (gameView.hasGameFlag(Trigger.infantry_and_panzer_gone) || gameView.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached))
                ? HeroMode.walk : HeroMode.none;
    }

    @Override
    public void onHit() {
        if (!gameView.getInventoryView().inventory.selectedItem.isWalk()) {
            return;
        }
        String script;
        // Arrival before the checkpoint: sounds are purged, and the hero walks to x 920 in the
        // strafing pose. He faces left, turns right after a wait, kneels, and then the battlefield
        // buttons are shown again.
        if (!gameView.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached)) {
            script =
                    "system show_battlefield_buttons [false], "
                            + "dest [right], "
                            + "system purge_all_sounds_and_ambiance [true], "
                            + "load battlefield [" + battlefield25_tankcrew.getId() + "], "
                            + "creature [self] key [fred_front], "

                            + "xy [-400, 220], "
                            + "dest x [920], "
                            + "move idle [fred_front_strafing], "
                            + "dir [left], "
                            + "wait, dir [right], "
                            + "animate kneel [3 2 1], "
                            + "move idle [fred_front_kneel], "
                            + "wait, "
                            + "system show_battlefield_buttons [true], "
                            + "idle";
        } else {
            // Arrivals after the checkpoint skip the sound purge and the staging, and simply walk
            // the hero in to x 108.
            script =
                    "system show_battlefield_buttons [false], "
                            + "dest [right], "
                            + "load battlefield [" + battlefield25_tankcrew.getId() + "], "

                            + "xy [-400 220], "
                            + "creature [self] key [fred_front], "
                            + "dest x [108], "
                            + "idle";
        }
        triggerEffect(CreatureType.hero, script);
    }

    @Override
    public String getAnimationName() {
        return "xy [" + 1926 + ", 361]";
    }

}

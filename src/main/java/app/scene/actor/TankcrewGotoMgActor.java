/*
 * Exit that is always walkable. With walk selected, it hides the buttons, sends the hero off to
 * the left, purges all sounds and ambiance, loads the mg battlefield and sets the hero's creature
 * key to fred_front.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;
import game.progress.DoneType;

import static app.battlefield.Battlefield.battlefield29_mg;

public class TankcrewGotoMgActor extends ActorScene {

    public TankcrewGotoMgActor(GameView gameView) {
        super(CreatureType.tankcrew_goto_mg, gameView);
    }

    @Override
    public HeroMode getSurfaceType() {
        return HeroMode.walk;
    }


    @Override
    public void onHit() {
        // The entry point depends on ch2_thomas_dead: the hero is placed at x 1000 and walks to
        // 900 once it is done, otherwise placed at 1400 and walks to 1300. The suffix starts with
        // a comma so it appends cleanly to the script.
        String extra = gameView.hasCompleted(DoneType.ch2_thomas_dead) ?
                ", xy [1000 226], dest x [900], idle"
                :
                ", xy [1400 226], dest x [1300], idle";


        if (gameView.getInventoryView().inventory.selectedItem.isWalk()) {
            String script =
                    "system show_battlefield_buttons [false], "
                            + "dest [left], "
                            + "system purge_all_sounds_and_ambiance [true], "
                            + "load battlefield [" + battlefield29_mg.getId() + "], "
                            + "creature [self] key [fred_front]"
                            + extra;
            triggerEffect(CreatureType.hero, script);
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [10, 250]";
    }

}

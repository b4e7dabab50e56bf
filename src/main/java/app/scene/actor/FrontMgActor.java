/*
 * Places the machine-gun creature on each of four battlefields with a script chosen by battlefield
 * id and, on the tank-crew battlefield, also by the checkpoint flag. Its sprite is never drawn, so
 * it shows only through what the scripts do. Any other battlefield throws.
 */
package app.scene.actor;

import app.battlefield.Battlefield;
import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class FrontMgActor extends FrontCheckpointScene {

    public FrontMgActor(GameView game) {
        super(CreatureType.front_mg, game);
    }

    @Override
    public String getAnimationName() {
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield24_front.getId()) {
            // It starts off-screen and hidden at z-index -200 with half-height idle and walk
            // poses, waits, then reappears at another spot. The z-index goes back to 0 and both
            // pose overrides are cleared before it runs off right and kills itself.
            return "xy [-400, 220], " +
                    "hide, " +
                    "creature " + creatureType + " zindex [-200], " +
                    "move idle [front_mg_half], " +
                    "move walk [front_mg_half], " +
                    "wait, " +
                    "xy [1943, 108], " +
                    "show, " +
                    "dest x [1777], " +
                    "unmove idle, " +
                    "unmove walk, " +
                    "xy [1600, 193], " +
                    "animate idle [1 2 3 4 4 4 4 4 3 2 1], " +
                    "dest xy [1450 267], " +
                    "creature " + creatureType + " zindex [0], " +
                    "dest [right], " +
                    "kill [self]";
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield30_sherman.getId()) {
            return "xy [400 226], " +
                    "dir [right], " +
                    "pause [5], " +
                    "animate idle [4 4 3 3 2 2 1 1], " +
                    "dest [right], " +
                    "kill [self]";
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId()) {
            // The full run ends at x 1975, y 455 in the dead pose. Once the checkpoint is done,
            // the short branch starts it directly there facing left, so a reload does not replay
            // the run.
            if (!game.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached)) {
                return "xy [700, 230], " +
                        "dir [right], " +
                        "pause [20], " +
                        "dest x [1700], xy [1975, 455], " +
                        "move idle [front_trooper_dead], " +
                        "idle";
            } else {
                return "xy [1975, 455], " +
                        "move idle [front_trooper_dead], " +
                        "dir [left], " +
                        "idle";
            }
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield29_mg.getId()) {
            // Three bursts, each made of a sound, a fast two-frame alternation and a longer
            // default shoot run, sit between mark [1] and go [1], which refers back to that mark.
            return "xy [1244, 161], " +
                    "dir [right], " +
                    "pause [11], " +
                    "move idle [front_mg_shoot], " +
                    "mark [1], " +
                    "sound [mg42_2], " +
                    "animate shoot times [6][1 2], " +
                    "animate shoot times [30][default], " +
                    "sound [mg42_3], " +
                    "animate shoot times [7][1 2], " +
                    "animate shoot times [25][default], " +
                    "sound [mg42_4], " +
                    "animate shoot times [8][1 2], " +
                    "animate shoot times [40][default], " +
                    "go [1], " +
                    "idle";
        } else {
            throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
        }
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }
}

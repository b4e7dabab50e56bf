/*
 * Invisible front_camo actor whose script depends on the battlefield current when getAnimationName
 * is called. Four battlefields have a script, and any other throws IllegalStateException, so the
 * actor only works where one of those four ids applies.
 */
package app.scene.actor;

import app.battlefield.Battlefield;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class FrontCamoActor extends FrontCheckpointScene {

    @Override
    public String getAnimationName() {
        // Ids are tested in order and the first match wins. Only battlefield24_front builds its
        // text at run time, inserting the creature type twice so its z-index is set to -200 near
        // the start and back to 0 near the end; the other three scripts are constant strings, and
        // the fallback exception names the creature type.
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield24_front.getId())
            return new StringBuilder(
                    "xy [-400, 118], hide, creature ")
                    .append(creatureType)
                    .append(" zindex [-200], move idle [front_camo_half], move walk [front_camo_half], wait, "
                            + "xy [2071, 118], show, pause [9], dest x [1777], unmove idle, unmove walk, xy [1600, 193], "
                            + "animate idle [1 2 3 3 3 3 3 2 1], "
                            + "dest xy [1450 267], "
                            + "creature ")
                    .append(creatureType)
                    .append(" zindex [0], dest [right]")
                    .append(", kill [self]")
                    .toString();
        else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield30_sherman.getId())
            return "xy [206, 231], dir [right], pause [20], animate idle [3 3 3 2 2 1 1], dest [right], kill [self]";
        else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId())
            return "xy [700, 230], dir [right], pause [10], dest x [1700], xy [1975, 455], idle";
        else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield29_mg.getId())
            return "xy [807, 177], dir [right], wait";
        else
            throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }

    public FrontCamoActor(GameView game) {
        super(CreatureType.front_camo, game);
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}

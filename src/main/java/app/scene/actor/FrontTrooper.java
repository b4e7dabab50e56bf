/*
 * Allied trooper reused across several chapter 2 battlefields: the current battlefield id picks
 * its script, and progress flags set its visibility and whether it offers a bubble. It reports
 * itself as not alive and its sprite as not visible.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.battlefield.Battlefield;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class FrontTrooper extends HeroActorScene {

    public FrontTrooper(GameView battlefield) {
        super(CreatureType.front_trooper, battlefield);
        // Hidden once its battlefield's checkpoint has passed: front after the front checkpoint,
        // sherman after the tank is destroyed, mg after the tankcrew checkpoint; on any other
        // battlefield it stays visible.
        visible = !((battlefield.isBattlefieldId(Battlefield.battlefield24_front)
                && battlefield.hasCompleted(DoneType.ch2_front_checkpoint_reached))
                || (battlefield.isBattlefieldId(Battlefield.battlefield30_sherman)
                && battlefield.hasCompleted(DoneType.ch2_sherman_destroyed))
                || (battlefield.isBattlefieldId(Battlefield.battlefield29_mg)
                && battlefield.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached)));
    }

    @Override
    public String getAnimationName() {
        if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield24_front.getId()) {
            return "xy [-400, 220], wait, dest x [190], dir [right], animate kneel [1 2 3], move idle [front_trooper_kneel], wait, animate kneel [3 2 1], dest xy [3023, 219], dir [right], animate kneel [1 2 3], move idle [front_trooper_kneel], idle";
        } else if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield30_sherman.getId()) {
            return "xy [5, 211], dir [right], move idle [front_trooper_kneel], wait";
        } else if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId()) {
            // Before the checkpoint the trooper runs forward and ends lying dead at [1975, 455];
            // after it, the trooper starts there already dead, facing left.
            if (!battlefield.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached)) {
                return "xy [700, 230], dir [right], pause [20], dest x [1700], xy [1975, 455], move idle [front_trooper_dead], idle";
            } else {
                return "xy [1975, 455], move idle [front_trooper_dead], dir [left], idle";
            }
        } else if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield29_mg.getId()) {
            return "xy [921, 211], dir [right], move idle [front_trooper_wait], wait";
        } else {
            // A battlefield not listed here is a setup error and fails at once instead of placing
            // the trooper somewhere.
            throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
        }
    }

    @Override
    public boolean hasBubble() {
        // The bubble depends only on the tankcrew checkpoint, whichever battlefield this is.
        return !battlefield.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached);
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

}

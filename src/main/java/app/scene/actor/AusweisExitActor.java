/*
 * Scene actor that, when hit while a use-type item is selected, sends the hero a script rebuilt
 * from the stored resume record and then clears that record. The script carries depth, origin
 * coordinates, facing direction and sprite key, in that order.
 */
package app.scene.actor;

import app.battlefield.Battlefield;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;

public class AusweisExitActor extends ActorScene {

    public AusweisExitActor(GameView game) {
        super(CreatureType.ausweis_exit, game);
    }

    @Override
    public HeroMode getSurfaceType() {
        return HeroMode.use;
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().inventoryView.selectedItem.isUse()) {
            // Each value is read from getResumeHeroAfterAusweisExit() here; with depth 3 and
            // origin (120, 200) the text starts "load battlefield [3], xy [120, 200], dir [".
            triggerEffect(CreatureType.hero,
                    new StringBuilder("load battlefield [")
                            .append(game.getResumeHeroAfterAusweisExit().depth)
                            .append("], xy [")
                            .append(game.getResumeHeroAfterAusweisExit().originX)
                            .append(", ")
                            .append(game.getResumeHeroAfterAusweisExit().originY)
                            .append("], dir [")
                            .append(game.getResumeHeroAfterAusweisExit().facing.getActDir())
                            .append("], move idle [")
                            .append(game.getResumeHeroAfterAusweisExit().spriteKey)
                            .append("], idle")
                            .toString()
            );
            // Cleared only after the string is built, because every append above reads the stored
            // record.
            game.setResumeHeroAfterAusweisExit(null);
            // Tests the battlefield id as it stands while this hit is handled; only
            // battlefield7_basement gets height 1500.
            if(game.getBattlefieldView().battlefieldId == Battlefield.battlefield7_basement.getId())
                game.getBattlefieldView().hero.size.setMovingObjectHeight(1500, game);
        }

    }

    @Override
    public String getAnimationName() {
        return "xy [0, 0]";
    }
}

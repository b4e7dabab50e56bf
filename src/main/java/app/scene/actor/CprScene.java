/*
 * A wc_cpr hotspot at 589, 221; with use selected the hero gets a script that ends by loading the
 * battlefield whose id comes from Battlefield.battlefield23_cpr, so the target follows that
 * constant rather than a literal number.
 */
package app.scene.actor;

import battlefield.ScriptBuilder;
import app.game.ui.GameView;
import app.battlefield.Battlefield;
import d.a.a.creature.CreatureType;

public class CprScene extends ActorScene {

    public CprScene(GameView battlefield) {
        super(CreatureType.wc_cpr, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [589, 221]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            String script = ScriptBuilder.begin("dest x [560], dir [left], idle, load battlefield [")
                    .append(Battlefield.battlefield23_cpr.getId())
                    .append("]")
                    .toString();
            triggerEffect(CreatureType.hero, script);
        }
    }
}

/*
 * An end_frank character whose starting pose depends on ch2_end_of_game. Talking triggers paired
 * scripts: his begins with wait and names the hero in proceed, while the hero's walks to x 1080
 * and names end_frank. Using jumprow2 on him only produces a line of hero text.
 */
package app.scene.actor;

import battlefield.ScriptBuilder;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class EndFrankScene extends HeroActorScene {

    public EndFrankScene(GameView battlefield) {
        super(CreatureType.end_frank, battlefield);
        this.size.setMovingObjectHeight(-999, battlefield);
    }

    @Override
    public String getAnimationName() {
        // After ch2_end_of_game he starts 80 units further right (989 instead of 909), facing left
        // with the end_frank_down idle.
        return battlefield.hasCompleted(DoneType.ch2_end_of_game)
                ? "xy [989, 127], dir [left], move idle [end_frank_down], idle"
                : "xy [909, 127], dir [right], idle";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) { // talk
            String script = "wait, dir [right], text [end_frank_about_merel_frank_1], proceed [hero], idle";
            triggerEffect(creatureType, script);

            script = ScriptBuilder.begin("dest x [1080], dir [left], proceed [")
                    .append(CreatureType.end_frank)
                    .append("], wait, idle")
                    .toString();
            triggerEffect(CreatureType.hero, script);

        } else {
            ItemType type = battlefield.getInventoryView().inventory.selectedItem.getInventoryItemType();
            if (type == ItemType.jumprow2) {
                // Here dir takes a creature name instead of left or right.
                String script = ScriptBuilder.begin("dir [")
                        .append(creatureType)
                        .append("], text [end_use_jumprow_on_frank_1], idle")
                        .toString();
                triggerEffect(CreatureType.hero, script);
            }
        }
    }

}

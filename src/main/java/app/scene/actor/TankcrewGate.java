/*
 * Runs a two-step gate puzzle: the panzer tube must go on first, then the helmet on the tube. Each
 * step sets a flag, ch2_tube_on_gate then ch2_helmet_tube_on_gate, that getAnimationName turns
 * into the gate's pose. The gate and hero scripts are paired so that the gate waits until the hero
 * proceeds it.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class TankcrewGate extends ActorScene {
    public TankcrewGate(GameView game) {
        super(CreatureType.tankcrew_gate, game);
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().bar.selectedItem.isUse()) {
            // A plain use gives a different kneeling remark once the helmet and tube are both on.
            if (battlefield.hasCompleted(DoneType.ch2_helmet_tube_on_gate)) {
                triggerEffect(CreatureType.hero, "dest x [1045], dir [" + creatureType + "], animate kneel [3 2 1], move idle [fred_front_kneel], text [tankcrew_use_gate_with_helm_and_tube_1], " +
                        "animate kneel [1 2 3], unmove idle, idle");
            } else {
                triggerEffect(CreatureType.hero, "dest x [1045], dir [" + creatureType + "], animate kneel [3 2 1], move idle [fred_front_kneel], text [tankcrew_use_gate_1]");
            }
        } else if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.panzertube) {
            triggerEffect(creatureType, "wait, move idle [tankcrew_gate_tube]");
            // The tube is taken out of the inventory and ch2_tube_on_gate set; the hero then backs
            // up to x 900.
            triggerEffect(CreatureType.hero, "dest x [1120], dir [right], animate take times [1][1 2 3 3 3], item remove [" + ItemType.panzertube + "], done [" + DoneType.ch2_tube_on_gate + "], " +
                    "proceed [" + creatureType + "], animate kneel times [1][3 2 1], move idle [fred_front_kneel], text [tankcrew_use_tube_on_gate_1], animate kneel times [1][1 2 3], dest x backwards [900], unmove idle, idle");
        } else if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.helmet) {
            if (battlefield.hasCompleted(DoneType.ch2_tube_on_gate)) {
                triggerEffect(creatureType, "wait, move idle [tankcrew_gate_tube_helm]");
                triggerEffect(CreatureType.hero, "dest x [1120], dir [right], animate take times [1][1 2 3 3 3], item remove [" + ItemType.helmet + "], done [" + DoneType.ch2_helmet_tube_on_gate + "], " +
                        "proceed [" + creatureType + "], animate kneel times [1][3 2 1], move idle [fred_front_kneel], text [tankcrew_use_helm_on_tube_yes_1], animate kneel times [1][1 2 3], dest x backwards [900], unmove idle, idle");
            } else {
                // Helmet before tube: the gate shows the helmet, then drops back after a second
                // proceed while the hero takes it back. No item is removed and no flag set, so the
                // helmet can be tried again later.
                triggerEffect(creatureType, "wait, move idle [tankcrew_gate_helm], idle, wait, unmove idle, idle");
                triggerEffect(CreatureType.hero, "dest x [1120], dir [right], animate take times [1][1 2 3 3 3], proceed [" + creatureType + "], animate kneel times [1][3 2 1], move idle [fred_front_kneel], " +
                        "text [tankcrew_use_helm_on_gate_no_1a], text [tankcrew_use_helm_on_gate_no_1b], animate kneel times [1][1 2 3], animate take times [1][3 3 1], proceed [" + creatureType + "], dest x backwards [900], unmove idle, idle");
            }
        }
    }

    @Override
    public String getAnimationName() {
        // The combined state is checked first. The helmet step only runs after ch2_tube_on_gate,
        // so both flags are set by then, and checking the tube-only flag first would hide the
        // combined pose.
        if (battlefield.hasCompleted(DoneType.ch2_helmet_tube_on_gate)) {
            return "xy [1367, 245], " + "move idle [tankcrew_gate_tube_helm]";
        }
        if (battlefield.hasCompleted(DoneType.ch2_tube_on_gate)) {
            return "xy [1367, 245], " + "move idle [tankcrew_gate_tube]";
        }
        return "xy [1367, 245]";
    }
}

/*
 * The store's exit reacts only to a plain use, which loads battlefield 1 and places the hero
 * outside. Once ch1_dirk_ask_to_leave is done, the exit instead plays the ending. That version
 * hides the buttons, marks ch1_end_of_game, puts the hero in the hero_depri pose for two lines and
 * stops the view from following him. He then walks off to a gunshot sound, and after a pause the
 * end-of-game interrupt is set.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class StoreExit extends ActorScene {

    public StoreExit(GameView g) {
        super(CreatureType.store_exit, g);
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            CreatureType player = CreatureType.hero;
            String commands;

            if (game.hasCompleted(DoneType.ch1_dirk_ask_to_leave)) {
                commands = "system show_battlefield_buttons [false]" +
                        ", dest foe [" + creatureType.name() + "]" +
                        ", load battlefield [1]" +
                        ", system show_battlefield_buttons [false]" +
                        ", sound [door_close1]" +
                        ", done [" + DoneType.ch1_end_of_game + "]" +
                        ", xy [2674, 115], dest xy [2517, 217], direction [left]" +
                        ", move idle [hero_depri]" +
                        ", text [store_exit_dirk_ask_to_leave_1]" +
                        ", text [store_exit_dirk_ask_to_leave_2]" +
                        ", system follow_hero_when_walking [false]" +
                        ", dest x [1200], sound [general_gun_shot1]" +
                        ", pause [22]" +
                        ", system interrupt_end_of_game [true]";
            }
            else {
                // The ordinary exit uses the same walk, load, door sound and placement, without
                // any of the ending steps.
                commands = "dest foe [" + creatureType.name() + "]" +
                        ", load battlefield [1]" +
                        ", sound [door_close1]" +
                        ", xy [2674, 115], dest xy [2517, 217], direction [left]";
            }

            triggerEffect(player, commands);
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [42, 273]";
    }
}

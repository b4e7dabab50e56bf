/*
 * Jan actor at a fixed position with no sprite and no bubble, present only until
 * ch1_soldier3_left_with_karel is completed.
 */
package app.scene.actor;

import app.game.ui.GameView;

import static d.a.a.creature.CreatureType.jan;
import static game.progress.DoneType.ch1_soldier3_left_with_karel;

public class JanActor extends HeroActorScene {

    public JanActor(GameView gameView) {
        super(jan, gameView);
        // Checked only at construction, so setting the flag during play does not hide him until
        // the scene is rebuilt.
        visible = !gameView.hasCompleted(ch1_soldier3_left_with_karel);
    }

    @Override
    public boolean isSpriteVisible() {
        // Niet zichtbaar
        return false;
    }

    @Override
    public boolean hasBubble() {
        // Heeft geen chat
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [1782, 239]";
    }
}

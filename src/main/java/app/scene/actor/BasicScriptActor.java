/*
 * Creature subclass that only forwards a caller-chosen creature type and game view.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.Creature;
import d.a.a.creature.CreatureType;

public class BasicScriptActor extends Creature {

    public BasicScriptActor(CreatureType creatureType, GameView game) {
        super(creatureType, game);
    }
}

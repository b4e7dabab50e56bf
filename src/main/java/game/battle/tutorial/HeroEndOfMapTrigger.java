/*
 * Stops the hero whenever background.isAtRightEnd reports him at the right end, gives him the
 * end-of-map text and returns true. No state is kept, so this happens on every call while he is
 * there.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.battle.moving.Creature;

/**
 * stops the hero at the end of the map and lets him say so.
 */
public class HeroEndOfMapTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        if (game.getBattlefieldView().background.isAtRightEnd(game.getBattlefieldView().hero)) {
            game.getBattlefieldView().hero.stop();

            Creature hero = game.getActorSprite(CreatureType.hero);
            hero.triggerEffect(hero.creatureType, "text [general_hero_end_of_map]");
            return true;
        }

        return false;
    }


    public HeroEndOfMapTrigger(GameView game)
    {
        this.game = game;
    }
}

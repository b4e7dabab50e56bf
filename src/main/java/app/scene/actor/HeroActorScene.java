/*
 * Base for actors the hero can use. Each one starts facing idleLeft and offers the use surface
 * only while its sprite is visible, otherwise none.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.hero.Direction;
import game.hero.HeroMode;
import d.a.a.creature.CreatureType;

public class HeroActorScene extends ScreenActor
{
	public HeroActorScene(CreatureType type, GameView gameview)
	{
		super(type, gameview);
		currentState = Direction.idleLeft;
	}

	@Override
	public HeroMode getSurfaceType()
	{
		return isSpriteVisible() ? HeroMode.use : HeroMode.none;
	}
}

/*
 * Invisible soldier driven by a script, positioned from the screen's offsetX. The script starts
 * with mark [1], walks between positions with pauses, and ends with go [1].
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class HomeSoldierScene extends ScreenActor
{
	public HomeSoldierScene(GameView gameview)
	{
		super(CreatureType.home_soldier7, gameview);
	}

	@Override
	public boolean isSpriteVisible()
	{
		return false;
	}

	@Override
	public int getOffsetX()
	{
		return battlefield.getScreenPositions().offsetX;
	}

	@Override
	public String getAnimationName()
	{
		return "mark [1], xy [-1180, 210], pause [7], dest xy [3350 210], pause [11], xy [-888 210], dest xy [3800 210], go [1]";
	}

}

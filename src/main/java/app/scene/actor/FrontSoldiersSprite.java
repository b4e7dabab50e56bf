/*
 * Background sprite for the front soldiers: it uses front_halftrack_soldiers_idle until
 * ch2_front_checkpoint_reached is done, and thing_idle after that.
 */
package app.scene.actor;

import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.indicator.BaseIndicator;
import game.progress.DoneType;

public class FrontSoldiersSprite extends BaseIndicator
{
	public FrontSoldiersSprite(GameView gameview)
	{
		super(gameview.hasCompleted(DoneType.ch2_front_checkpoint_reached) ? 
				AnimationState.thing_idle : AnimationState.front_halftrack_soldiers_idle, 
				-1000, 
				-1000, 
				true, 
				false, 
				1.0, 
				gameview);
	}
}

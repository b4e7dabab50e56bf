/*
 * Invisible overlay whose script sets its position and, once ch2_fred_in_uniform is done, merges
 * the wc_fred_clothes image into the background. The script is rebuilt on every call.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class ToiletOverlayScene extends ActorScene
{
	public ToiletOverlayScene(GameView gameview)
	{
		super(CreatureType.wc_toilet_overlay, gameview);
	}
	
	@Override
	public boolean isSpriteVisible()
	{
		return false;
	}
	
	@Override
	public String getAnimationName()
	{
		StringBuilder script = new StringBuilder();
		script.append("xy [848, 157]");
		if (battlefield.hasCompleted(DoneType.ch2_fred_in_uniform))
			script.append(", mergebackground [wc_fred_clothes][809, 117][false]");
		return script.toString();
	}
}

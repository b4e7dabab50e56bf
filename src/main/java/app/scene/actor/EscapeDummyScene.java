/*
 * Script-only actor whose animation waits, walks in, hands control to the hero, then walks back
 * out. It is hidden once ch2_escape_checkpoint_reached is done.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class EscapeDummyScene extends BasicScriptActor
{
	public EscapeDummyScene(GameView gameview)
	{
		super(CreatureType.escape_fred_dummy, gameview);
		size.setMovingObjectHeight(-500, gameview);
		visible = !gameview.hasCompleted(DoneType.ch2_escape_checkpoint_reached);
	}

	@Override
	public String getAnimationName()
	{
		return "wait, xy [-200, 217], dest x [90], proceed [hero], wait, dest x [-200], proceed [hero], idle";
	}
}

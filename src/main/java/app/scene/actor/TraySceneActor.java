/*
 * Holds the tray's state on the sink and is shown only after ch2_tray_on_sink is done. Its script
 * picks the idle pose from the flags and tests with-water first, because a filled tray also keeps
 * ch2_tray_on_sink. With neither flag set, the script only sets the position. The actor offers no
 * surface, and its own sprite is never drawn.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.hero.HeroMode;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class TraySceneActor extends ActorScene
{
	public TraySceneActor(GameView gameview)
	{
		super(CreatureType.wc_tray, gameview);
		size.setMovingObjectHeight(-999, gameview);
		visible = gameview.hasCompleted(DoneType.ch2_tray_on_sink);
	}

	@Override
	public HeroMode getSurfaceType()
	{
		return HeroMode.none;
	}

	@Override
	public boolean isSpriteVisible()
	{
		return false;
	}

	@Override
	public String getAnimationName()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append("xy [24, 270]");
		if (battlefield.hasCompleted(DoneType.ch2_tray_on_sink_with_water))
			buffer.append(", move idle [wc_tray_water], idle");
		else if (battlefield.hasCompleted(DoneType.ch2_tray_on_sink))
			buffer.append(", move idle [wc_tray_idle], idle");
		return buffer.toString();
	}
}

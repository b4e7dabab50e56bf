/*
 * Checkpoint actor used on three battlefields, each paired with its own progress flag. It counts
 * as pending only while the flag for the current battlefield is still unset.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.battlefield.Battlefield;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class FrontCheckpointScene extends HeroActorScene
{
	public FrontCheckpointScene(CreatureType type, GameView gameview)
	{
		super(type, gameview);
		this.visible = hasPendingCheckpoint();
	}

	@Override
	public boolean isAlive()
	{
		return false;
	}

	@Override
	public boolean isSpriteVisible()
	{
		// The pending check runs again on every call, so the sprite disappears as soon as the
		// current battlefield's flag is set, not only at construction.
		return super.isSpriteVisible() && hasPendingCheckpoint();
	}

	@Override
	public boolean hasBubble()
	{
		return battlefield.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached);
	}

	public boolean hasPendingCheckpoint()
	{
		return battlefield.isBattlefieldId(Battlefield.battlefield24_front) && !battlefield.hasCompleted(DoneType.ch2_front_checkpoint_reached) ||
				battlefield.isBattlefieldId(Battlefield.battlefield30_sherman) && !battlefield.hasCompleted(DoneType.ch2_crew_run_from_sherman) ||
				battlefield.isBattlefieldId(Battlefield.battlefield29_mg) && !battlefield.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached);
	}
}

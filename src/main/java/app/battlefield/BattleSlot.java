package app.battlefield;

import android.graphics.Rect;

import app.game.ui.GameView;
import app.battle.magic.MagicSprite;

public class BattleSlot
{
	public final GameView game;

	public final  int  id;
	/** Dezelfde waarde als id: de breedte van het slagveld. */
	public final int right;
	public   final  Rect bounds;
	public final  Rect clipBounds;
	public int phase;

	public BattleSlot( final int id, final GameView game)
	{
		this.id = id;
		this.right = id;
		this.game = game;
		this.phase = 0;
		bounds = new Rect(0, 0, game.getScreenRatios().layoutWidth, game.getScreenRatios().spacing4);
		clipBounds = new Rect(0, 0, game.getScreenRatios().layoutWidth, game.getScreenRatios().spacing4);
	}

	public static void advanceAnimations(final double elapsedMillis, final GameView game)
	{
		if (game.getBattlefieldView().gestureRegistry != null)
		{
			for (final MagicSprite object : game.getBattlefieldView().gestureRegistry.elements)
			{
				if (object.isVisible2())
				{
					object.advance(elapsedMillis);
				}
			}
		}
	}
}

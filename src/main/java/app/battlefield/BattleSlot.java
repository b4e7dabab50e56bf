/*
 * Holds a numbered slot with full-screen rectangles and a phase counter, plus a static step that
 * advances the visible gesture-registry sprites.
 */
package app.battlefield;

import android.graphics.Rect;

import app.game.ui.GameView;
import app.battle.magic.MagicSprite;

public class BattleSlot
{
	public final GameView game;

	public final  int  id;
	public   final  Rect bounds;
	public final  Rect clipBounds;
	public int phase;

	public BattleSlot( final int id, final GameView game)
	{
		this.id = id;
		this.game = game;
		this.phase = 0;
		bounds = new Rect(0, 0, game.getScreenRatios().scaledDesignWidth, game.getScreenRatios().scaledDesignHeight);
		// A separate Rect, so changes to clipBounds leave bounds untouched.
		clipBounds = new Rect(0, 0, game.getScreenRatios().scaledDesignWidth, game.getScreenRatios().scaledDesignHeight);
	}

	public static void advanceAnimations(final double elapsedMillis, final GameView game)
	{
		if (game.getBattlefieldView().gestureRegistry != null)
		{
			// Locking the element list keeps this iteration from clashing with other code that
			// locks the same list; a null registry skips the step.
			synchronized (game.getBattlefieldView().gestureRegistry.elements)
			{
				for (final MagicSprite object : game.getBattlefieldView().gestureRegistry.elements)
				{
					if (object.isVisible())
					{
						object.advance(elapsedMillis);
					}
				}
			}
		}
	}
}

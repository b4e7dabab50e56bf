/*
 * Holds the moving objects of a battle in a thread-synchronized list, together with a comparator
 * and the game view.
 */
package app.battlefield;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.game.ui.GameView;
import app.battle.moving.MovingObject;
import app.battle.moving.MovingObjectComparator;

public class BattleState
{
	public final List<MovingObject> objectList;
	public final MovingObjectComparator objectRegistry = new MovingObjectComparator();
	public final GameView game;

	public BattleState(final GameView game)
	{
		this.game = game;
		// Single calls are synchronized, but iterating still needs a lock on the list itself.
		objectList = Collections.synchronizedList(new ArrayList<MovingObject>());
	}

}

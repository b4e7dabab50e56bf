/*
 * Looks up creatures in the entities list by type or by screen point and starts the selectable
 * ones; entities is not set by the constructor, so it must be assigned before any lookup.
 */
package app.battlefield;

import android.graphics.Rect;

import java.util.List;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;
import app.battle.moving.Creature;

public class EntityManager
{
	public final EntityList entityList;
	public final GameView game;
	public       List< Creature >             entities;

	public Creature findByCreatureType(final CreatureType creatureType)
	{
		// Returns the first match in list order, so when several creatures match, the earlier one
		// wins; no match throws.
		for (final Creature e : entities)
		{
			if (CreatureType.includesCreatureTypes(e.creatureType, creatureType))
			{
				return e;
			}
		}
		throw new IllegalStateException("Unique creatureType verwacht: " + creatureType.name());
	}

	/**
	 * Naam die aanroepers gebruiken voor {@link #findByCreatureType(CreatureType)}.
	 */
	public Creature find(final CreatureType creatureType)
	{
		return findByCreatureType(creatureType);
	}

	public EntityManager(final GameView game)
	{
		this.game = game;
		this.entityList = new EntityList(game);
	}

	/* Returns the nearest visible creature at the given point that matches the current walk/use mode */
	public Creature findAt(final int x, final int y)
	{
		Creature figure = null;
		int      dist   = 0;
		// Alle zichtbare Creatures testen
		for (final Creature creature : entities)
		{
			// A creature qualifies when its getSurfaceType result is HeroMode.walk while the
			// selected item is walk, or HeroMode.use while it is not.
			if (creature.isSpriteVisible() && (creature.getSurfaceType() == HeroMode.walk && game.getInventoryView().inventoryView.selectedItem.isWalk() || creature.getSurfaceType() == HeroMode.use && !game.getInventoryView().inventoryView.selectedItem.isWalk()))
			{
				if (creature.getClipRect(true).contains(x, y))
				{
					// Zoek code: vind het dichtste punt
					final Rect rect = creature.getClipRect(false);
					// Manhattan distance from the tap to the creature's clip-rect centre; e.g.
					// screenX 100, width 40, currentY 50, height 60 and a tap at (110, 70) give 10
					// + 10 = 20.
					final int  dist2 = Math.abs(creature.getScreenX() +
					                            rect.width() / 2 - x) +
					                   Math.abs(creature.currentY +
					                            rect.height() / 2 - y);

					// Using <= lets a later creature at equal distance replace an earlier one.
					if (figure == null || dist2 <= dist)
					{
						figure = creature;
						dist = dist2;
					}
				}
			}

		}
		return figure;
	}

	public void updateSelected()
	{
		for (final Creature creature : entities)
		{
			if (creature.isSelectable())
			{
				creature.onStart();
			}
		}
	}

}

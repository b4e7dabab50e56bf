/*
 * Maps integer keys to ParticleSpec entries and turns those tied to a battlefield into
 * SceneIndicator elements.
 */
package app.hud;

import app.game.ui.GameView;
import app.battlefield.Battlefield;
import app.battle.indicator.SceneIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpawnTable {

	public final GameView game;

	public final Map<Integer, ParticleSpec> entries;

	public List<SceneIndicator> elements;

	public SpawnTable(GameView game) {
		this.game = game;
		this.entries = new HashMap<>();
		this.elements = null;
	}

	/**
	 * Adds one indicator per entry with a positive battlefieldId, in HashMap order. The list is
	 * created only if one qualifies, and calling this again appends duplicates.
	 */
	public void buildElements() {
		for (ParticleSpec bi : entries.values()) {
			int battlefieldId = bi.battlefieldId;
			if (battlefieldId > 0) {
				SceneIndicator si = new SceneIndicator(bi, Battlefield.getById(battlefieldId), game);
				if (this.elements == null) {
					this.elements = new ArrayList<>();
				}
				this.elements.add(si);
			}
		}
	}

}

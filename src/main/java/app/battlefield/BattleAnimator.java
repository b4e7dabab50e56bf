package app.battlefield;

import animation.ImageProperties;
import app.game.ui.GameView;

/**
 * Laadt de frames van een animatie van een acteur vooraf in de assetLoader van het slagveld,
 * op de schaal van de acteur, zodat het eerste gebruik niet hapert.
 */
public class BattleAnimator
{
	public final GameView game;

	public BattleAnimator(final GameView game)
	{
		this.game = game;
	}

	/**
	 * Laadt de frames (links en rechts kijkend) van de animatie met de gegeven resource key.
	 */
	public void play(final String key, final ImageProperties properties)
	{
		final ImageProperties frames = new ImageProperties();
		frames.scale = properties.scale;
		game.getBattlefieldView().assetLoader.loadLeft(key, frames);
		game.getBattlefieldView().assetLoader.loadRight(key, frames);
	}

	/**
	 * Als {@link #play(String, ImageProperties)}; wat het wachten was is niet bewaard.
	 */
	public void playBlocking(final String key, final ImageProperties properties)
	{
		play(key, properties);
	}
}

package app.game.ui.debug;

/**
 * Ontwikkelaarsweergave; in deze versie leeg (GameView.getDeveloperView() geeft null).
 */
public class DeveloperView {
}

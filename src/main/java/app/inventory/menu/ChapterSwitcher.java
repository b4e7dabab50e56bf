/*
 * Switches the game's display language and refreshes the texts on screen that depend on it. The
 * chosen key is applied to the resources and the progress can be saved. After that, the loading
 * text, the inventory menu labels, the battlefield texts and the flag labels are each read again
 * in the new language.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.game.state.GameStateManager;
import app.util.ItemUtils;

import java.util.Objects;

public class ChapterSwitcher {
    public final GameView game;

    public ChapterSwitcher(GameView game) {
        this.game = game;
    }

    /**
     * languageKey is a FlagLanguage name such as flag_de; only the first flag_ prefix is stripped,
     * giving de, before it is applied to the resources.
     */
    public void changeLanguage(String languageKey, boolean shouldSaveGame) {
        ItemUtils.setLanguage(languageKey.replaceFirst("flag_", ""), game.getResources());

        if (shouldSaveGame) {
            // Before saving, the progress name is set to the menu label, so the saved state
            // carries that label; it is overwritten with languageKey a few lines later.
            game.getGameProgress().name = game.getInventoryView().menu.label;
            GameStateManager.saveGame(game);
        }

        game.loadingText = ItemUtils.getString("battle_act_loading", game.getResources());
        game.getGameProgress().name = languageKey;
        Objects.requireNonNull(game.getInventoryView());
        // Menu labels are refreshed only once the menu has loaded, and battlefield texts only
        // while a battlefield is active.
        if (game.getInventoryView().menu.loaded) {
            game.getInventoryView().menu.refreshLabels(game);
        }
        if (game.isBattlefieldActive()) {
            game.getBattlefieldView().updateLocalizedTexts();
        }
        // Flag labels are read again only when the flag list has been built; each one is looked up
        // by its enum name.
        if (game.getInventoryView().menu.flagItems != null) {
            for (FlagItem item : game.getInventoryView().menu.flagItems) {
                item.label = ItemUtils.getString(
                        item.language.name(),
                        item.game);
            }
        }
    }
}

package app.inventory.menu;

import android.graphics.Paint;
import android.graphics.Rect;

import app.game.ui.GameView;
import app.drawing.RectUtils;
import d.a.a.paint.Paints;
import app.game.state.GameStateManager;
import app.util.ItemUtils;

import java.util.Objects;

public class ChapterSwitcher {
    public final GameView game;

    public ChapterSwitcher(GameView game) {
        this.game = game;
    }

    public void changeLanguage(String chapterKey, boolean shouldSaveGame) {
        Rect rect = RectUtils.tempRect;

        ItemUtils.setLanguage(chapterKey.replaceFirst("flag_", ""), game.getResources());

        if (shouldSaveGame) {
            game.getGameProgress().name = game.getInventoryView().menu.label;
            Paint paint = Paints.white;
            GameStateManager.saveGame(game);
        }

        game.loadingText = ItemUtils.getString("battle_act_loading", game.getResources());
        game.getGameProgress().name = chapterKey;
        Objects.requireNonNull(game.getInventoryView());
        if (game.getInventoryView().menu.loaded) {
            game.getInventoryView().menu.refreshLabels(game);
        }
        if (game.isBattlefieldActive()) {
            game.getBattlefieldView().updateLocalizedTexts();
        }
        if (game.getInventoryView().menu.flagItems != null) {
            for (FlagItem item : game.getInventoryView().menu.flagItems) {
                item.label = ItemUtils.getString(
                        item.chapterType.name(),
                        item.game);
            }
        }
    }
}

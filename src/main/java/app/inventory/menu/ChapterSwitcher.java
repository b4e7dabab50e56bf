package app.inventory.menu;

import android.graphics.Paint;
import android.graphics.Rect;

import app.game.ui.GameView;
import app.drawing.RectUtils;
import app.inventory.Paints;
import app.game.state.GameStateManager;

import java.util.Objects;

public class ChapterSwitcher {
    public final GameView game;

    public ChapterSwitcher(GameView game) {
        this.game = game;
    }

    public void changeLanguage(String chapterKey, boolean shouldSaveGame) {
        Rect rect = RectUtils.tempRect;

        c.b.b.b.a_2.Y0(chapterKey.replaceFirst("flag_", ""), game.getResources());

        if (shouldSaveGame) {
            game.getGameProgress().chapterKey = game.getInventoryView().menu.chapterKey;
            Paint paint = Paints.white;
            GameStateManager.saveGame(game);
        }

        game.loadingText = c.b.b.b.a_2.n0("battle_act_loading", game.getResources());
        game.getGameProgress().chapterKey = chapterKey;
        Objects.requireNonNull(game.getInventoryView());
        if (game.getInventoryView().menu.loaded) {
            game.getInventoryView().menu.refreshLabels(game);
        }
        if (game.isBattlefieldActive()) {
            game.getBattlefieldView().refresh();
            Objects.requireNonNull(game.getBattlefieldView().battlefieldScene);
            Objects.requireNonNull(game.getBattlefieldView().battlefieldMap);
        }
        if (game.getInventoryView().menu.flagItems != null) {
            for (FlagItem item : game.getInventoryView().menu.flagItems) {
                item.label = c.b.b.b.a_2.p0(
                        item.chapterType.name(),
                        item.game);
            }
        }
    }
}

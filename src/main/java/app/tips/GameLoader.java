/*
 * Fade listener that runs when the opening screen's fade ends. It clears the opening's loading
 * flag and installs a fresh Hud as the scene view. It then starts a new game when no saved JSON
 * exists, or restores the saved GameProgress through Gson and GameStateManager. A restored chapter
 * that has reached its end marker resumes at that chapter's ending battlefield. Any exception
 * falls back to a new game after a toast, and the Hud is shown at the end on every path.
 */
package app.tips;

import android.widget.Toast;

import app.game.ui.GameView;
import app.battlefield.Battlefield;
import app.hud.FadeTransition;
import app.hud.Hud;
import game.progress.DoneType;
import game.progress.GameProgress;
import game.progress.SceneKind;
import app.game.state.GameStateManager;
import app.ui.chapter.ChapterType;
import app.util.ItemUtils;
import com.google.gson.Gson;

public final class GameLoader implements FadeTransition.FadeListener {

    public final OpeningScreen opening;

    public GameLoader(OpeningScreen opening) {
        this.opening = opening;
    }

    /**
     * Called when the opening fade is finished; loads the saved game or starts a new one
     */
    @Override
    public final void onFadeComplete() {
        opening.loading = false;

        GameView game = opening.game;

        // The Hud is installed before loading, so the game-state calls below run with it already
        // in place as the scene view.
        game.sceneView = new Hud(game);

        // step tracks how far loading got, for the error toast: 0 while reading prefs, 1 when
        // starting a new game, 2 when restoring. For example, malformed JSON reports "Game error
        // at 2".
        int step = 0;
        try {
            // load existing game or start a new game
            String json = game.getActivity().dataPrefs.getString("json", "");
            // A missing "json" key yields the default "", so a first run takes the new-game
            // branch.
            if (ItemUtils.isBlank(json)) {
                // start new game
                step = 1;
                GameStateManager.startNewGame(game);
            } else {
                // load existing game
                step = 2;
                Gson gson = new Gson();
                GameProgress gameProgress = gson.fromJson(json, GameProgress.class);
                GameStateManager.loadGame(game, gameProgress);

                // a finished chapter resumes at its ending scene
                if (gameProgress.getChapter() == ChapterType.chapter_frank.getChapter() &&
                        game.hasCompleted(DoneType.ch1_end_of_game))
                    game.startBattlefield(Battlefield.battlefield1_city.getId(), SceneKind.scene, false);
                else if (gameProgress.getChapter() == ChapterType.chapter_fred.getChapter() &&
                        game.hasCompleted(DoneType.ch2_end_of_game))
                    game.startBattlefield(Battlefield.battlefield28_end.getId(), SceneKind.scene, false);
            }
        } catch (Exception ex) {
            // Any failure during loading, including in startNewGame or loadGame, is shown as a
            // long toast with its step and message. The game then restarts from scratch.
            game.getActivity().showToast("Game error at " + step + ": " + ex.getMessage(), Toast.LENGTH_LONG);
            ex.printStackTrace();
            GameStateManager.startNewGame(game);
        }

        // The tutorial view is cleared and the Hud shown whichever branch ran, including the error
        // path.
        game.tutorialView = null;
        game.sceneView.show(55);
    }
}

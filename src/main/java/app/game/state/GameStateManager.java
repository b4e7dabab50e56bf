/*
 * Loads, starts and saves game progress for a GameView. loadGame is the central path: it applies
 * the saved language and installs the progress. While the scene view is hidden, it also rebuilds
 * the scene's spawn table from an inline JSON point list. It then resets triggers, refills the
 * inventory from the progress events, and refreshes the language and purchase state. startChapter,
 * startNewChapter and startNewGame each prepare a GameProgress and then go through loadGame, and
 * the two new-game paths also empty the stored save string and show an intro panel. saveGame
 * copies the inventory item types and the chapter label back into the progress, then writes it as
 * Gson JSON under the "json" key of the activity's dataPrefs.
 */
package app.game.state;

import android.util.Log;

import app.util.ItemUtils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import app.game.ui.GameView;
import app.hud.HudContext;
import app.hud.Hud;
import app.hud.ParticleSpec;
import app.hud.SpawnTable;
import app.audio.AmbianceScope;
import app.audio.AmbiancePlayer;
import app.inventory.BaseInventoryItem;
import app.inventory.InventoryView;
import app.inventory.ItemType;
import app.inventory.menu.ChapterSwitcher;
import app.tips.IntroPanel;
import app.ui.chapter.ChapterType;

import game.progress.DoneType;
import game.progress.GameProgress;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameStateManager {

    public static void loadGame(GameView game, GameProgress gameProgress) {
        // The language is applied before anything else so that the returned key can later label
        // the chapter progress and drive ChapterSwitcher. The key is the progress name, or is
        // derived from the device locale when the name is null.
        String languageKey = applyLanguage(gameProgress.name, game);
        game.setGameProgress(gameProgress);
        Hud sceneView = game.getSceneView();
        // The starting scene is looked up after setGameProgress, so it follows the chapter of the
        // progress just installed; only scene ids 1 and 2 have layouts.
        int sceneId = ChapterType.getChapterType(game).getStartingSceneId();
        // The spawn table is rebuilt only while the scene view is hidden; visible is raised for
        // the rebuild and dropped back to false at the end, so a visible scene keeps its current
        // table.
        if (!sceneView.visible) {
            sceneView.visible = true;
            HudContext particleManager = sceneView.context;
            String scene;
            // Each layout lists eleven points, each with an id, unscaled x and y, and a battleAct
            // number.
            if (sceneId == 1){
                scene = "{  sceneId: 1, scenePoints : [  {id: 101, x: 465, y: 264, battleAct: 1 , free: true}, {id: 102, x: 900, y: 1  , battleAct: 2 , free: true}, {id: 103, x: 811, y: 352, battleAct: 3 , free: true}, {id: 104, x: 811, y: 30 , battleAct: 4 , free: true}, {id: 105, x: 465, y: 30 , battleAct: 5 , free: true}, {id: 106, x: 96 , y: 233, battleAct: 6 , free: true}, {id: 107, x: 700, y: 1  , battleAct: 7 , free: true}, {id: 108, x: 96 , y: 30 , battleAct: 8 , free: true}, {id: 109, x: 400, y: 1  , battleAct: 9 , free: true}, {id: 110, x: 10 , y: 1  , battleAct: 10, free: true}, {id: 111, x: 200, y: 1  , battleAct: 11, free: true}   ]  }";
            } else if (sceneId == 2) {
                scene = "{  sceneId: 2, scenePoints : [   {id: 100, x: 465, y: 30 , battleAct: 21, free: true} , {id: 101, x: 700, y: 1  , battleAct: 20, free: true} , {id: 102, x: 200, y: 1  , battleAct: 22, free: true} , {id: 103, x: 10 , y: 1  , battleAct: 23, free: true} , {id: 104, x: 811, y: 30 , battleAct: 24, free: true} , {id: 105, x: 811, y: 395, battleAct: 29, free: true} , {id: 106, x: 106, y: 30 , battleAct: 26, free: true} , {id: 107, x: 106, y: 480, battleAct: 27, free: true} , {id: 108, x: 465, y: 440, battleAct: 28, free: true} , {id: 109, x: 400, y: 1  , battleAct: 25, free: true} , {id: 110, x: 900, y: 1  , battleAct: 30, free: true}   ]  }";
            } else {
                // Any other starting scene id aborts the load; startNewChapter and startNewGame
                // turn this exception into a toast.
                throw new IllegalStateException("Scene unknown: " + sceneId);
            }
            SpawnTable spawnTable = new SpawnTable(particleManager.game);
            try {

                JSONObject sceneJson = new JSONObject(scene);
                JSONArray scenePointsJson = sceneJson.getJSONArray("scenePoints");
                ArrayList<ParticleSpec> particleSpecs = new ArrayList<>();

                for (int i = 0; i < scenePointsJson.length(); i++) {
                    JSONObject jsonobject = scenePointsJson.getJSONObject(i);
                    int id = jsonobject.getInt("id");
                    int x = jsonobject.getInt("x");
                    int y = jsonobject.getInt("y");
                    // battleAct is read with optInt, so a point without it gets 0, while a missing
                    // id, x or y throws JSONException.
                    int battleAct = jsonobject.optInt("battleAct");
                    // Coordinates are scaled from the layout's base space to the screen; for
                    // example, x 465 with scaleX 2.0 becomes 930, and the int cast truncates any
                    // fraction toward zero.
                    ParticleSpec particleSpec = new ParticleSpec(id, (int) ((float) x * particleManager.game.getScreenRatios().scaleX), (int) ((float) y * particleManager.game.getScreenRatios().scaleY), battleAct);
                    particleSpecs.add(particleSpec);
                }

                for (int i = 0; i < particleSpecs.size(); i++) {
                    ParticleSpec particleSpec = particleSpecs.get(i);
                    // Entries are keyed by point id, and buildElements runs only once every point
                    // is in the table.
                    spawnTable.entries.put(particleSpec.id, particleSpec);
                }
                spawnTable.buildElements();
            } catch (JSONException x) {
                x.printStackTrace();
                // On a parse failure the scene view receives a null spawn table instead of a
                // partly filled one.
                spawnTable = null;
            }

            sceneView.spawnTable = spawnTable;
            // Pending schedules are cleared first. The activity's shared ambiance player is
            // created on demand, stored on the activity, faded out and has its current ambiance
            // reset. Any remaining timers are cancelled last.
            sceneView.scheduler.clearSchedules();
            AmbiancePlayer ambiancePlayer = sceneView.game.getActivity().menuAmbiance;
            if (ambiancePlayer == null) {
                ambiancePlayer = new AmbiancePlayer(AmbianceScope.scene, sceneView.game.getActivity());
                sceneView.game.getActivity().menuAmbiance = ambiancePlayer;
            }
            ambiancePlayer.fadeOutAndStop();
            AmbiancePlayer ambiancePlayer2 = sceneView.game.getActivity().menuAmbiance;
            if (ambiancePlayer2 == null) {
                ambiancePlayer2 = new AmbiancePlayer(AmbianceScope.scene, sceneView.game.getActivity());
                sceneView.game.getActivity().menuAmbiance = ambiancePlayer2;
            }
            ambiancePlayer2.currentAmbiance = null;
            if (sceneView.scheduler.hasSchedules()) {
                sceneView.scheduler.cancelTimers();
            }
            sceneView.visible = false;
        }
        // Triggers and inventory are reset on every load, even when the scene block was skipped;
        // the inventory is then refilled in the order given by gameProgress.getEvents().
        game.getGameProgress().triggers.triggered.clear();
        InventoryView inventoryView = game.getInventoryView().inventoryView;
        inventoryView.items.clear();
        inventoryView.updateCurrentItem();
        for (ItemType itemType : gameProgress.getEvents()) {
            inventoryView.addItem(itemType);
        }
        game.getInventoryView().chapterProgress.label = languageKey;
        game.setRetryAfterYoureDeadVisible(false);
        // A running battlefield is stopped so that the loaded progress starts outside a battle.
        if (game.isBattlefieldActive()) {
            game.stopBattlefield();
        }
        // changeLanguage receives the same key just stored as the chapter progress label, with
        // false as its second argument.
        new ChapterSwitcher(game).changeLanguage(languageKey, false);
        // Players who already started the second chapter are marked as purchased
        if (game.hasCompleted(ChapterType.chapter_fred.getHasStartedDoneType()) && !ItemUtils.isPurchased(game.getActivity().prefs)) {
            // A fixed marker order id is stored; InventoryMenu.updateCreditsText recognises it and
            // leaves the order id line out of the credits.
            ItemUtils.setPurchased(game.getActivity().prefs, true, "order-purchased-before-version-209");
            game.getInventoryView().chapterProgress.onPurchaseChanged();
        }
    }

    public static String applyLanguage(String language, GameView game) {
        // With no saved name, the key is built from the device locale, so an English locale yields
        // "flag_en", and no language is set. Otherwise the "flag_" prefix is stripped before
        // ItemUtils.setLanguage.
        if (language == null) {
            Locale locale = game.getResources().getConfiguration().locale;
            language = "flag_" + locale.getLanguage();
        } else {
            ItemUtils.setLanguage(language.replaceFirst("flag_", ""), game.getResources());
        }
        return language;
    }

    public static boolean isChapterEnded(int chapter, GameView game) {
        // Only the two known chapters can report ended; any other chapter number returns false.
        if (chapter == ChapterType.chapter_frank.getChapter() && game.hasCompleted(
                DoneType.ch1_end_of_game)) {
            return true;
        }
        return chapter == ChapterType.chapter_fred.getChapter() && game.hasCompleted(
                DoneType.ch2_end_of_game);
    }

    public static void startChapter(int chapter, GameView game) {
        GameProgress gameProgress = game.getGameProgress();
        // Both the chapter number and the chapter type are overwritten on the current progress,
        // which loadGame then reloads.
        gameProgress.chapter = chapter;
        gameProgress.chapterType = ChapterType.getChapterType(chapter);
        loadGame(game, game.getGameProgress());
    }

    public static void startNewChapter(GameView game) {
        try {
            ChapterType chapterType = ChapterType.getChapterType(game);
            // Only the current chapter's events and completed entries are cleared before its init
            // done types are marked, so other chapters keep their progress.
            game.getGameProgress().clearChapterEvents();
            game.getGameProgress().completed.clearChapter(chapterType.getChapter());
            for (DoneType done : chapterType.getInitDoneTypes()) {
                game.getGameProgress().completed.markCompleted(done);
            }
            loadGame(game, game.getGameProgress());
            // The stored save string is emptied only after loadGame succeeds; the intro panel is
            // then shown.
            ItemUtils.putString(game.getActivity().dataPrefs, "json", "");
            game.setIntroView(new IntroPanel(game));
        } catch (Exception x) {
            game.getActivity().showToast("New Game error: " + x.getMessage(), 1);
            x.printStackTrace();
        }
    }

    public static void startNewGame(GameView game) {
        try {
            GameProgress gameProgress1 = game.getGameProgress();
            // Only the name, which loadGame uses as the language key, carries over from any
            // existing progress; everything else starts fresh.
            String gameName = gameProgress1 == null ? null : gameProgress1.name;
            GameProgress gameProgress = new GameProgress();
            gameProgress.name = gameName;
            ChapterType[] chapterTypes = ChapterType.values();
            // Init done types are marked for the first two ChapterType constants in declaration
            // order, so a new game starts with both of those chapters initialised.
            for (int i = 0; i < 2; i++) {
                ChapterType chapterType = chapterTypes[i];
                for (DoneType done : chapterType.getInitDoneTypes()) {
                    gameProgress.completed.markCompleted(done);
                }
            }
            loadGame(game, gameProgress);
            ItemUtils.putString(game.getActivity().dataPrefs, "json", "");
            game.setIntroView(new IntroPanel(game));
        } catch (Exception x) {
            game.getActivity().showToast("New Game error: " + x.getMessage(), 1);
            x.printStackTrace();
        }
    }

    public static void startIntro(GameView game) {
        game.setIntroView(new IntroPanel(game));
    }

    public static void saveGame(GameView game) {
        try {
            // Saving is skipped entirely while the battlefield has an active action, so progress
            // is not written mid-script.
            if (game.getBattlefieldView() != null && game.getBattlefieldView().hasActiveAction()) {
                Log.i(null, "Game wont be saved!!!!! Scripts in progress");
                return;
            }
            game.getGameProgress().name = game.getInventoryView().chapterProgress.label;
            GameProgress gameProgress = game.getGameProgress();
            InventoryView inventoryView = game.getInventoryView().inventoryView;
            // Collecting into a set stores duplicate item types once and skips null slots; the set
            // then replaces gameProgress.events.
            HashSet<ItemType> itemSet = new HashSet<>();
            for (BaseInventoryItem item : inventoryView.items) {
                if (item != null) {
                    itemSet.add(item.getInventoryItemType());
                }
            }
            synchronized (itemSet) {
                gameProgress.events = itemSet;
            }
            // writeSaveJson runs only after the name and events are updated, so the JSON matches
            // the current inventory; any exception on this path is caught and discarded.
            writeSaveJson(game);
        } catch (Exception ignored) {
        }
    }

    public static void writeSaveJson(GameView game) {
        Gson gson = new Gson();
        GameProgress gameProgress = game.getGameProgress();
        // A null progress is written as the JSON literal null instead of being serialised.
        String json = gameProgress == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(gameProgress, GameProgress.class);
        ItemUtils.putString(game.getActivity().dataPrefs, "json", json);
    }

}

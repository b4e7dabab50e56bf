package velvora.studios.occupation;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.system.licensing.support;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.ui.GameContext;
import app.game.ui.GameView;
import app.game.ui.InventoryRefreshCallback;
import app.game.ui.ToastRunnable;
import app.game.ads.AdManager;
import app.game.ads.AnalyticsLogger;
import app.game.ads.NoOpAdListener;
import app.audio.AmbiancePlayer;
import app.audio.AmbianceScope;
import app.audio.SoundPlayer;
import d.a.a.creature.CreatureType;
import app.inventory.InventoryPanel;
import app.tips.HintsPanel;
import app.tips.OpeningScreen;
import app.ui.hud.ImageWidget;
import app.util.ItemUtils;
import game.progress.GameProgress;
import ui.layout.FontAssets;
import ui.layout.ScreenStateReceiver;
import ui.layout.SpriteCache;
import app.game.state.GameStateManager;
import app.hud.Hud;
import app.drawing.RectUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import velvora.studios.occupation.billing.BillingActivity;

public class GameActivity extends ComponentActivity implements GameContext {

    public AnalyticsLogger analytics;
    public AdManager adManager;
    public AmbiancePlayer menuAmbiance;
    public AmbiancePlayer battleAmbiance;
    /**
     * For soundscapes that are tied to an opponent, the player will be stored in this object
     */
    public Map<CreatureType, AmbiancePlayer> ambiances;
    public SharedPreferences dataPrefs;
    public SharedPreferences prefs;
    public SoundPlayer soundPlayer;
    public GameView gameView;
    public ScreenStateReceiver screenReceiver;
    public final ActivityResultLauncher<Intent> billingLauncher;

    public GameActivity() {
        // register the launcher for the billing screen before the activity is started
        billingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InventoryRefreshCallback(this));
    }

    public void openBilling() {
        Intent intent = new Intent(gameView.getActivity(), BillingActivity.class);
        intent.putExtra("LANGUAGE", getResources().getConfiguration().locale.getLanguage());
        billingLauncher.launch(intent);
    }

    @Override
    public void onBackPressed() {
        // back only closes an open inventory or hints panel
        GameView view = this.gameView;
        if (view != null && view.getInventoryView() != null && this.gameView.getInventoryView().opened) {
            this.gameView.getInventoryView().reset();
        } else {
            GameView current = this.gameView;
            if (current != null && current.getHintsView() != null && this.gameView.getHintsView().hintsShown) {
                this.gameView.getHintsView().handleTap(-1, -1, true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        support.supportsystem(this);
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ItemUtils.hideSystemUi(getWindow());
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        GameView created = this.gameView = new GameView(this, size);
        soundPlayer = new SoundPlayer(created);
        menuAmbiance = null;
        battleAmbiance = null;
        ambiances = null;
        (analytics = new AnalyticsLogger()).analytics = FirebaseAnalytics.getInstance(getBaseContext());
        setContentView(this.gameView);
        dataPrefs = ItemUtils.getPrefs("bonumangameoccupationdata", this.gameView.getContext());
        prefs = ItemUtils.getPrefs("bonumangameoccupationprefs", this.gameView.getContext());

        GameView view = this.gameView;
        view.ready = false;
        Resources resources = view.getResources();
        view.fontAssets = new FontAssets(resources);
        view.bitmapGoodies = new SpriteCache(view);
        view.inventoryView = new InventoryPanel(view);
        view.tutorialView = new OpeningScreen(view);
        view.inventoryOpenButton = new ImageWidget(view);
        view.sceneView = null;
        view.hintsView = new HintsPanel(view);
        view.inventoryView.chapterProgress.onPurchaseChanged();

        // log where the game was installed from
        AnalyticsLogger logger = view.getActivity().analytics;
        GameActivity activity = view.getActivity();
        String installer = null;
        try {
            installer = activity.getPackageManager().getInstallerPackageName("bonuman.game.studio.brave.people");
        } catch (IllegalArgumentException e) {}
        String source = installer == null || installer.trim().equals("") ? "package_name_not_set" : installer;
        Bundle info = logger.buildOrderBundle(activity.gameView);
        info.putString("package_info",
                new StringBuilder(source).append(", ").append(Locale.getDefault().getCountry()).append(", ")
                .append(Locale.getDefault().getLanguage()).toString());
        logger.analytics.logEvent("package_info", info);
        view.ready = true;

        // load the saved progress, falling back to a new game
        String progress;
        try {
            String json = view.getActivity().dataPrefs.getString("json", "");
            progress = ItemUtils.isBlank(json) ? GameStateManager.applyLanguage(null, view) : new Gson().fromJson(json, GameProgress.class).name;
        } catch (Exception e) {
            progress = GameStateManager.applyLanguage(null, view);
        }
        GameStateManager.applyLanguage(progress, view);
        view.sceneView = new Hud(view);

        GameView current = this.gameView;
        adManager = new AdManager(current);
        // initialize AdMob when the full version is not owned
        if (!current.getInventoryView().chapterProgress.purchased) {
            MobileAds.initialize(current.getActivity(), NoOpAdListener.INSTANCE);
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver = new ScreenStateReceiver(), filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
        if (gameView.getSceneView() != null) {
            gameView.getSceneView().scheduler.clearSchedules();
        }
        soundPlayer.soundPool.release();
        soundPlayer = null;
        AmbiancePlayer menu = menuAmbiance;
        if (menu != null) {
            menu.releasePlayers();
            menuAmbiance = null;
        }
        AmbiancePlayer battle = battleAmbiance;
        if (battle != null) {
            battle.releasePlayers();
            battleAmbiance = null;
        }
        releaseAmbiances();
        // als de game nog niet geinit was is er geen opgeslagen data ...
        if (gameView.getGameProgress() != null) {
            GameStateManager.saveGame(gameView);
        }
        RectUtils.sleepMillis(1000);
    }

    @Override
    public void onPause() {
        // save the game
        if (ScreenStateReceiver.screenOn && this.gameView.getGameProgress() != null) {
            GameStateManager.saveGame(this.gameView);
        }
        super.onPause();
        GameView view = this.gameView;
        try {
            view.running = false;
            view.gameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AmbiancePlayer battle = battleAmbiance;
        if (battle != null) {
            battle.pause();
        }
        Map<CreatureType, AmbiancePlayer> players = ambiances;
        if (players != null) {
            for (AmbiancePlayer player : players.values()) {
                if (player != null) {
                    player.pause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GameView view = this.gameView;
        view.running = true;
        (view.gameThread = new Thread(view)).start();
        AmbiancePlayer battle = battleAmbiance;
        if (battle != null) {
            battle.resume();
        }
        Map<CreatureType, AmbiancePlayer> players = ambiances;
        if (players != null) {
            for (AmbiancePlayer player : players.values()) {
                if (player != null) {
                    player.resume();
                }
            }
        }
    }

    public void releaseAmbiances() {
        Map<CreatureType, AmbiancePlayer> players = ambiances;
        if (players != null) {
            for (CreatureType opponent : players.keySet()) {
                AmbiancePlayer player = ambiances.get(opponent);
                if (player != null) {
                    player.fadeOutAndStop();
                    player.releasePlayers();
                }
            }
            ambiances.clear();
            ambiances = null;
        }
    }

    public AmbiancePlayer getBattleAmbiance() {
        if (battleAmbiance == null) {
            battleAmbiance = new AmbiancePlayer(AmbianceScope.battle, this);
        }
        return battleAmbiance;
    }

    public Map<CreatureType, AmbiancePlayer> getAmbiances() {
        if (ambiances == null) {
            ambiances = new HashMap<>();
        }
        return ambiances;
    }

    public void showToast(String text, int length) {
        runOnUiThread(new ToastRunnable(this, text, length));
    }

    @Override
    public boolean isReady() {
        return gameView.ready;
    }

    public void stopAmbiance(CreatureType type, boolean release) {
        if (this.gameView.getActivity().getAmbiances().containsKey(type)) {
            AmbiancePlayer player = this.gameView.getActivity().getAmbiances().get(type);
            if (player != null) {
                player.fadeOutAndStop();
                if (release) {
                    this.gameView.getActivity().getAmbiances().remove(type);
                }
            }
        } else {
            Log.w(null, "Kan geen ambiance in de ExtraAmbianceMediaPlayerManage vinden voor creature " + type);
        }
    }
}

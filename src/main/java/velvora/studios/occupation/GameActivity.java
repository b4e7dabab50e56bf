package velvora.studios.occupation;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.system.licensing.support;
import android.util.Log;

import androidx.activity.result.ActivityResultRegistry$1;

import b.a.e.d_2;

import c.b.b.a.a.z.a.n2;
import c.b.b.a.a.z.a.o2;
import c.b.b.a.a.z.a.q2;
import c.b.b.a.a.z.a.r2;
import c.b.b.a.a.z.a.s;
import c.b.b.a.h.a.av;
import c.b.b.a.h.a.kw;
import c.b.b.a.h.a.nf0;
import c.b.b.a.h.a.su;
import c.b.b.a.h.a.x50;
import c.b.b.a.h.a.yf0;
import c.b.f.j;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.core.BaseActivity;
import app.game.ui.GameContext;
import app.game.ui.GameView;
import app.game.ui.InventoryRefreshCallback;
import app.game.core.ToastRunnable;
import app.game.ads.AdManager;
import app.game.ads.AnalyticsLogger;
import app.game.ads.NoOpAdListener;
import app.audio.AmbiancePlayer;
import app.audio.AmbianceScope;
import app.audio.SoundPlayer;
import d.a.a.creature.CreatureType;
import app.inventory.InventoryPanel;
import app.game.core.inventory.hints.HintsView;
import app.game.core.model.SaveData;
import d.a.a.paint.Paints;
import ui.layout.FontAssets;
import ui.layout.ScreenStateReceiver;
import ui.layout.SpriteCache;
import app.game.core.save.SaveManager;
import app.game.core.scene.SceneView;
import app.drawing.RectUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import velvora.studios.occupation.billing.BillingActivity;

public class GameActivity extends BaseActivity implements GameContext {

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
    public final b.a.e.c_2<Intent> billingLauncher;

    public GameActivity() {
        // register the launcher for the billing screen before the activity is started
        b.a.e.h.c_2 contract = new b.a.e.h.c_2();
        InventoryRefreshCallback callback = new InventoryRefreshCallback(this);
        b.a.e.e registry = this.r;
        String key = c.a.b.a.a_2.h("activity_rq#").append(q.getAndIncrement()).toString();
        b.p.l lifecycle = this.m;
        if (lifecycle.b_4.isAtLeast(b.p.g.b_2.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.b_4
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        int requestCode = registry.d(key);
        b.a.e.e.c_2 holder = registry.d.get(key);
        if (holder == null) {
            holder = new b.a.e.e.c_2(lifecycle);
        }
        ActivityResultRegistry$1 observer = new ActivityResultRegistry$1(registry, key, callback, contract);
        holder.a.a(observer);
        holder.b.add(observer);
        registry.d.put(key, holder);
        billingLauncher = new d_2(registry, key, requestCode, contract);
    }

    public void openBilling() {
        Intent intent = new Intent(gameView.getActivity(), BillingActivity.class);
        intent.putExtra("LANGUAGE", getResources().getConfiguration().locale.getLanguage());
        billingLauncher.a(intent, null);
    }

    @Override
    public void onBackPressed() {
        // back only closes an open inventory or hints panel
        GameView view = this.gameView;
        if (view != null && view.getInventoryView() != null && this.gameView.getInventoryView().opened) {
            this.gameView.getInventoryView().reset();
        } else {
            GameView current = this.gameView;
            if (current != null && current.getHintsView() != null && this.gameView.getHintsView().visible) {
                this.gameView.getHintsView().dismiss(-1, -1, true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        support.supportsystem(this);
        Paint paint = Paints.DEFAULT_PAINT;
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        c.b.b.b.a_2.r0(getWindow());
        Rect rect = RectUtils.RECT;
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        GameView created = this.gameView = new GameView(this, size);
        soundPlayer = new SoundPlayer(created);
        menuAmbiance = null;
        battleAmbiance = null;
        ambiances = null;
        (analytics = new AnalyticsLogger()).firebaseAnalytics = FirebaseAnalytics.getInstance(getBaseContext());
        setContentView(this.gameView);
        dataPrefs = c.b.b.b.a_2.s0("bonumangameoccupationdata", this.gameView.getContext());
        prefs = c.b.b.b.a_2.s0("bonumangameoccupationprefs", this.gameView.getContext());

        GameView view = this.gameView;
        view.initialized = false;
        Resources resources = view.getResources();
        view.spriteCache = new SpriteCache(resources);
        view.fontAssets = new FontAssets(view);
        view.inventoryPanel = new InventoryPanel(view);
        view.activeOverlay = null;
        view.activeDialog = null;
        view.sceneView = null;
        view.hintsView = new HintsView(view);
        view.inventoryPanel.progress.initialize();

        // log where the game was installed from
        AnalyticsLogger logger = view.getActivity().analytics;
        GameActivity activity = view.getActivity();
        String installer = null;
        try {
            installer = activity.getPackageManager().getInstallerPackageName("bonuman.game.studio.brave.people");
        } catch (IllegalArgumentException e) {}
        String source = installer == null || installer.trim().equals("") ? "package_name_not_set" : installer;
        Bundle info = logger.createBundle(activity.gameView);
        info.putString("package_info",
                c.a.b.a.a_2.l(source, ", ").append(Locale.getDefault().getCountry()).append(", ")
                .append(Locale.getDefault().getLanguage()).toString());
        logger.firebaseAnalytics.logEvent("package_info", info);
        view.initialized = true;

        // load the saved progress, falling back to a new game
        String progress;
        try {
            String json = view.getActivity().dataPrefs.getString("json", "");
            progress = c.b.b.b.a_2.u0(json) ? SaveManager.loadProgress(null, view) : new j().b(json, SaveData.class).progress;
        } catch (Exception e) {
            progress = SaveManager.loadProgress(null, view);
        }
        SaveManager.loadProgress(progress, view);
        c.b.b.b.a_2.b1(view.activity.prefs);
        view.sceneView = new SceneView(view);

        GameView current = this.gameView;
        adManager = new AdManager(current);
        // initialize AdMob when the full version is not owned
        adsInit: {
            if (!current.getInventoryView().progress.fullVersion) {
                GameActivity adActivity = current.getActivity();
                NoOpAdListener listener = NoOpAdListener.INSTANCE;
                r2 settings = r2.b();
                Object initLock;
                initLock = settings.b;
                startInit: {
                    synchronized (initLock) {
                        if (settings.d) {
                            settings.c_4.add(listener);
                        } else {
                            if (!settings.e) {
                                settings.d = true;
                                settings.c_4.add(listener);
                                break startInit;
                            }
                            settings.a();
                        }
                        break adsInit;
                    }
                }
                if (adActivity == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                Object settingsLock;
                settingsLock = settings.f;
                synchronized (settingsLock) {
                    try {
                        settings.e(adActivity);
                        settings.g.W2(new q2(settings));
                        settings.g.v1(new x50());
                    } catch (RemoteException e) {
                        yf0.h("MobileAdsSettingManager initialization failed", e);
                    }
                    av.c(adActivity);
                    pickThread: {
                        if ((Boolean) kw.a.e()) {
                            su flag = av.Y7;
                            if ((Boolean) s.a.d.a(flag)) {
                                yf0.b("Initializing on bg thread");
                                nf0.a.execute(new n2(settings, adActivity, listener));
                                break pickThread;
                            }
                        }
                        if ((Boolean) kw.b.e()) {
                            su flag = av.Y7;
                            if ((Boolean) s.a.d.a(flag)) {
                                nf0.b.execute(new o2(settings, adActivity, listener));
                            } else {
                                yf0.b("Initializing on calling thread");
                                settings.d(adActivity);
                            }
                        } else {
                            yf0.b("Initializing on calling thread");
                            settings.d(adActivity);
                        }
                    }
                }
            }
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new ScreenStateReceiver(), filter);
    }

    @Override
    public void onDestroy() {
        Paint paint = Paints.DEFAULT_PAINT;
        super.onDestroy();
        if (gameView.getSceneView() != null) {
            gameView.getSceneView().textureManager.release();
        }
        soundPlayer.soundPool.release();
        soundPlayer = null;
        AmbiancePlayer menu = menuAmbiance;
        if (menu != null) {
            menu.release();
            menuAmbiance = null;
        }
        AmbiancePlayer battle = battleAmbiance;
        if (battle != null) {
            battle.release();
            battleAmbiance = null;
        }
        releaseAmbiances();
        // als de game nog niet geinit was is er geen opgeslagen data ...
        if (gameView.getGameProgress() != null) {
            SaveManager.saveProgress(gameView);
        }
        RectUtils.sleep(1000);
    }

    @Override
    public void onPause() {
        Paint paint = Paints.DEFAULT_PAINT;
        // save the game
        if (ScreenStateReceiver.screenOn && this.gameView.getGameProgress() != null) {
            SaveManager.saveProgress(this.gameView);
        }
        super.onPause();
        GameView view = this.gameView;
        try {
            view.running = false;
            view.thread.join();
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
        Paint paint = Paints.DEFAULT_PAINT;
        super.onResume();
        GameView view = this.gameView;
        view.running = true;
        (view.thread = new Thread(view)).start();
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
                    player.stop();
                    player.release();
                }
            }
            ambiances.clear();
            ambiances = null;
            Paint paint = Paints.DEFAULT_PAINT;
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
        return gameView.isReady();
    }

    public void stopAmbiance(CreatureType type, boolean release) {
        if (this.gameView.getActivity().getAmbiances().containsKey(type)) {
            AmbiancePlayer player = this.gameView.getActivity().getAmbiances().get(type);
            if (player != null) {
                player.stop();
                if (release) {
                    this.gameView.getActivity().getAmbiances().remove(type);
                }
            }
        } else {
            Log.w(null, "Kan geen ambiance in de ExtraAmbianceMediaPlayerManage vinden voor creature " + type);
        }
    }
}

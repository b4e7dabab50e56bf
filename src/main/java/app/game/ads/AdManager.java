/*
 * Counts game steps and posts an ad load to the UI thread once enough accumulate. After more steps
 * it arms a three-second Timer whose task either posts AdShowRunnable or, once the load callbacks
 * have counted two errors, flags an error and saves, then resets. Its public flags are shared:
 * AdLoadRunnable sets loadingStarted, the load callbacks raise adCounter, and AdShowRunnable and
 * AdCompletionListener zero stepCount.
 */
package app.game.ads;

import java.util.Timer;
import java.util.TimerTask;

import app.battlefield.Interruption;
import app.game.state.GameStateManager;
import app.game.ui.GameView;
import app.ui.floatingtext.TextPreset;
import app.util.ItemUtils;

public class AdManager {
    public c.b.b.a.a.a0.a_2 rewardedAd;
    public c.b.b.a.a.f0.b_2 interstitialAd;
    public Timer retryTimer;
    public final GameView game;
    public final AdCounter adCounter;
    public CountdownLabel countdownLabel;
    public int stepCount;
    public boolean timerExpired;
    public boolean loadingStarted;
    public boolean adsPending;
    public final String countryCode;

    public AdManager(GameView game) {
        this.game = game;
        this.adCounter = new AdCounter();
        this.countdownLabel = null;
        this.stepCount = 0;
        this.timerExpired = false;
        this.loadingStarted = false;
        this.adsPending = false;
        this.countryCode = game.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Requires countdownLabel to be non-null. Returns the manager to its initial flags, rewinds
     * the countdown to 3 and shows the demo_version announcement.
     */
    public static void resetState(AdManager manager) {
        manager.adCounter.count = 0;
        manager.timerExpired = false;
        manager.loadingStarted = false;
        manager.adsPending = false;
        manager.countdownLabel.frameCounter = 0;
        manager.countdownLabel.countdown = 3;
        String text = ItemUtils.getString("demo_version", manager.game);
        manager.game.getAnnouncement().setStyledText(text, TextPreset.demo_version);
    }

    /**
     * Does nothing when the locale country is "RU", the chapter is purchased or the timer has
     * fired. For example, with AD_INTERVAL at 100, step 100 posts a load, steps 101 to 249 do
     * nothing, and step 250 arms the timer; adsPending then blocks re-arming.
     */
    public void scheduleAdLoad() {
        if (!countryCode.equals("RU")
                && !game.getInventoryView().chapterProgress.purchased
                && !timerExpired) {
            int step = ++stepCount;
            if (!loadingStarted && step >= ItemUtils.AD_INTERVAL) {
                if (!game.getInventoryView().chapterProgress.purchased) {
                    game.getActivity().runOnUiThread(new AdLoadRunnable(this));
                }
            } else {
                step = stepCount >= ItemUtils.AD_INTERVAL + 150 ? 1 : 0;
                if (step == 1 && !adsPending) {
                    adsPending = true;
                    if (retryTimer == null) {
                        retryTimer = new Timer();
                    }

                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            AdManager manager = AdManager.this;
                            // Set before handleLoadError so scheduleAdLoad stays inert while the
                            // task runs. resetState clears it, but if handleLoadError throws,
                            // resetState is skipped and it stays true.
                            manager.timerExpired = true;

                            try {
                                manager.handleLoadError();
                                resetState(AdManager.this);
                            } catch (Exception ignored) {
                                // Suppressed
                            }

                            AdManager.this.retryTimer.cancel();
                            AdManager.this.retryTimer.purge();
                            AdManager.this.retryTimer = null;
                        }
                    };
                    retryTimer.schedule(task, 3000L);
                }
            }
        }
    }

    /**
     * Called from the timer task. With two or more counted errors it sets the error_loading_ads
     * state and saves; otherwise it posts AdShowRunnable, which acts on whichever ad field is set.
     */
    public void handleLoadError() {
        if (!game.getInventoryView().chapterProgress.purchased) {
            if (adCounter.count >= 2) {
                game.getBattlefieldView().setState(Interruption.error_loading_ads);
                GameStateManager.saveGame(game);
            } else {
                game.getActivity().runOnUiThread(new AdShowRunnable(this));
            }

        }
    }
}

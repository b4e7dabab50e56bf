/*
 * Prefers the interstitial: if interstitialAd is set, it is handed the activity and an
 * AdCompletionListener, which zeroes stepCount and adds a turn when called back. Otherwise a set
 * rewardedAd is handed the activity, and the same reset happens at once without waiting. With
 * neither set, nothing happens.
 */
package app.game.ads;

import java.util.Objects;

public final class AdShowRunnable implements Runnable {
    public final AdManager manager;

    public AdShowRunnable(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        AdManager manager = this.manager;
        Objects.requireNonNull(manager);
        byte available = manager.interstitialAd != null ? (byte) 1 : 0;
        if (available == 1) {
            manager.interstitialAd.d(manager.game.getActivity(), new AdCompletionListener(manager));
        } else {
            available = manager.rewardedAd != null ? (byte) 1 : 0;
            if (available == 1) {
                manager.rewardedAd.e(manager.game.getActivity());
                manager.stepCount = 0;
                try {
                    manager.game.getGameProgress().turn += 1;
                } catch (Exception ignored) {
                    // Suppressed
                }
            }
        }
    }
}

/*
 * Mirrors InterstitialLoadCallback for the rewarded slot: a(...) raises the shared count and
 * clears rewardedAd, and b(...) stores the cast ad and attaches a RewardedLifecycleListener.
 */
package app.game.ads;

import c.b.b.a.a.m;

public class RewardedLoadCallback extends c.b.b.a.a.a0.b_2 {
    public final AdManager manager;

    @Override
    public void a(m adError) {
        this.manager.adCounter.count++;
        this.manager.rewardedAd = null;
    }

    @Override
    public void b(Object ad) {
        c.b.b.a.a.a0.a_2 loadedAd = (c.b.b.a.a.a0.a_2) ad;
        this.manager.rewardedAd = loadedAd;
        loadedAd.c(new RewardedLifecycleListener(this));
    }

    public RewardedLoadCallback(AdManager manager) {
        this.manager = manager;
    }
}

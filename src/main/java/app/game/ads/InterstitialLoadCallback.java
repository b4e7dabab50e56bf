/*
 * On a(...) it raises the shared count that handleLoadError checks and clears interstitialAd; on
 * b(...) it stores the cast ad and attaches an InterstitialLifecycleListener.
 */
package app.game.ads;

import c.b.b.a.a.m;

public class InterstitialLoadCallback extends c.b.b.a.a.f0.c_2 {
    public final AdManager manager;

    @Override
    public void a(m adError) {
        this.manager.adCounter.count++;
        this.manager.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        c.b.b.a.a.f0.b_2 loadedAd = (c.b.b.a.a.f0.b_2) ad;
        this.manager.interstitialAd = loadedAd;
        loadedAd.c(new InterstitialLifecycleListener(this));
    }

    public InterstitialLoadCallback(AdManager manager) {
        this.manager = manager;
    }
}

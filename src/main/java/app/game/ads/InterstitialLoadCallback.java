package app.game.ads;

import android.graphics.Paint;

import c.b.b.a.a.m;
import d.a.a.paint.Paints;

public class InterstitialLoadCallback extends c.b.b.a.a.f0.c_2 {
    public final AdManager manager;

    @Override
    public void a(m adError) {
        adError.toString();
        Paint p = Paints.white;
        this.manager.adCounter.count++;
        this.manager.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        c.b.b.a.a.f0.b_2 loadedAd = (c.b.b.a.a.f0.b_2) ad;
        this.manager.interstitialAd = loadedAd;
        Paint p = Paints.white;
        loadedAd.c(new InterstitialLifecycleListener(this));
    }

    public InterstitialLoadCallback(AdManager manager) {
        this.manager = manager;
    }
}

package app.game.ads;

import android.graphics.Paint;

import d.a.a.paint.Paints;

public class InterstitialLifecycleListener extends c.b.b.a.a.l {
    public final InterstitialLoadCallback owner;

    @Override
    public void a() {
        Paint paint = Paints.white;
    }

    @Override
    public void b() {
        Paint paint = Paints.white;
        this.owner.manager.interstitialAd = null;
    }

    @Override
    public void c(c.b.b.a.a.a_2 error) {
        Paint paint = Paints.white;
        this.owner.manager.interstitialAd = null;
    }

    @Override
    public void d() {
        Paint paint = Paints.white;
    }

    @Override
    public void e() {
        Paint paint = Paints.white;
    }

    public InterstitialLifecycleListener(InterstitialLoadCallback owner) {
        this.owner = owner;
    }
}

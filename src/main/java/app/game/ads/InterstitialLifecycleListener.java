/*
 * Clears the manager's interstitialAd from b() and from c(error), so AdShowRunnable falls back to
 * the rewarded ad; the other callbacks do nothing.
 */
package app.game.ads;


public class InterstitialLifecycleListener extends c.b.b.a.a.l {
    public final InterstitialLoadCallback owner;

    @Override
    public void a() {
    }

    @Override
    public void b() {
        this.owner.manager.interstitialAd = null;
    }

    @Override
    public void c(c.b.b.a.a.a_2 error) {
        this.owner.manager.interstitialAd = null;
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    public InterstitialLifecycleListener(InterstitialLoadCallback owner) {
        this.owner = owner;
    }
}

/*
 * A shared, stateless listener whose single callback ignores its result.
 */
package app.game.ads;

public final class NoOpAdListener implements c.b.b.a.a.y.c_2 {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void a(c.b.b.a.a.y.b_2 result) {
        // No-op
    }
}

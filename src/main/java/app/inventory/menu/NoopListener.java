package app.inventory.menu;

import c.b.b.c.a.g.r;

public final class NoopListener implements c.b.b.c.a.g.a_2 {
    public static final NoopListener instance = new NoopListener();

    @Override
    public final void a(r task) {
    }
}

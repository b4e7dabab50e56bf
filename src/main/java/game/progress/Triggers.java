package game.progress;

import java.util.HashSet;
import java.util.Set;

public class Triggers {
    public final Set<Trigger> triggered = new HashSet<Trigger>();
    /** Dezelfde set onder de namen die GameView en GameStateManager lezen */
    public final Set<Trigger> flags = triggered, entries = triggered;
}

/*
 * Holds an unsynchronized set of Trigger values marked as triggered.
 */
package game.progress;

import java.util.HashSet;
import java.util.Set;

public class Triggers {
    public final Set<Trigger> triggered = new HashSet<Trigger>();
}

package app.act;

/**
 * The loop type determines how often something is played.
 */
public enum LoopType {
    repeat,
    once,
    last,
    times;

    /**
     * Compares names ignoring case, so "Repeat" matches. A null argument returns false.
     */
    public static boolean exists(String loopType) {
        LoopType[] aloop = values();

        for (LoopType l : aloop) {
            if (l.name().equalsIgnoreCase(loopType)) {
                return true;
            }
        }

        return false;
    }
}

// Stand-in for the game's licence check (android.system.licensing.support, not in the sources): it stands for a licence
// service that cannot be reached. The check always refuses, and a refusal finishes the activity. Nothing passes it.
package android.system.licensing;

import android.app.Activity;
import android.util.Log;

public final class support {
    private support() {}

    public static void supportsystem(Activity activity) {
        Log.w("licensing", "licence service not reachable: licence refused");
        activity.finish();
    }
}

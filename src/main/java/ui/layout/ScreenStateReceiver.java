/*
 * Tracks whether the display is on by flipping a shared static flag on screen-off and screen-on
 * broadcasts; other actions and null intents leave it unchanged.
 */
package ui.layout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {
    public static boolean screenOn = true;

    @Override public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) screenOn = false;
        else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) screenOn = true;
    }
}

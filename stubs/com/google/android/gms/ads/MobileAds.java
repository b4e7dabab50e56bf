// Stand-in for AdMob's com.google.android.gms.ads.MobileAds (not served here): initialising completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import c.b.b.a.a.y.b_2;
import c.b.b.a.a.y.c_2;

public class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}

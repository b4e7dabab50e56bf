/*
 * Pairs a bitmap with a name string; both are fixed at construction.
 */
package app.tips;

import android.graphics.Bitmap;

public class NamedBitmap {
    public final String name;
    public final Bitmap bitmap;

    public NamedBitmap(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }
}

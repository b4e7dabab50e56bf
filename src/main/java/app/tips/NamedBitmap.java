package app.tips;

import android.graphics.Bitmap;

public class NamedBitmap {
    public final String name;
    public final Bitmap bitmap;
    /** Dezelfde tekst onder de naam die GameView leest */
    public final String text;

    public NamedBitmap(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
        this.text = name;
    }
}

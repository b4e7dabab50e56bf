package ui.layout;

import android.content.res.Resources;
import android.graphics.Typeface;

public class FontAssets {

    public final Typeface defaultTypeface;
    public final Typeface introTypeface;

    // Namen waaronder de aanroepers dezelfde lettertypen lezen
    public final Typeface typeface, secondary, primary;

    public FontAssets(Resources resources) {
        this.defaultTypeface = Typeface.createFromAsset(resources.getAssets(), "fonts/Jua-Regular.ttf");
        this.introTypeface   = Typeface.createFromAsset(resources.getAssets(), "fonts/Cinzel-VariableFont_wght.ttf");
        this.typeface = this.defaultTypeface;
        this.secondary = this.introTypeface;
        this.primary = this.defaultTypeface;
    }
}

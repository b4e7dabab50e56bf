package ui.layout;

import android.content.res.Resources;
import android.graphics.Typeface;

public class FontAssets {

    public final Typeface defaultTypeface;
    public final Typeface introTypeface;

    // Naam waaronder de aanroepers hetzelfde lettertype lezen
    public final Typeface typeface;

    public FontAssets(Resources resources) {
        this.defaultTypeface = Typeface.createFromAsset(resources.getAssets(), "fonts/Jua-Regular.ttf");
        this.introTypeface   = Typeface.createFromAsset(resources.getAssets(), "fonts/Cinzel-VariableFont_wght.ttf");
        this.typeface = this.defaultTypeface;
    }
}

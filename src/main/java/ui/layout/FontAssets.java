/*
 * Loads both typefaces from the app's asset fonts folder once at construction and keeps them as
 * final fields for default and intro text.
 */
package ui.layout;

import android.content.res.Resources;
import android.graphics.Typeface;

public class FontAssets {

    public final Typeface defaultTypeface;
    public final Typeface introTypeface;

    public FontAssets(Resources resources) {
        this.defaultTypeface = Typeface.createFromAsset(resources.getAssets(), "fonts/Jua-Regular.ttf");
        this.introTypeface   = Typeface.createFromAsset(resources.getAssets(), "fonts/Cinzel-VariableFont_wght.ttf");
    }
}

/*
 * Shared RGB color constants for paper backgrounds and muted elements.
 */
package ui.layout;

import android.graphics.Color;

public class Palette {
    public static final int
        paperColor = Color.rgb(234, 227, 204),
        mutedColor = Color.rgb(168, 155, 150)
    ;
}

/*
 * Mutable set of text-drawing parameters read by TextRenderer. By default the text is opaque,
 * aligned left (centered false) and aligned to the top.
 */
package app.drawing;

import android.graphics.Rect;
import android.graphics.Typeface;

public class TextSettings {
	
	public int left;
	public int top;
	
	public int width;
	public int height;
	
	public	int margin;
	
	public int textSize;
	
	public int color;
	public int alpha = 255;
	
	public boolean centered = false;
	
	public Typeface typeface;
	
	public static enum VerticalAlignment {top, center, bottom;}

	public VerticalAlignment alignment = VerticalAlignment.top;

	/**
	 * Rect(10, 20, 110, 70) gives left 10, top 20, width 100 and height 50.
	 */
	public void setBounds(Rect bounds) {
		left = bounds.left;
		top = bounds.top;
		width = bounds.right - left;
		height = bounds.bottom - top;
	}
}

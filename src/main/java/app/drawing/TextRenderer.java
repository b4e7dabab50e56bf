/*
 * Draws multi-line text with StaticLayout and fills screen border bars. drawText packs its
 * arguments into a TextSettings, and drawStyledText builds a TextPaint from it. createLayout wraps
 * the text to the settings' width, and drawLayout places the layout vertically, draws it through a
 * translated canvas and returns its bottom y. The other draw methods are wrappers that fix some of
 * these arguments.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.game.ui.GameView;
import app.drawing.TextSettings.VerticalAlignment;
import ui.layout.ScreenBorder;
import ui.layout.ScreenInfo;

public class TextRenderer {

	public static final Paint borderPaint;
	
	static {
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setColor(Color.BLACK);
	}
	
	public static StaticLayout createLayout(final String text, final TextPaint paint, final TextSettings textSettings) {
		// Text wraps at textSettings.width. The centered flag picks only the horizontal alignment.
		return new StaticLayout(text, paint, textSettings.width,
				(textSettings.centered ? Alignment.ALIGN_CENTER : Alignment.ALIGN_NORMAL), 1f, 0, false);
	}
	
	public static StaticLayout createGameLayout(final String text, final GameTextPaint paint) {
		return new StaticLayout(text, paint, paint.maxWidth, paint.alignment, 1f, 0, false);
	}
	
	// fills the screen borders with the border paint
	public static void drawBorders(final ScreenInfo screenInfo, final Canvas canvas) {
		if (screenInfo.borderMode == ScreenBorder.screen_has_borders_on_top_and_bottom) {
			
			// With verticalBorder 40 and screenHeight 800, the top bar spans y −40 to 0 and the
			// bottom bar spans 720 to 760.
			float topTop = -screenInfo.verticalBorder;
			float topBottom = screenInfo.verticalBorder - screenInfo.verticalBorder;

			float bottomTop = screenInfo.screenHeight - screenInfo.verticalBorder - screenInfo.verticalBorder;
			float bottomBottom = screenInfo.screenHeight - screenInfo.verticalBorder;
			
			final Paint paint = TextRenderer.borderPaint;

			canvas.drawRect(0, topTop, screenInfo.screenWidth, topBottom, paint);
			canvas.drawRect(0, bottomTop, screenInfo.screenWidth, bottomBottom, paint);

		} else if (screenInfo.borderMode == ScreenBorder.screen_has_borders_on_left_and_right) {
			
			float leftLeft = -screenInfo.horizontalBorder;
			float leftRight = 0;
			// With horizontalBorder 50 and screenWidth 1000, the left bar spans x −50 to 0 and the
			// right bar spans 900 to 1000.
			float rightLeft = screenInfo.screenWidth - screenInfo.horizontalBorder - screenInfo.horizontalBorder;
			float rightRight = screenInfo.screenWidth;

			float leftTop = -screenInfo.verticalBorder;
			float leftBottom = screenInfo.screenHeight - screenInfo.verticalBorder;
			float rightBottom = screenInfo.screenHeight;

			final Paint paint = TextRenderer.borderPaint;
			canvas.drawRect(leftLeft, leftTop, leftRight, leftBottom, paint);
			canvas.drawRect(rightLeft, leftTop, rightRight, rightBottom, paint);
		}
	}
	
	
	
	public static int drawText(final String text, final int left, final int top, final int width, final int height,
			final int margin, final int textSize, final int color, final boolean centered, final VerticalAlignment verticalAlignment,
			final Typeface typeface, final Canvas canvas) {
		
		final TextSettings textSettings = new TextSettings();
		
		textSettings.left = left;
		textSettings.top = top;
		
		textSettings.width = width;
		textSettings.height = height;
		
		textSettings.margin = margin;
		
		textSettings.textSize = textSize;
		
		textSettings.color = color;
		
		textSettings.centered = centered;
		textSettings.alignment = verticalAlignment;
		
		textSettings.typeface = typeface;
		
		return TextRenderer.drawStyledText(text, textSettings, canvas);
	}
	
	
	public static int drawStyledText(final String text, final TextSettings textSettings, final Canvas canvas) {
		final TextPaint paint = new TextPaint();
		paint.setColor(textSettings.color);
		paint.setAntiAlias(true);
		// setColor also sets alpha from the colour, so setAlpha must come after it for
		// textSettings.alpha to take effect.
		paint.setAlpha(textSettings.alpha);
		paint.setTypeface(textSettings.typeface);
		paint.setTextSize(textSettings.textSize);

		return TextRenderer.drawLayout(createLayout(text, paint, textSettings), textSettings, canvas);
	}
	
	
	
	public static int drawLayout(final StaticLayout layout, final TextSettings textSettings, final Canvas canvas) {
		
		float posY;
		
		if (textSettings.alignment == VerticalAlignment.center) {
			
			// Centre and bottom ignore textSettings.top. With height 200, margin 20 and a 60-pixel
			// layout, centre gives y 60 and bottom gives y 120.
			posY = ((textSettings.height - (textSettings.margin + layout.getHeight())) ) / 2f;
			
		} else if (textSettings.alignment == VerticalAlignment.bottom) {
			
			posY = (textSettings.height - (textSettings.margin + layout.getHeight()));
			
		} else {
			
			posY = textSettings.top;
			
		}

		// Save and restore keep the translation from shifting later drawing on the same canvas.
		canvas.save();
		
		canvas.translate(textSettings.left, posY);
		
		layout.draw(canvas);
		
		canvas.restore();
		
		// Returns the y of the text's bottom edge, so a caller can start the next text below it.
		return (int) (posY  + layout.getHeight());
	}
	
	/**
	 * Uses only position, width, size, colour and typeface. Height, margin, alpha, centered and
	 * alignment in the settings are ignored, and the text is always drawn centred horizontally and
	 * top-aligned.
	 */
	public static int drawTextFromSettings(final String text, final TextSettings textSettings, final Canvas canvas) {
		final int left = textSettings.left;
		final int top = textSettings.top;
		
		final int width = textSettings.width;
		final int textSize = textSettings.textSize;
		
		final int color = textSettings.color;
		
		final Typeface typeface = textSettings.typeface;
		
		return drawCenteredText(text, left, top, width, textSize, color, typeface, canvas);
	}
	
	public static int drawCenteredText(final String text, final int left, final int top, final int width,
			final int textSize, final int color, final Typeface typeface, final Canvas canvas) {
		
		// A height and margin of 0 have no effect here, because top alignment places the text at
		// top.
		return TextRenderer.drawText(text, left, top, width, 0, 0, textSize, color, true, VerticalAlignment.top, typeface, canvas);
		
	}
	
	public static int drawTopText(final String text, final int left, final int top, final int width, final int height, final int textSize, final int color,
			final Typeface typeface, final Canvas canvas) {
		
		return TextRenderer.drawText(text, left, top, width, height, 0, textSize, color, false, VerticalAlignment.top, typeface, canvas);
		
	}
	
	public static int drawBottomText(final String text, final int textSize, final int color, final ScreenInfo screenInfo,
			final Typeface typeface, final Canvas canvas) {
		
		// Bottom-aligned within the scaled design height, inset from the left by spacing30. The
		// top value of 0 is unused under bottom alignment.
		return TextRenderer.drawText(text, screenInfo.layout.spacing30, 0, screenInfo.scaledDesignWidth, screenInfo.scaledDesignHeight, 0,
				textSize, color, false, VerticalAlignment.bottom, typeface, canvas);
	}
	
	/**
	 * Copies colour, alpha, typeface, size, style and stroke width. The new paint keeps
	 * GameTextPaint's default width and alignment.
	 */
	public static GameTextPaint copyPaint(Paint copy, GameView game) {
		GameTextPaint p = new GameTextPaint(game);
        p.setAntiAlias(true);
        p.setColor(copy.getColor());
        p.setAlpha(copy.getAlpha());
        p.setTypeface(copy.getTypeface());
        p.setTextSize(copy.getTextSize());
        p.setStyle(copy.getStyle());
        p.setStrokeWidth(copy.getStrokeWidth());
        return p;
    }
}

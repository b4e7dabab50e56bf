package app.inventory;

import android.graphics.Color;
import android.graphics.Paint;

import app.game.ui.GameView;

public class Paints {

	public static Paint fillPaint;
	public static Paint textPaint;
	public static Paint shadowPaint;
	public static Paint highlightPaint;

	public static Paint getTextPaint(final GameView gameView) {
		if (textPaint == null) {
			textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(Color.rgb(216, 216, 216));
			textPaint.setTextSize(gameView.getScreenRatios().dimensions.textSize);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setTypeface(gameView.getFontAssets().typeface);
		}
		return textPaint;
	}


	public static Paint getFillPaint() {
		if (fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		return fillPaint;
	}

}

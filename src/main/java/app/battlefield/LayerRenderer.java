package app.battlefield;

import android.graphics.Canvas;

import java.util.List;

import app.battle.indicator.BaseIndicator;

public class LayerRenderer
{

	/** Tekenlijst. */
	public List<BaseIndicator> renderables = null;

	/**
	 * Teken de zichtbare indicators van deze laag.
	 * @param canvas Canvas gebruikt voor tekenen
	 * @param useMask Alleen indicators tekenen waarvan looping hieraan gelijk is.
	 */
	public void drawLayer(final Canvas canvas, final boolean useMask)
	{
		// A null or empty list draws nothing. One call with true and one with false together draw
		// every visible indicator exactly once.
		if (renderables == null || renderables.isEmpty())
		{
			return;
		}

		for (final BaseIndicator i : renderables)
		{
			if (i.visible && i.looping == useMask)
			{
				i.draw(canvas);
			}
		}
	}
}

/*
 * Loads an animation's sprite strip, slices it into per-frame bitmaps, optionally mirrors and
 * scales them to the screen, and keeps the result in a map keyed by resource name. The left,
 * right, original and first-frame helpers differ only in the key they build and whether frames are
 * flipped. Each call also updates the supplied ImageProperties with the state and the first
 * frame's size. Entries are dropped by key prefix.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.drawing.BitmapUtils;
import game.ui.widget.WidgetContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static app.util.ItemUtils.checkNotNull;
import static java.lang.Math.max;

public class BitmapCache {

	final public Map<String, Bitmap[]> cache;
	final public WidgetContext context;

	public BitmapCache(WidgetContext context) {
		this.context = context;
		this.cache = new HashMap<>();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		// Decoding without density scaling keeps the strip at its stored pixel size, so only the
		// screen-ratio scaling below changes it.
		options.inScaled = false;
		this.decodeOptions = options;
	}

	public Bitmap[] load(final String actionName, String resourceName, final boolean mirror, final ImageProperties imageProperties) {
		imageProperties.setType(AnimationState.of(actionName));
		// A trailing _1.0 is dropped so unit-scale keys share an entry. loadLeft for walk at scale
		// 1.0 builds walk_l_1.0 and stores it as walk_l.
		resourceName = resourceName.endsWith("_1.0") ? resourceName.substring(0, resourceName.length() - 4) : resourceName;
		final Bitmap[] bitmaps;
		if (cache.containsKey(resourceName)) {
			bitmaps = cache.get(resourceName);
			checkNotNull(bitmaps, "Bitmap exists but is null for " + resourceName);
			imageProperties.setWidth(bitmaps[0].getWidth());
			imageProperties.setHeight(bitmaps[0].getHeight());
			return bitmaps;
		}

		// The strip comes from the action's resource key, not the cache key, so the left and right
		// variants decode the same image.
		Bitmap bitmap = BitmapUtils.decodeDrawable(AnimationState.of(actionName).getResourceKey(), context.getResources(), decodeOptions);
		try {
			// Reading the width makes a null decode fail inside the try, so the failure is logged
			// with the state name and rethrown.
			bitmap.getWidth();
			// Slices are as tall as the strip: one row is split into the state's column count.
			bitmaps = BitmapUtils.splitBitmapRow(bitmap, 0, 0, bitmap.getHeight(), imageProperties.columns);
		} catch (Exception e) {
			Log.w("ERROR", "getBitmap: " + imageProperties.animatedImageType.name());
			throw e;
		}

		if (mirror) {
			int i = 0;
			for (final Bitmap b : bitmaps) {
				bitmaps[i++] = BitmapUtils.flipHorizontally(b);
			}
		}

		// With a callback, the frames are handed over and no scaling is applied here.
		if (imageProperties.loadCallback != null) {
			imageProperties.loadCallback.onLoaded(bitmaps);
		} else if (imageProperties.scale != 1.0) {
			int i = 0;
			for (final Bitmap b : bitmaps) {
				// Both sides use scaleY, so the aspect ratio holds. At scale 0.5 and scaleY 2, a
				// 64 by 32 frame stays 64 by 32.
				bitmaps[i++] = Bitmap.createScaledBitmap(b, (int) ((float) imageProperties.scale * b.getWidth() * context.getScreenRatios().scaleY), (int) ((float) imageProperties.scale * b.getHeight() * context.getScreenRatios().scaleY), true);
			}
		} else {
			int i = 0;
			for (final Bitmap b : bitmaps) {
				// Each side is kept at 1 pixel or more, so a small ratio cannot give a zero-size
				// bitmap.
				bitmaps[i++] = Bitmap.createScaledBitmap(b, max(1, (int) (b.getWidth() * context.getScreenRatios().scaleY)), max(1, (int) (b.getHeight() * context.getScreenRatios().scaleY)), true);
			}
		}
		imageProperties.setWidth(bitmaps[0].getWidth());
		imageProperties.setHeight(bitmaps[0].getHeight());
		cache.put(resourceName, bitmaps);
		return bitmaps;
	}

	public Bitmap[] loadLeft(final String actionName, ImageProperties imageProperties) {
		return load(actionName, actionName + "_l_" + imageProperties.scale, false, imageProperties);
	}

	public Bitmap[] loadOriginal(final String resourceName, final ImageProperties imageProperties) {
		return load(resourceName, resourceName, false, imageProperties);
	}

	public Bitmap loadFirst(final String resourceName, boolean mirror, ImageProperties imageProperties) {
		// The key appends the mirror flag, as in doortrue, so mirrored and plain copies are cached
		// apart.
		return load(resourceName, resourceName + mirror, mirror, imageProperties)[0];
	}

	public Bitmap[] loadRight(final String actionName, ImageProperties imageProperties) {
		return load(actionName, actionName + "_r_" + imageProperties.scale, true, imageProperties);
	}

	/**
	 * Remove bitmap slices by resourceName prefix.
	 */
	public void removeByPrefix(String actionName) {
		// Keys are gathered first and removed afterwards, because removing while iterating the key
		// set would throw ConcurrentModificationException.
		ArrayList<String> removable = null;
		for (String key : cache.keySet()) {
			if (key.startsWith(actionName)) {
				if (removable == null) removable = new ArrayList<>();
				removable.add(key);
			}
		}
		if (removable != null) {
			for (String key : removable) {
				cache.remove(key);
			}
		}
	}

	/**
	 * Remove bitmap slices by animatedImageType
	 */
	public void evict(AnimationState state) {
		// A plain prefix match, so any other key that starts with the state name is dropped too.
		removeByPrefix(state.getName());
	}

	public final BitmapFactory.Options decodeOptions;
}

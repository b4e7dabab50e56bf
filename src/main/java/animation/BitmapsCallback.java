/*
 * Receives freshly sliced frames in place of the cache's own scaling.
 */
package animation;

import android.graphics.Bitmap;

public interface BitmapsCallback {
	void onLoaded(Bitmap[] bitmaps);
}

package app.game.ui;

import android.view.View;

public final class HideSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    
    public HideSystemUiListener(View view) {
    	this.view = view;
    }
    
    // Re-applies immersive full-screen flags whenever the status bar comes back
    @Override
    public final void onSystemUiVisibilityChange(int i) {
		View v = this.view;
		// Reapplies only once the fullscreen bit is cleared, so nothing happens while that bit
		// stays set.
		if((i & View.SYSTEM_UI_FLAG_FULLSCREEN)==0) v.setSystemUiVisibility(0xF06);
    }
}

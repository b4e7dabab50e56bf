/*
 * Shared completion listener that ignores the task's outcome; ReviewRequestTask attaches it to the
 * review flow.
 */
package app.inventory.menu;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoopListener implements OnCompleteListener<Void> {
    public static final NoopListener instance = new NoopListener();

    @Override
    public final void onComplete(Task<Void> task) {
    }
}

/*
 * Keeps the ids of completed DoneType flags in a synchronized set, and can drop every id whose
 * flag belongs to a given chapter.
 */
package game.progress;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CompletedEvents {
    public final Set<Integer> completedIds = Collections.synchronizedSet(new HashSet<Integer>());

    public void markCompleted(DoneType doneType) {
        synchronized (completedIds) {
            completedIds.add(doneType.getId());
        }
    }

    /**
     * Ids are collected under the set's lock and removed afterwards, since removing inside the
     * for-each loop would break the iteration; ids with no matching DoneType are never removed.
     */
    public void clearChapter(int chapterNumber) {
        // remove DoneTypes from chapter
        Set<Integer> removeIds = new HashSet<Integer>(completedIds.size());
        synchronized (completedIds) {
            for (int id : completedIds) {
                DoneType doneType = DoneType.getDoneType(id);
                if (doneType != null && doneType.getChapter() == chapterNumber) {
                    removeIds.add(id);
                }
            }
        }
        completedIds.removeAll(removeIds);
    }
}

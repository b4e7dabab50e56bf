/*
 * Holds one player's story state: the chapter number, completed DoneType ids, fired triggers and
 * collected chapter items. The chapter is read through getChapter, which maps the unset value 0 to
 * 1, and both the lazy chapterType lookup and clearChapterEvents depend on that value.
 */
package game.progress;

import app.inventory.ItemType;
import app.ui.chapter.ChapterType;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GameProgress {

    public int chapter = 0;
    public int turn = 0;
    public String name = null;
    public Set<Integer> startedActs = null;
    public CompletedEvents completed = new CompletedEvents();
    public transient Triggers triggers = new Triggers();
    public Set<ItemType> events = Collections.synchronizedSet(new HashSet<ItemType>());
    /**
     * Filled lazily by getChapterType and kept until it is set back to null, so a later change to
     * chapter does not refresh it by itself.
     */
    public transient ChapterType chapterType = null;

    public ChapterType getChapterType() {
        if (chapterType == null) {
            chapterType = ChapterType.getChapterType(getChapter());
        }
        return chapterType;
    }

    /**
     * Items are collected under the set's lock and removed afterwards; with chapter still 0, this
     * clears chapter 1 items.
     */
    public void clearChapterEvents() {
        Set<ItemType> removeIds = new HashSet<ItemType>(events.size());
        synchronized (events) {
            for (ItemType eventType : events) {
                if (eventType.getChapter() == getChapter()) {
                    removeIds.add(eventType);
                }
            }
        }
        events.removeAll(removeIds);
    }

    // chapter 0 (not yet set) counts as chapter 1
    public int getChapter() {
        return Math.max(1, chapter);
    }

    /**
     * The lock is held only while returning, so a caller that iterates the live set must
     * synchronize on it itself.
     */
    public Set<ItemType> getEvents() {
        synchronized (events) {
            return events;
        }
    }

    public boolean isChapter1() {
        return getChapter() == 1;
    }

    public boolean isChapter2() {
        return getChapter() == 2;
    }
}

/*
 * Defines each playable chapter with the data needed to show and start it. That data is a 1-based
 * chapter number, the card bitmap and title keys, and the starting scene. It also holds the
 * progress flags to set and the flag that tests whether the chapter has begun, the battlefield
 * entered after the intro, the movement key, the walk speed and whether the chapter is free.
 * Lookups turn a chapter number, or the chapter in the current progress, into the matching
 * constant.
 */
package app.ui.chapter;

import app.game.ui.GameView;
import app.battlefield.Battlefield;
import game.progress.DoneType;

public enum ChapterType {
    /**
     * Chapter numbers must be unique and run from 1, because ChapterCard places cards by
     * getChapter() minus 1 and the lookups return the first match.
     */
    chapter_frank(1, "balloon_hero", "chapter_frank", 1, new DoneType[]{DoneType.ch1_access_home}, DoneType.ch1_access_home, Battlefield.battlefield5_home, "hero", 20, true),
    chapter_fred(2, "balloon_fred", "chapter_fred", 2, new DoneType[]{DoneType.ch2_access_execution, DoneType.ch2_access_medic}, DoneType.ch2_thomas_introduced, Battlefield.battlefield20_execution, "fred_priv", 24, false);

    private final int chapter;
    private final String bitmapName;
    private final String titleCode;
    private final int startingSceneId;
    private final DoneType[] initDoneTypes;
    private final DoneType hasStartedDoneType;
    private final Battlefield startingBattlefieldAfterIntro;
    private final String movementKey;
    private final int walkSpeed;
    private final boolean free;

    ChapterType(int chapter, String bitmapName, String titleCode, int startingSceneId, DoneType[] initDoneTypes, DoneType hasStartedDoneType, Battlefield startingBattlefieldAfterIntro, String movementKey, int walkSpeed, boolean free) {
        this.chapter = chapter;
        this.bitmapName = bitmapName;
        this.titleCode = titleCode;
        this.startingSceneId = startingSceneId;
        this.initDoneTypes = initDoneTypes;
        this.hasStartedDoneType = hasStartedDoneType;
        this.startingBattlefieldAfterIntro = startingBattlefieldAfterIntro;
        this.movementKey = movementKey;
        this.walkSpeed = walkSpeed;
        this.free = free;
    }

    /**
     * Linear search over both constants; an unknown number such as 0 or 3 throws
     * IllegalStateException.
     */
    public static ChapterType getChapterType(int chapter) {
        for (ChapterType chapterType : values()) {
            if (chapterType.getChapter() == chapter) {
                return chapterType;
            }
        }
        throw new IllegalStateException("Onbekende chapter index " + chapter);
    }

    /**
     * Same lookup, driven by the chapter stored in the game's progress; that value is read again
     * to build the error message.
     */
    public static ChapterType getChapterType(GameView game) {
        for (ChapterType chapterType : values()) {
            if (chapterType.getChapter() == game.getGameProgress().getChapter()) {
                return chapterType;
            }
        }
        throw new IllegalStateException("Onbekende chapter index " + game.getGameProgress().getChapter());
    }

    public String getBitmapName() {
        return bitmapName;
    }

    public int getChapter() {
        return chapter;
    }

    public DoneType getHasStartedDoneType() {
        return hasStartedDoneType;
    }

    /**
     * Returns the enum's own array, so a caller that writes into it changes what every later
     * caller sees.
     */
    public DoneType[] getInitDoneTypes() {
        return initDoneTypes;
    }

    public String getMovementKey() {
        return movementKey;
    }

    public Battlefield getStartingBattlefieldAfterIntro() {
        return startingBattlefieldAfterIntro;
    }

    public int getStartingSceneId() {
        return startingSceneId;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public int getWalkSpeed() {
        return walkSpeed;
    }

    public boolean isFree() {
        return free;
    }
}

/*
 * Lists the selectable languages, each named flag_ plus a code, with one support flag per chapter;
 * FlagItem uses the name as both the bitmap key and the string key.
 */
package app.inventory.menu;

import app.ui.chapter.ChapterType;

public enum FlagLanguage {
    flag_en(true, true),
    flag_de(true, true),
    flag_fr(true, true),
    flag_it(true, true),
    flag_ru(true, true),
    flag_in(true, true),
    flag_es(true, true),
    flag_pt(true, true),
    flag_br(true, true),
    flag_tr(true, true);

    private final boolean chapter1;
    private final boolean chapter2;

    FlagLanguage(boolean chapter1, boolean chapter2) {
        this.chapter1 = chapter1;
        this.chapter2 = chapter2;
    }

    /**
     * Maps chapter_frank to chapter1 and chapter_fred to chapter2; any other value, including
     * null, returns false. Every constant supports both chapters.
     */
    public boolean supportsChapter(ChapterType chapterType) {
        if (chapterType == ChapterType.chapter_frank) {
            return supportsChapter1();
        } else if (chapterType == ChapterType.chapter_fred) {
            return supportsChapter2();
        }

        return false;
    }

    public boolean supportsChapter1() {
        return chapter1;
    }

    public boolean supportsChapter2() {
        return chapter2;
    }
}

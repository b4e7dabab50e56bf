package game.battle.tutorial;

/**
 * One tutorial step: checks the conditions on the map and, when they are met,
 * starts the hero's actions and hints.
 *
 * @see RepairChapterStep
 */
public interface TutorialStep {

    /**
     * Checks the step's conditions and, when they are met, starts its actions.
     *
     * @return {@code true} if the step fired
     */
    boolean tryAdvance();
}

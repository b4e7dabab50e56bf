package game.battle.tutorial;

/**
 * Один шаг обучения: проверяет условия на карте и, если они выполнены,
 * запускает действия героя и подсказки.
 *
 * @see RepairChapterStep
 */
public interface TutorialStep {

    /**
     * Проверяет условия шага и при их выполнении запускает его действия.
     *
     * @return {@code true} если шаг сработал
     */
    boolean tryAdvance();
}

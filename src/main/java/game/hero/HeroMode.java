/*
 * Interaction modes; Hero reports use while its sprite is visible, otherwise none.
 */
package game.hero;

public enum HeroMode {
    use, walk, none
}

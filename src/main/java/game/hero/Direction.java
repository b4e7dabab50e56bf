/*
 * Four hero facing states; each state maps to a left or right direction.
 */
package game.hero;

public enum Direction {

    idleLeft, idleRight,

    walkLeft, walkRight;

    public String getActDir() {
        return isLeft() ? "left" : "right";
    }

    public boolean isLeft() {
        return idleLeft == this || walkLeft == this;
    }
}

/*
 * Immutable position, depth, sprite key and facing; Hero fills it when the ausweis item is used,
 * passing the battlefield id as depth.
 */
package game.hero;

public class Placement {

    public final int originX;
    public final int originY;
    public final int depth;
    public final String spriteKey;
    public final Direction facing;

    public Placement(int originX, int originY, int depth, String spriteKey, Direction facing) {
        this.originX = originX;
        this.originY = originY;
        this.depth = depth;
        this.spriteKey = spriteKey;
        this.facing = facing;
    }
}

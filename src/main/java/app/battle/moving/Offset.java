package app.battle.moving;

public class Offset {
    public float x;
    public float y;
}

package app.battle.magic;

public interface MagicTarget {
}

/*
 * Anything an effect can be attached to, exposing its creature type.
 */
package app.battle.magic;

import d.a.a.creature.CreatureType;

public interface MagicTarget {
    CreatureType getCreatureType();
}

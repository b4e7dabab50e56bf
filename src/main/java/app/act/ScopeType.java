/*
 * Scope an action applies to: the scene or the battlefield.
 */
package app.act;

public enum ScopeType {
    scene,
    battlefield
}

/*
 * Names two scene kinds, scene and battlefield, carrying no data.
 */
package game.progress;

public enum SceneKind {
    scene,
    battlefield
}

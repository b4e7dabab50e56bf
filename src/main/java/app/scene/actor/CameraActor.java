/*
 * Scene actor base whose visibility is set once, at construction, from whether the camera
 * conversation flag is completed.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class CameraActor extends ActorScene {

    public CameraActor(CreatureType creatureType, GameView battlefield) {
        super(creatureType, battlefield);
        visible = battlefield.hasCompleted(DoneType.ch1_willem_talked_about_camera);
    }

}

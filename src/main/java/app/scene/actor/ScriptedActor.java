/*
 * Base for actors whose visibility follows ch1_dirk_fred_johnny_in_basement. They are shown in the
 * store until that flag is done, and in the basement only after it, where the moving-object height
 * is also set to 2000. On other battlefields, visible stays as the parent constructor left it.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

import static app.battlefield.Battlefield.battlefield2_store;
import static app.battlefield.Battlefield.battlefield7_basement;

public class ScriptedActor extends HeroActorScene {

    public ScriptedActor( CreatureType creatureType, GameView gameView ) {
        super(creatureType, gameView);
        if (gameView.getBattlefieldView().battlefieldId == battlefield2_store.getId()) {
            visible = !gameView.hasCompleted( DoneType.ch1_dirk_fred_johnny_in_basement );
        } else if (gameView.getBattlefieldView().battlefieldId == battlefield7_basement.getId()) {
            visible = gameView.hasCompleted( DoneType.ch1_dirk_fred_johnny_in_basement );
            size.setMovingObjectHeight(2000, gameView);
        }
    }

}

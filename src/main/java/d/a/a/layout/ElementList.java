/*
 * Pairs the GameView with a list of MagicSprite elements wrapped by Collections.synchronizedList;
 * iterating that list still requires synchronizing on it.
 */
package d.a.a.layout;

import app.game.ui.GameView;
import app.battle.magic.MagicSprite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElementList {
    public final GameView game;
    public final List<MagicSprite> elements;

    public ElementList(GameView game) {
        this.game = game;
        this.elements = Collections.synchronizedList(new ArrayList<>());
    }

}

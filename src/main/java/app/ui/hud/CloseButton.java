/*
 * Close widget placed spacing70 in from the right and bottom screen edges; its highlight frame
 * follows through FramedWidget.setPosition.
 */
package app.ui.hud;

import animation.ItemType;
import game.ui.widget.WidgetContext;

public class CloseButton extends FramedWidget {
    public CloseButton(WidgetContext context) {
        super(context, ItemType.close);
        setPosition(
                context.getScreenRatios().screenWidth - context.getScreenRatios().layout.spacing70,
                context.getScreenRatios().screenHeight - context.getScreenRatios().layout.spacing70
        );
    }
}

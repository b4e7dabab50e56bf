package ui.layout;

import android.graphics.Rect;

/**
 * Pixel sizes and rectangles derived from 1280x720 design values. Each one is the design value
 * times the scale, truncated to an int and computed once.
 */
public class ScreenLayout {

    public final int screenWidth;
    public final int screenHeight;

    public final float scaleX;
    public final float scaleY;

    public final int halfScreenWidth;
    public final int wideLayoutWidth;

    // Spacings
    public final int spacingX40;
    public final int rowHeight40, rowHeightCopy;
    public final int
    spacing2, spacing4, spacing8, spacing12, spacing16, spacing20, spacing20Copy,
    spacing24, spacing30, spacing30Copy, spacing30CopyTwo, spacing34,
    spacing50, spacing70, spacing75, spacing100, spacing170
    ;

    // Icons
    public final int iconSizeX24;
    public final int iconSizeX30, iconSizeX30Copy;
    public final int iconSizeY80;
    public final int iconSizeX80;

    // Top bar
    public final Rect topBarRect;
    public final Rect bannerRect;

    // Bottom bar
    public final Rect bottomRect;

    // Middle area
    public final Rect cornerRect;
    public final Rect cornerRectScaled;
    public final Rect panelRect;

    // Actor move grid
    public final int gridOffsetX, gridOffsetY, gridCellWidth100, gridCellHeight, gridColumns, gridRows;

    // Map and battle grid
    public final int cellMargin;

    // Common tile size
    public final Size tileSize60;

    // Button sizes
    public final Size buttonSize200;

    // Spacing between the bottom bar slots
    public final int rectInset90;

    // Waarden die de aanroepers onder eigen namen lezen (ontwerpmaten bij 1280x720, geschaald)
    // Tekstgroottes
    public final int textSize, bodyTextSize, titlePosition;
    // Marges en afstanden van panelen, menu's en knoppen
    public final int margin, indent, lineSpacing, boxPadding, borderPadding;
    public final int iconMargin, iconOffsetY, labelGap, startX;
    public final int selectionOffsetY;
    public final IconBox closeIcon;
    public final Size size; // = tileSize60
    // Verschuivingen van figuren, schaduwen en aanraakvlakken op het slagveld
    public final int baseline, offset, offsetX, scrollX, sideOffset, reachOffset;
    public final int bottomMargin, clickMargin, shadowDrop, shadowShift, liftOffset, raiseOffset;

    // Vierkant pictogram met een zijde
    public static final class IconBox {
        public final int size;

        public IconBox(int size) {
            this.size = size;
        }
    }

    /**
     * ScreenInfo passes the fitted area and 1280x720 here.
     */
    public ScreenLayout(
        int screenWidth, int screenHeight,
        int designedWidth, int designedHeight,
        float scaleX, float scaleY
    ) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        this.scaleX = scaleX;
        this.scaleY = scaleY;

        // Half of the fitted width passed in, not of the physical screen.
        this.halfScreenWidth = screenWidth / 2;
        this.wideLayoutWidth = (int)(700 * scaleX);

        this.spacingX40 = (int)(40 * scaleX);
        this.rowHeight40 = rowHeightCopy = (int)(40 * scaleY);

        // Truncation rounds small values down: at a scale of 0.4, 2 design pixels become 0.
        this.spacing2 = (int)(2 * scaleY);

        this.spacing4 = (int)(4 * scaleY);
        this.spacing8 = (int)(8 * scaleY);
        this.spacing12 = (int)(12 * scaleY);
        this.spacing16 = (int)(16 * scaleY);

        this.spacing20 = spacing20Copy = (int)(20 * scaleY);
        this.spacing24 = (int)(24 * scaleY);
        this.spacing30 = spacing30Copy = spacing30CopyTwo = (int)(30 * scaleY);
        this.spacing34 = (int)(34 * scaleY);

        this.spacing50 = (int)(50 * scaleY);
        this.spacing70 = (int)(70 * scaleY);
        this.spacing75 = (int)(75 * scaleY);
        this.spacing100 = (int)(100 * scaleY);
        this.spacing170 = (int)(170 * scaleY);

        this.iconSizeX24 = (int)(24 * scaleX);
        this.iconSizeX30 = iconSizeX30Copy = (int)(30 * scaleX);
        this.iconSizeY80 = (int)(80 * scaleY);
        this.iconSizeX80 = (int)(80 * scaleX);

        // Square tile, both sides scaled by the vertical factor
        this.tileSize60 = new Size(
            (int)(60 * scaleY),
            (int)(60 * scaleY)
        );

        // Spacing between the bottom bar slots
        this.rectInset90 = (int)(90 * this.scaleX);

        // Button sizes
        this.buttonSize200 = new Size(
            (int)(200 * this.scaleX),
            tileSize60.height
        );

        // Top bars
        Rect topBarDesign = new Rect(
            0,
            designedHeight - 140,
            designedWidth,
            designedHeight
        );
        // The design rect spans rows 580 to 720, the lowest 140 rows; at scale 1 this is (0, 580,
        // 1280, 720).
        this.topBarRect = this.scaleRect(topBarDesign);

        // Offset from the top left corner of the top bar
        {
            this.scaleRect( // Design coords
                topBarDesign.left + 20,
                topBarDesign.top - 18,
                0,
                0
            );
        }

        // scaleRect treats all four values as edges, so this is a 230x60 design box at (360, 90).
        this.bannerRect = this.scaleRect(
            360, 90,
            590, 150
        );

        { // Bottom bars

            // The row holds eight slots of tile width with seven gaps between them.
            int buttonInterval = this.rectInset90;

            // How much spare room do I have on the bottom bar
            int invSpareWidth = (screenWidth - ((this.tileSize60.width + buttonInterval) * 8 - buttonInterval));
            invSpareWidth /= 2;

            int bottomRectX1 = invSpareWidth;
            // The top sits 105 design rows above the bottom: 615 at scale 1.
            int bottomRectY1 = (int)((topBarDesign.bottom - 60 - 45) * this.scaleY);

            Rect bottomRect = new Rect(
                bottomRectX1,
                bottomRectY1,
                screenWidth - bottomRectX1, // Symmetric
                (int)(topBarDesign.bottom * this.scaleY)
            );
            this.bottomRect = bottomRect;
        }

        { // Middle section
            Rect placeholder = this.scaleRect( // Design coords
                0, 0,
                designedWidth, topBarDesign.top
            );

            // Calculate grid offset and actual grid size
            this.gridCellWidth100 = (int)(100 * this.scaleX);
            // Cell height reuses spacing70, so the two change together.
            this.gridCellHeight = spacing70;
            // Only whole cells count. At scale 1, 1280/100 gives 12 columns, 1200 wide, centred
            // with 40 on each side.
            this.gridColumns = screenWidth / this.gridCellWidth100;
            // Rows fill the space above the top bar rect, minus two: 580/70 = 8, so 6 rows.
            this.gridRows = (this.topBarRect.top / this.gridCellHeight) - 2;
            int gridWidth = this.gridCellWidth100 * this.gridColumns;
            int gridHeight = this.gridCellHeight * this.gridRows;
            this.gridOffsetX = (screenWidth - gridWidth) / 2;
            // The grid is bottom-aligned to the top bar rect; at scale 1 it runs from 160 to 580.
            this.gridOffsetY = this.topBarRect.top - gridHeight;

            // Rect of the actor move grid
            Rect moveGridRect = new Rect(
                this.gridOffsetX,
                this.gridOffsetY,
                this.gridOffsetX + gridWidth,
                this.gridOffsetY + gridHeight
            );

            // Same value as the tile width, so changing the tile moves it too.
            this.cellMargin = this.tileSize60.width;

            // Create a box in the middle of the screen
            {
                // At 1280 wide this is 300, giving a 680-wide box from 300 to 980.
                int inset = ((designedWidth - 640) / 2) - 20;

                Rect adjust56 = new Rect(
                    inset,
                    0,
                    designedWidth - inset,
                    designedHeight - 90
                );

                Rect adjust66 = new Rect(
                    adjust56.left + 10,
                    +adjust56.top + 20,
                    adjust56.right - 10,
                    +adjust56.top + 20 + 18
                );

                // At scale 1 the design rect is (300, 68, 970, 218): 30 below the line ending at
                // 38, and 150 tall.
                this.panelRect = this.scaleRect(new Rect(
                    adjust56.left,
                    +adjust66.bottom + 20 + 10,
                    adjust56.right - 10,
                    +adjust66.bottom + 20 + 160
                ));
            }

            // A rect in the middle of the screen
            {
                this.scaleRect(
                    (int)(designedWidth * 0.1),
                    (int)(designedHeight * 0.15),
                    (int)(designedWidth * 0.9),
                    (int)(topBarDesign.bottom * 0.75)
                );
            }

            {
                // Small square at bottom right of screen
                Rect halfButtonSizeRect = new Rect(
                    designedWidth - 60,
                    designedHeight - 60,
                    designedWidth,
                    designedHeight
                );

                // Stays in design units (1220, 660, 1280, 720); cornerRectScaled holds the
                // screen-pixel copy.
                this.cornerRect = halfButtonSizeRect;
                this.cornerRectScaled = this.scaleRect(halfButtonSizeRect);
            }
        }

        // Tekstgroottes (titel 60 en ondertitel 34 zoals de titels van GameView, lopende tekst 30 als spacing30)
        this.textSize = spacing30;
        this.bodyTextSize = (int)(26 * scaleY);
        this.titlePosition = (int)(60 * scaleY);

        // Marges en afstanden
        this.margin = spacing20;
        // Several fields here alias earlier ones, so changing spacing20, spacing24, spacing30,
        // spacing50 or spacingX40 moves them too.
        this.indent = spacingX40;
        this.lineSpacing = spacing24;
        this.boxPadding = (int)(10 * scaleY);
        this.borderPadding = (int)(6 * scaleX);
        this.iconMargin = (int)(10 * scaleX);
        this.iconOffsetY = (int)(10 * scaleY);
        this.labelGap = (int)(10 * scaleY);
        this.startX = 0; // de kaarten staan gecentreerd
        // Het selectiekader valt precies over het voorwerp binnen zijn aanraakvlak
        this.selectionOffsetY = spacing20 + tileSize60.height;
        // The side comes from the tile height, which is scaled by Y.
        this.closeIcon = new IconBox(tileSize60.height);
        this.size = tileSize60;

        // Verschuivingen op het slagveld
        this.baseline = (int)(10 * scaleY);
        this.offset = spacing30;
        this.offsetX = spacing50;
        this.scrollX = (int)(100 * scaleX);
        this.sideOffset = spacingX40;
        this.reachOffset = (int)(100 * scaleX);
        this.bottomMargin = (int)(10 * scaleY);
        this.clickMargin = (int)(50 * scaleX);
        this.shadowDrop = spacing20;
        this.shadowShift = (int)(10 * scaleX);
        this.liftOffset = (int)(10 * scaleY);
        this.raiseOffset = (int)(10 * scaleY);
    }

    // This design coordinates are then mapped onto current screen/window
    public Rect scaleRect(int x, int y, int width, int height) { return new Rect((int)(x * this.scaleX), (int)(y * this.scaleY), (int)(width * this.scaleX), (int)(height * this.scaleY)); }

    // This scales the coordinates and then uses them to build a new rect.
    public Rect scaleRect(Rect designCoords) { return scaleRect(designCoords.left, designCoords.top, designCoords.right, designCoords.bottom); }

}

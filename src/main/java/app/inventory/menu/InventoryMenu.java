/*
 * Holds the state of the in-game inventory menu: its buttons, chapter cards, credits and promo
 * text, and flags for which sub-panel is open. show(true) creates the buttons and chapter cards
 * once, and refreshLabels then fills their texts from localized strings; later show calls only
 * reset the open flags and the new-game label. setChapter records the chapter picked on a card,
 * recolours and relabels the chapter buttons, and raises chapterChanged, which onBack closes
 * before other panels. draw renders both chapter cards, highlighting the selected one, and
 * overlays a completed badge on each chapter whose end of game is done.
 */
package app.inventory.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.util.ItemUtils;

import animation.AnimationState;
import animation.ImageProperties;

import app.drawing.TextSettings;
import app.game.state.GameStateManager;
import app.game.ui.GameView;
import app.inventory.GameComponent;
import app.inventory.InventoryPanel;
import d.a.a.paint.Paints;
import app.ui.chapter.ChapterCard;
import app.ui.chapter.ChapterType;
import app.ui.chapter.FrankChapterCard;
import app.ui.chapter.FredChapterCard;

import game.progress.DoneType;
import game.ui.widget.SpeechBubble;
import game.ui.widget.WidgetContext;

public class InventoryMenu extends GameComponent {
    public final int menuWidth;
    public final int menuHeight;
    public final int menuMargin;
    public final int menuSpacing;
    public String profileLabel = null;
    public Bitmap profileImage = null;
    public boolean loaded = false;
    public NewGameButton newGameButton = null;
    public FlagsButton flagsButton = null;
    public InfoButton infoButton = null;
    public PurchaseYesButton purchaseYesButton = null;
    public RateGameButton rateButton = null;
    public ChangeChapterButton changeChapterButton = null;
    public PurchaseCancelButton purchaseCancelButton = null;
    public SpeechBubble promoBubble = null;
    public SpeechBubble creditsBubble = null;
    public VisitSicariosButton visitSicariosButton = null;
    public MoreGameButton moreGameButton = null;
    public Bitmap promoImage = null;
    public int promoAlpha;
    public ReviewManager reviewManager = null;
    public ReviewInfo reviewInfo = null;
    public FlagItem[] flagItems = null;
    public TextSettings promoTextSettings = null;
    public ChapterSwitcher chapterSwitcher = null;
    public String label = "";
    public Bitmap completedImage = null;
    public Paint paint;
    public boolean purchased = false;
    public ChapterType chapter;
    public boolean labelsRefreshed = false;
    public boolean creditsOpen = false;
    public boolean flagsOpen = false;
    public boolean promoOpen = false;
    public boolean chapterChanged = false;
    public boolean showChapterHint = true;
    public FrankChapterCard chapterFrankView = null;
    public FredChapterCard chapterFredView = null;
    public String spoilerText = null;
    public String creditsText;
    public final Object menuLock = new Object();

    /**
     * Must run after show has built the widgets: flagsButton, purchaseYesButton, infoButton,
     * changeChapterButton and both chapter cards are used without null checks, while the optional
     * buttons and bubbles are checked.
     */
    public void refreshLabels(WidgetContext c) {
        updateCreditsText();
        spoilerText = ItemUtils.getString("spoiler_alert", this.game);
        profileLabel = ItemUtils.getString("my_profile", this.game);
        chapterFrankView.loadTitle(c);
        chapterFredView.loadTitle(c);
        refreshNewGameLabel();
        // The purchase button text follows the purchased field, which onPurchaseChanged updates
        // from prefs.
        purchaseYesButton.text = ItemUtils.getString((this.purchased ? "inv_menu_purchased_yes" : "inv_menu_purchased_no"), purchaseYesButton.context.getResources(), new Object[0]);
        flagsButton.text = ItemUtils.getString("inv_menu_flags", flagsButton.context.getResources(), new Object[0]);
        infoButton.text = ItemUtils.getString("inv_menu_info", infoButton.context.getResources(), new Object[0]);
        // The change_chapter and inv_menu_new_game strings receive the selected chapter number as
        // their format argument.
        changeChapterButton.text = ItemUtils.getString("change_chapter", changeChapterButton.context.getResources(), new Object[]{chapter.getChapter()});
        if (rateButton != null) {
            rateButton.text = ItemUtils.getString("rate_this_game", rateButton.context.getResources(), new Object[0]);
        }
        if (promoBubble != null) {
            promoBubble.textModel.setText(ItemUtils.getString("inv_promo_sicarios", this.game));
        }
        if (creditsBubble != null) {
            creditsBubble.textModel.setText(ItemUtils.getString("credits_text", this.game));
        }
        if (visitSicariosButton != null) {
            visitSicariosButton.text = ItemUtils.getString("inv_visit_sicarios", visitSicariosButton.context.getResources(), new Object[0]);
        }
        if (moreGameButton != null) {
            moreGameButton.text = ItemUtils.getString("inv_more_game", moreGameButton.context.getResources(), new Object[0]);
        }
    }

    /**
     * Does nothing while newGameButton is null; otherwise it formats the label with the selected
     * chapter's number.
     */
    public final void refreshNewGameLabel(){
        if (newGameButton != null) {
            newGameButton.text = ItemUtils.getString("inv_menu_new_game", newGameButton.context.getResources(), new Object[]{chapter.getChapter()});
        }
    }


    /**
     * Every call closes all sub-panels and clears labelsRefreshed; the widgets are built only on
     * the first call with b true, guarded by loaded.
     */
    public void show(boolean b) {
        creditsOpen = false;
        flagsOpen = false;
        chapterChanged = false;
        promoOpen = false;
        labelsRefreshed = false;
        refreshNewGameLabel();
        if (b && !loaded) {
            flagsButton = new FlagsButton(this.game);
            purchaseYesButton = new PurchaseYesButton(this.game);
            infoButton = new InfoButton(this.game);
            moreGameButton = new MoreGameButton(this.game);
            newGameButton = new NewGameButton(this.game);
            changeChapterButton = new ChangeChapterButton(this.game);
            purchaseCancelButton = new PurchaseCancelButton(this.game);
            // chapter is taken from the progress before refreshLabels, which formats several
            // labels with it.
            chapter = this.game.getGameProgress().getChapterType();
            chapterFrankView = new FrankChapterCard(game);
            chapterFredView = new FredChapterCard(game);
            // The completed badge is loaded once here, and draw uses it for each chapter whose end
            // of game is done.
            completedImage = game.getBattleImageMap().loadFirst(AnimationState.chapter_completed.getResourceKey(), false, new ImageProperties());
            refreshLabels(this.game);
            updateCreditsText();
            loaded = true;
        }
    }

    public final void closeInventory() {
        this.game.getInventoryView().setOpened(false);
    }

    public void openInventory() {
        this.game.getInventoryView().playClickSound();
    }

    /**
     * The credits always begin with a fixed contact block. When the purchase flag is set, the
     * stored order id is appended, unless it is the marker that GameStateManager.loadGame writes
     * for players who had already started the second chapter.
     */
    public final void updateCreditsText() {
        creditsText = "Sample Works\ninfo@sample-works.example\nBuild 244";
        if (ItemUtils.isPurchased(this.game.getActivity().prefs)) {
            String orderId = ItemUtils.getOrderId(this.game.getActivity().prefs);
            if (!"order-purchased-before-version-209".equals(orderId)) {
                creditsText += "\n" + ItemUtils.getString("app_order_id", this.game) + ": " + orderId;
            }
        }
    }

    public void onPurchaseChanged() {
        // The assignment inside the condition stores the current purchase state in purchased. The
        // button text changes only when it is true, while the credits are rebuilt either way.
        if (purchased = ItemUtils.isPurchased(game.getActivity().prefs)) {
            if (purchaseYesButton != null) {
                purchaseYesButton.text = ItemUtils.getString("inv_menu_purchased_yes", purchaseYesButton.context.getResources(), new Object[0]);
            }
        }
        updateCreditsText();
    }

    /**
     * Each back press closes one layer in a fixed order: credits, then chapter change, promo and
     * flags. With none open, it clears labelsRefreshed and refreshes the new-game label.
     */
    public void onBack() {
        if (creditsOpen) {
            creditsOpen = false;
        } else if (chapterChanged) {
            chapterChanged = false;
        } else if (promoOpen) {
            promoOpen = false;
        } else if (flagsOpen) {
            flagsOpen = false;
        } else {
            labelsRefreshed = false;
            if (newGameButton != null)
                refreshNewGameLabel();
        }
    }

    public final void setChapter(ChapterCard chapterSelected) {
        ChapterType uiChapter = chapterSelected.chapterType;
        InventoryPanel inventoryPanel = this.game.getInventoryView();
        // The panel's fade is reset only when the picked chapter differs from the one the
        // inventory panel's progress currently shows.
        if (inventoryPanel.chapterProgress.chapter != uiChapter) {
            inventoryPanel.fadeAlpha = 0;
        }
        chapter = uiChapter;
        boolean isEnded = GameStateManager.isChapterEnded(this.chapter.getChapter(), this.game);
        // A chapter whose end of game is done gets a grey change-chapter label; any other chapter
        // gets a white one.
        changeChapterButton.textPaint.setColor(isEnded ? Color.GRAY : Color.WHITE);
        changeChapterButton.text = ItemUtils.getString("change_chapter", changeChapterButton.context.getResources(), new Object[]{this.chapter.getChapter()});
        newGameButton.text = ItemUtils.getString("inv_menu_new_game", newGameButton.context.getResources(), new Object[]{chapter.getChapter()});
        labelsRefreshed = false;
        chapterChanged = true;
    }

    /**
     * Relies on show(true) having run, because both cards and completedImage are used without null
     * checks.
     */
    public final void draw(Canvas canvas) {
        chapterFrankView.draw(canvas, chapter == ChapterType.chapter_frank);
        chapterFredView.draw(canvas, chapter == ChapterType.chapter_fred);

        if (game.hasCompleted(DoneType.ch1_end_of_game)) {
            // The badge sits left of the card's left edge, overlapping it by spacing12 and raised
            // spacing12 above its top; for example, a card left of 300, a badge width of 80 and a
            // spacing of 12 give x 232.
            canvas.drawBitmap(completedImage, chapterFrankView.bounds.left - completedImage.getWidth() + game.getScreenPositions().spacing12, chapterFrankView.bounds.top - game.getScreenPositions().spacing12, Paints.getFillPaint());
        }
        if (game.hasCompleted(DoneType.ch2_end_of_game)) {
            canvas.drawBitmap(completedImage, chapterFredView.bounds.left - completedImage.getWidth() + game.getScreenPositions().spacing12, chapterFredView.bounds.top - game.getScreenPositions().spacing12, Paints.getFillPaint());
        }
    }

    /**
     * Menu dimensions are fixed at construction from base sizes scaled to the screen: width 600
     * and spacing 400 through ItemUtils, and height 460 through the game's scaleX.
     */
    public InventoryMenu(GameView gameView) {
        super(gameView);
        this.menuWidth = (int) ItemUtils.scaleX(600, this.game);
        this.menuHeight = this.game.scaleX(460);
        this.menuMargin = this.game.getScreenPositions().margin;
        this.menuSpacing = (int) ItemUtils.scaleY(400, this.game);
    }
}

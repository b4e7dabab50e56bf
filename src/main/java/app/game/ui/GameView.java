/*
 * Runs the game's display and input on a SurfaceView. run() is a frame loop: it finishes any
 * requested battlefield teardown, locks the surface canvas, and draws the first matching screen in
 * this order: open inventory menu, intro, hints, opening screen, active battlefield, and otherwise
 * the scene map. It then draws the announcement overlay and the borders, posts the frame, and
 * sleeps for the rest of gameFlowPause. The static onTouchEvent checks screens in nearly the same
 * order and sends each tap to the panel that is showing. startBattlefield and stopBattlefield
 * create and drop the battlefield controller, and the public fields hold state that both the frame
 * loop and the touch path read and write.
 */
package app.game.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewManagerFactory;

import app.battle.moving.Creature;
import app.battle.moving.MovingObject;
import app.battle.moving.TextBlock;
import app.act.Acting;
import app.game.ads.AdManager;
import app.game.ads.AnalyticsLogger;
import app.game.ads.CountdownLabel;
import app.audio.SoundScheduler;
import app.audio.SoundEffect;
import app.battlefield.BattleImageRenderer;
import app.battlefield.BattleOverlay;
import app.battlefield.Battlefield;
import app.battlefield.BattlefieldController;
import app.battlefield.BattleState;
import app.battlefield.LayerRenderer;
import d.a.a.creature.CreatureType;
import app.game.ui.debug.DeveloperView;
import app.bubble.SpeechBalloon;
import app.drawing.RandomUtils;
import app.drawing.RectUtils;
import app.drawing.TextRenderer;
import app.drawing.TextSettings;
import animation.Sprite;
import animation.AnimationState;
import app.util.ItemUtils;
import animation.BitmapCache;
import app.tips.HintTrigger;
import animation.ImageProperties;
import app.battle.indicator.WrongIndicator;
import app.battle.indicator.SceneIndicator;
import app.ui.floatingtext.FadingText;
import app.ui.floatingtext.LargeTextLayout;
import game.hero.Hero;
import game.hero.Placement;
import app.inventory.BaseInventoryItem;
import app.inventory.InventoryView;
import app.inventory.InventoryObject;
import app.inventory.InventoryPanel;
import app.inventory.ItemType;
import d.a.a.paint.Paints;
import app.ui.hud.ImageWidget;
import app.ui.chapter.ChapterType;
import app.inventory.menu.ChapterSwitcher;
import app.inventory.menu.FlagItem;
import app.inventory.menu.FlagLanguage;
import app.inventory.menu.InventoryCallback;
import app.inventory.menu.InventoryMenu;
import app.inventory.menu.RateGameButton;
import app.inventory.menu.ReviewInfoListener;
import app.inventory.menu.ReviewRequestTask;
import app.inventory.menu.VisitSicariosButton;
import ui.layout.FontAssets;
import ui.layout.Palette;
import ui.layout.ScreenInfo;
import ui.layout.ScreenLayout;
import ui.layout.SpriteCache;
import ui.layout.TouchGesture;
import game.ui.widget.CloseButton;
import game.ui.widget.SpeechBubble;
import game.ui.widget.WidgetContext;
import game.progress.CompletedEvents;
import game.progress.DoneType;
import game.progress.GameProgress;
import game.progress.SceneKind;
import game.progress.Trigger;
import app.hud.FadeTransition;
import app.hud.Hud;
import app.game.state.GameStateManager;
import app.tips.Caption;
import app.tips.ChapterIntroAction;
import app.tips.GameLoader;
import app.tips.HintButton;
import app.tips.HintsPanel;
import app.tips.IntroPanel;
import app.tips.NamedBitmap;
import app.tips.OpeningScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import velvora.studios.occupation.GameActivity;

/**
 * Implements Runnable so run() can serve as the frame loop, and WidgetContext so widgets built
 * with this view can read screen ratios, layout positions and fonts through the overrides below.
 */
public class GameView extends SurfaceView implements Runnable, WidgetContext {
    public Thread gameThread = null;
    /**
     * Loop condition for run(). It is set true in the constructor and checked once per pass, so
     * clearing it ends the loop after the current frame and its sleep.
     */
    public boolean running;
    /**
     * Holds the scale factors and border offsets computed from the screen size. Every drawn screen
     * translates the canvas by horizontalBorder and verticalBorder, and onTouchEvent subtracts the
     * same borders, so drawing and hit tests share one coordinate space.
     */
    public final ScreenInfo screenRatios;
    public final GameActivity activity;
    /**
     * Non-null from startBattlefield until stopBattlefield. isBattlefieldActive also requires its
     * isCleaning flag, and startBattlefield sets that flag only after loading and filling the
     * drawing order, so a half-loaded controller is never drawn or tapped as a battlefield.
     */
    public BattlefieldController battlefieldView;
    /**
     * Canvas locked for the frame in progress. It is valid only between lockCanvas and
     * unlockCanvasAndPost inside run().
     */
    public Canvas canvas;
    /**
     * run() and onTouchEvent read its opened flag without a null check on every frame and tap, so
     * it has to be assigned before frames are drawn or taps arrive.
     */
    public InventoryPanel inventoryView;
    public IntroPanel introView;
    public HintsPanel hintsView;
    public OpeningScreen tutorialView;
    /**
     * Drawn on the battlefield screen when no retry button exists, and always on the scene map. A
     * tap on it opens the inventory menu.
     */
    public ImageWidget inventoryOpenButton;
    /**
     * When non-null, it replaces the inventory button on the battlefield screen, and a tap on it
     * schedules the battlefield teardown. setRetryAfterYoureDeadVisible creates and clears it.
     */
    public CloseButton retryAfterDeadView;
    public Placement resumeHeroAfterAusweisExit;
    /**
     * Created lazily by getAnnouncement. While its text is non-null, run() steps its fade each
     * frame and draws it over every screen except the open inventory.
     */
    public FadingText announcement;
    public Hud sceneView;
    /**
     * ready gates all touch handling. paintBlackScreen reduces a frame to the black clear, the
     * announcement and the borders, and also blocks taps. shouldDestroyBattlefieldView asks run()
     * to tear the battlefield down. loadingBattlefield shows the loading text on the scene map
     * while startBattlefield runs.
     */
    public boolean ready,paintBlackScreen,shouldDestroyBattlefieldView,loadingBattlefield;
    public SpriteCache bitmapGoodies;
    public FontAssets fontAssets;
    public GameProgress gameProgress;
    /**
     * Image cache owned by this view. getBattleImageMap falls back to it when no battlefield
     * controller exists.
     */
    public final BitmapCache animatedImageMap;
    @Deprecated
    public Acting heroActing=null;
    /**
     * Localized loading message, read once from resources in the constructor and centred on the
     * scene map while a battlefield loads.
     */
    public String loadingText;
    /**
     * gameFlowPause is the target frame period in milliseconds, read again on every pass of run().
     * shakeCamValue is the largest random offset in pixels applied to the battlefield canvas each
     * frame; 0 means no shake.
     */
    public int shakeCamValue,gameFlowPause;

    /**
     * Returns null unconditionally, so callers always receive no developer view from this class.
     */
    public DeveloperView getDeveloperView(){
        return null;
    }

    /**
     * Sets only the initial state. The panels, fonts, sprite cache and game progress are left null
     * here, the loop flag starts true, and GestureBinding is registered as the touch listener with
     * this view passed twice.
     */
    public GameView(GameActivity activity,Point screenSize) {
        super(activity);
        // A 70 ms period gives about 14 frames per second (1000 / 70 ≈ 14.3) whenever a frame
        // takes less than 70 ms to draw.
        gameFlowPause=70;
        shakeCamValue=0;
        ready=false;
        loadingBattlefield=false;
        inventoryView =null;
        introView =null;
        hintsView =null;
        this.tutorialView =null;
        this.inventoryOpenButton =null;
        retryAfterDeadView =null;
         resumeHeroAfterAusweisExit=null;
        this.announcement =null;
        this.activity = activity;
        this.animatedImageMap = new BitmapCache(this);
        this.screenRatios = new ScreenInfo(screenSize, this.getResources());
        this.shouldDestroyBattlefieldView = false;
        this.battlefieldView = null;
        this.running = true;
        // The loading string is resolved once, so a later language change does not update it.
        loadingText= ItemUtils.getString("battle_act_loading",this.getResources());
        // Requests a 32-bit RGBA_8888 surface, so the alpha fades used throughout the frame loop
        // draw with full colour depth.
        this.getHolder().setFormat(PixelFormat.RGBA_8888);
        this.setOnTouchListener(new GestureBinding(this,this));
    }
    @Override
    public ScreenInfo getScreenRatios(){
        return screenRatios;
    }
    /**
     * Converts a design-space x to screen pixels by multiplying by scaleX and truncating toward
     * zero. With scaleX 1.5, 200 becomes 300 and 1 becomes 1.
     */
    public int scaleX(int x) {
        return (int) (x * this.getScreenRatios().scaleX);
    }
    /**
     * Same conversion as scaleX, using the vertical factor.
     */
    public int scaleY(int y) {
        return (int) (y * this.getScreenRatios().scaleY);
    }
    /**
     * True only while the battlefield is active and its hero has been set.
     */
    public boolean hasHero() {
        return isBattlefieldActive() && getBattlefieldView().hero != null;
    }
    /**
     * Inverse of scaleX: it divides and truncates, so a round trip can lose a pixel. With scale
     * 1.5, scaleX(1) is 1, but unscaleX(1) is 0.
     */
    public int unscaleX(int x) {
        return (int) (x / this.getScreenRatios().scaleX);
    }
    public int unscaleY(int y) {
        return (int) (y / this.getScreenRatios().scaleY);
    }

    /**
     * Asks the inventory bar, so this needs inventoryView to be set.
     */
    public boolean inventoryContains(ItemType itemType){
        return this.getInventoryView().bar.containsItemType(itemType);
    }
    public GameActivity getActivity() {
        return activity;
    }
    @Override
    public ScreenLayout getScreenPositions() {
        return getScreenRatios().layout;
    }
    @Override
    public FontAssets getFontAssets() {
        return fontAssets;
    }
    /**
     * Creates the FadingText on first use and returns the same instance after that. Direct readers
     * of the field, such as run(), see null until this has been called.
     */
    public FadingText getAnnouncement(){
        if (this.announcement==null){
            this.announcement =new FadingText(this);
        }
        return announcement;
    }
    /**
     * Plays the effect through the activity's sound player, passing the inventory button along
     * with it.
     */
    public void playSound(SoundEffect effect) {
        getActivity().soundPlayer.playSound(effect, getInventoryView().inventoryButton);
    }
    public GameProgress getGameProgress() {
        return gameProgress;
    }

    /**
     * Each pass records its start time, handles a pending teardown, draws at most one frame, then
     * sleeps for whatever is left of gameFlowPause. Screen selection uses an if/else chain, so
     * only the first matching screen is drawn, with the announcement and the borders on top.
     */
    @Override
    public void run() {
        while(running){
            // elapsedRealtime is monotonic, so changes to the wall clock do not distort the
            // frame-time measurement.
            long frameStart = SystemClock.elapsedRealtime();
            // a pending battlefield teardown skips drawing for this frame
            boolean destroyed = false;
            // The teardown runs when no controller exists, or when its dialog exists and is not
            // fading out. While that dialog fades out, or when no dialog exists yet, the
            // battlefield keeps drawing and the flag stays set, so the check repeats on the next
            // pass.
            if(shouldDestroyBattlefieldView) {
                BattlefieldController battlefield = getBattlefieldView();
                if(battlefield == null || (battlefield.dialog != null && !battlefield.dialog.fadingOut)) {
                    stopBattlefield();
                    destroyed = true;
                }
            }
            // Drawing is skipped while the surface is not valid, but the loop still reaches the
            // sleep below, so it does not spin without pause.
            if(!destroyed && getHolder().getSurface().isValid()) {
                canvas = getHolder().lockCanvas();
                if(canvas != null) {
                    // Clears the whole surface, border areas included, before any translate, so
                    // nothing from the previous frame shows through the borders.
                    canvas.drawColor(Color.BLACK);
                    if (!paintBlackScreen) {
                        if (inventoryView.opened) {
                            // Moves the origin to the top-left of the bordered design area. Every
                            // screen branch below does the same, so panels draw in unbordered
                            // coordinates.
                            canvas.translate(getScreenRatios().horizontalBorder, getScreenRatios().verticalBorder);
                            InventoryPanel inventory = inventoryView;
                            Canvas target = canvas;
                            Objects.requireNonNull(inventory);
                            target.drawColor(Palette.paperColor);
                            // The cover fades in by 30 alpha per frame, clamped at 255: from 0 it
                            // reaches 240 after 8 frames and 255 on the 9th. The chapter decides
                            // which of the two cover paints receives the alpha.
                            int fadeAlpha = inventory.fadeAlpha;
                            if (fadeAlpha < 255) {
                                fadeAlpha += 30;
                                inventory.fadeAlpha = fadeAlpha;
                                if (fadeAlpha > 255) {
                                    inventory.fadeAlpha = 255;
                                }
                                (inventory.chapterProgress.chapter == ChapterType.chapter_fred ? inventory.cover3Paint : inventory.cover2Paint).setAlpha(inventory.fadeAlpha);
                            }
                            inventory.drawBackground(target);
                            InventoryMenu menu = inventory.chapterProgress;
                            // Exactly one menu sub-screen is drawn, checked in this order: flag
                            // picker, chapter change, credits, promo, and the main menu once it is
                            // loaded. The item selector and help dialog are drawn on top in every
                            // case.
                            if (menu.flagsOpen) {
                                // The touch path holds the same lock while it creates and fills
                                // flagItems, so this loop never sees the array half filled.
                                synchronized (menu.menuLock) {
                                    FlagItem[] flagItems = menu.flagItems;
                                    if (flagItems != null) {
                                        for (FlagItem flagItem : flagItems) {
                                            // Only languages that support the menu's current
                                            // chapter get a flag drawn. The touch path applies the
                                            // same test, so hidden flags cannot be tapped.
                                            if (flagItem.language.supportsChapter(menu.chapter)) {
                                                flagItem.draw(target);
                                            }
                                        }
                                    }
                                }
                            } else if (menu.chapterChanged) {
                                menu.draw(target);
                                menu.purchaseCancelButton.draw(target);
                                menu.newGameButton.draw(target);
                                menu.changeChapterButton.draw(target);
                                // The spoiler hint shows only for chapter_fred, only while neither
                                // end-of-game event is completed, and only when showChapterHint is
                                // set. It sits one margin below the cancel button and matches its
                                // width.
                                if (menu.chapter == ChapterType.chapter_fred && !menu.game.hasCompleted(DoneType.ch1_end_of_game)
                                        && !menu.game.hasCompleted(DoneType.ch2_end_of_game) && menu.showChapterHint) {
                                    Rect bounds = menu.purchaseCancelButton.bounds;
                                    int top = menu.game.getScreenPositions().margin + bounds.bottom;
                                    TextRenderer.drawTopText(menu.spoilerText, bounds.left, top, bounds.right - bounds.left, 5000,
                                            menu.game.getScreenPositions().textSize, Color.WHITE, menu.game.getFontAssets().defaultTypeface, target);
                                }
                            } else if (menu.creditsOpen) {
                                TextRenderer.drawTopText(menu.creditsText, menu.menuHeight, menu.menuSpacing, menu.menuWidth, 5000,
                                        menu.game.getScreenPositions().textSize, Color.WHITE, menu.game.getFontAssets().defaultTypeface, target);
                                // The profile image is loaded the first time credits open, so this
                                // check also covers a load that returned null. The label under it
                                // is offset by the image height, the menu margin and an 8-unit
                                // spacing.
                                Bitmap profileImage = menu.profileImage;
                                if (profileImage != null) {
                                    target.drawBitmap(profileImage, menu.menuHeight, menu.menuMargin, Paints.getFillPaint());
                                    TextRenderer.drawTopText(menu.profileLabel, menu.menuHeight,
                                            menu.profileImage.getHeight() + menu.menuMargin + menu.game.getScreenPositions().spacing8,
                                            menu.menuWidth, 5000, menu.game.getScreenPositions().textSize, -1,
                                            menu.game.getFontAssets().defaultTypeface, target);
                                }
                                if (menu.rateButton != null) {
                                    menu.rateButton.draw(target);
                                }
                                if (menu.creditsBubble != null) {
                                    menu.creditsBubble.draw(target);
                                }
                            } else if (menu.promoOpen) {
                                // The promo image fades in by 10 alpha per frame, clamped at 255:
                                // from 0 it reaches 250 after 25 frames and 255 on the 26th.
                                // Without a paint, the alpha is not stepped.
                                if (menu.promoImage != null) {
                                    Paint paint = menu.paint;
                                    if (paint != null) {
                                        int promoAlpha = menu.promoAlpha;
                                        if (promoAlpha < 255) {
                                            promoAlpha += 10;
                                            menu.promoAlpha = promoAlpha;
                                            if (promoAlpha > 255) {
                                                menu.promoAlpha = 255;
                                            }
                                            paint.setAlpha(menu.promoAlpha);
                                        }
                                    }
                                    target.drawBitmap(menu.promoImage, 0.0F, 0.0F, menu.paint);
                                }
                                if (menu.visitSicariosButton != null) {
                                    menu.visitSicariosButton.draw(target);
                                }
                                SpeechBubble promoBubble = menu.promoBubble;
                                if (promoBubble != null) {
                                    int promoAlpha = menu.promoAlpha;
                                    // The bubble's background and text take the same promoAlpha,
                                    // so they fade in together with the image.
                                    promoBubble.bgPaint.setAlpha(promoAlpha);
                                    promoBubble.textModel.layout.getPaint().setAlpha(promoAlpha);
                                    menu.promoBubble.draw(target);
                                }
                                TextSettings promoTextSettings = menu.promoTextSettings;
                                if (promoTextSettings != null) {
                                    TextRenderer.drawStyledText("Sicarios", promoTextSettings, target);
                                }
                            } else if (menu.loaded) {
                                menu.draw(target);
                                menu.flagsButton.draw(target);
                                menu.purchaseYesButton.draw(target);
                                menu.infoButton.draw(target);
                                menu.moreGameButton.draw(target);
                            }
                            inventory.itemSelector.draw(target);
                            inventory.helpDialog.draw(target);
                        } else if (introView != null && introView.visible) {
                            canvas.translate(getScreenRatios().horizontalBorder, getScreenRatios().verticalBorder);
                            IntroPanel intro = this.introView;
                            Canvas target = canvas;
                            if (intro.visible) {
                                // a few drum beats while the intro text fades in
                                if (intro.currentAlpha < 3 && --intro.fadeDuration == 0) {
                                    intro.fadeDuration = 45;
                                    intro.game.playSound(SoundEffect.general_drums1);
                                    intro.currentAlpha++;
                                }
                                target.drawColor(Color.BLACK);
                                // The text waits: frame counts up each pass until it is above 10.
                                // If it starts at 0, the text first draws on the 12th pass. Its
                                // alpha then rises by 6 per frame, capped at 250: from 0 it
                                // reaches 246 after 41 frames and 250 on the 42nd.
                                int textDelay = intro.frame;
                                if (textDelay > 10) {
                                    if (intro.textPaint.getAlpha() < 250) {
                                        TextPaint textPaint = intro.textPaint;
                                        textPaint.setAlpha(textPaint.getAlpha() + 6);
                                        if (intro.textPaint.getAlpha() > 250) {
                                            intro.textPaint.setAlpha(250);
                                        }
                                    }
                                    // A new text layout is created from the intro text on every
                                    // frame, so changes to the paint alpha apply right away.
                                    TextRenderer.drawLayout(TextRenderer.createLayout(intro.introText, intro.textPaint, intro.textLabel), intro.textLabel, target);
                                } else {
                                    textDelay++;
                                    intro.frame = textDelay;
                                }
                                intro.button.draw(target);
                                intro.dialog.draw(target);
                            }
                        } else if (hintsView != null && hintsView.hintsShown) {
                            canvas.translate(getScreenRatios().horizontalBorder, getScreenRatios().verticalBorder);
                            HintsPanel hints = this.hintsView;
                            Canvas target = canvas;
                            if (hints.hintsShown) {
                                target.drawColor(Palette.paperColor);
                                // The hints screen reuses the inventory panel's background
                                // drawing, so the inventory panel must exist even when only hints
                                // are shown.
                                hints.game.getInventoryView().drawBackground(target);
                                target.drawText(hints.titleText, hints.margin, hints.headerHeight, hints.titlePaint);
                                // closing selects the missions list, built by the touch path into
                                // images. pendingClose selects the joined tips text in title.
                                // Otherwise the selected hint's question and answer are shown, or
                                // the hint buttons, or the empty text when there are none.
                                if (hints.closing) {
                                    int top = hints.textWidth + hints.game.getScreenPositions().spacing30;
                                    // Each mission gets a rounded black box with its text and
                                    // balloon image, stacked downward. top advances by the tile
                                    // height plus margin plus line spacing, so a 60-unit tile with
                                    // a margin of 10 and spacing of 8 moves the next box 78 units
                                    // lower.
                                    for (NamedBitmap image : hints.images) {
                                        float left = (float) hints.listX - hints.game.scaleX(200);
                                        float boxTop = top;
                                        target.drawRoundRect(left, boxTop - hints.game.getScreenPositions().boxPadding,
                                                hints.listX + hints.listWidth + hints.game.getScreenPositions().boxPadding,
                                                hints.game.scaleY(120) + top + hints.game.getScreenPositions().boxPadding,
                                                hints.titleTextSize, hints.textSize, hints.blackPaint);
                                        TextRenderer.drawTopText(image.name, hints.listX - hints.game.getScreenPositions().spacing8,
                                                hints.game.getScreenPositions().spacing8 + top, hints.listWidth, 5000,
                                                hints.game.getScreenPositions().textSize, Color.WHITE, hints.game.getFontAssets().defaultTypeface,
                                                target);
                                        target.drawBitmap(image.bitmap,
                                                hints.listX - hints.game.getScreenPositions().tileSize60.height
                                                        - hints.game.getScreenPositions().iconMargin, boxTop, Paints.getFillPaint());
                                        top += hints.game.getScreenPositions().tileSize60.height + hints.game.getScreenPositions().margin
                                                + hints.game.getScreenPositions().lineSpacing;
                                    }
                                } else if (hints.pendingClose) {
                                    int top = hints.textWidth + hints.game.getScreenPositions().spacing30;
                                    // A single tall box, 520 design units high, holds all four
                                    // tips as one text block.
                                    target.drawRoundRect((float) hints.listX - hints.game.scaleX(200),
                                            (float) top - hints.game.getScreenPositions().boxPadding,
                                            hints.listX + hints.listWidth + hints.game.getScreenPositions().boxPadding,
                                            hints.game.scaleY(520) + top + hints.game.getScreenPositions().boxPadding,
                                            hints.titleTextSize, hints.textSize, hints.blackPaint);
                                    TextRenderer.drawTopText(hints.title.text,
                                            hints.listX - hints.game.getScreenPositions().tileSize60.height - hints.game.getScreenPositions().lineSpacing,
                                            hints.game.getScreenPositions().lineSpacing + top,
                                            hints.listWidth + hints.game.getScreenPositions().iconMargin, 5000,
                                            hints.game.getScreenPositions().textSize, Color.WHITE, hints.game.getFontAssets().defaultTypeface,
                                            target);
                                } else {
                                    HintButton selected = hints.selectedHint;
                                    if (selected != null) {
                                        target.drawRoundRect(selected.boundsF2, selected.radiusX, selected.radiusY, selected.bgPaint);
                                        // text layouts are built on first draw
                                        if (selected.answerDialog == null) {
                                            GameView titleGame = selected.game;
                                            // The shared title and body paints are created here
                                            // only if they are still null, then reused for the
                                            // text blocks of every hint shown later.
                                            if (Paints.titlePaint == null) {
                                                (Paints.titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                                                Paints.titlePaint.setTextSize(titleGame.getScreenRatios().layout.spacing34);
                                                Paints.titlePaint.setStyle(Paint.Style.FILL);
                                                Paints.titlePaint.setTypeface(titleGame.getFontAssets().defaultTypeface);
                                            }
                                            Paint titlePaint = Paints.titlePaint;
                                            (selected.questionDialog = new TextBlock(titlePaint, selected.game)).setText(selected.questionText);
                                            selected.questionDialog.textSettings.setTextSize(selected.game.getScreenPositions().bodyTextSize);
                                            GameView bodyGame = selected.game;
                                            if (Paints.bodyPaint == null) {
                                                (Paints.bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                                                Paints.bodyPaint.setTextSize(bodyGame.getScreenRatios().layout.bodyTextSize);
                                                Paints.bodyPaint.setStyle(Paint.Style.FILL);
                                                Paints.bodyPaint.setTypeface(bodyGame.getFontAssets().defaultTypeface);
                                            }
                                            Paint bodyPaint = Paints.bodyPaint;
                                            (selected.answerDialog = new TextBlock(bodyPaint, selected.game)).setText(selected.answerText);
                                            selected.answerDialog.textSettings.setTextSize(selected.game.getScreenPositions().bodyTextSize);
                                            // Both blocks are wrapped to the width of bounds2, so
                                            // question and answer line-break within the same box.
                                            selected.questionDialog.setWidth(selected.bounds2.width());
                                            selected.answerDialog.setWidth(selected.bounds2.width());
                                        }
                                        Rect titleBounds = selected.bounds2;
                                        int titleLeft = titleBounds.left;
                                        int titleTop = titleBounds.top;
                                        StaticLayout titleLayout = selected.questionDialog.layout;
                                        // A StaticLayout draws at the canvas origin, so the canvas
                                        // is translated to the box corner. restore undoes the
                                        // translate, so later drawing is unaffected.
                                        target.save();
                                        target.translate(titleLeft, titleTop);
                                        titleLayout.draw(target);
                                        target.restore();
                                        Rect bodyBounds = selected.bounds2;
                                        int bodyLeft = bodyBounds.left;
                                        // The answer starts padding pixels below the top of the
                                        // same box, so padding must leave room for the question's
                                        // height or the two overlap.
                                        int bodyTop = bodyBounds.top + selected.padding;
                                        StaticLayout bodyLayout = selected.answerDialog.layout;
                                        target.save();
                                        target.translate(bodyLeft, bodyTop);
                                        bodyLayout.draw(target);
                                        target.restore();
                                    } else if (hints.hints.size() > 0) {
                                        for (HintButton hintButton : hints.hints) {
                                            hintButton.draw(target);
                                        }
                                    } else {
                                        TextRenderer.drawTopText(hints.emptyText, hints.margin,
                                                hints.headerHeight + hints.game.getScreenPositions().spacing30,
                                                hints.game.scaleX(500), 5000, hints.game.getScreenPositions().lineSpacing, -1,
                                                hints.game.getFontAssets().defaultTypeface, target);
                                    }
                                }
                                hints.backButton.draw(target);
                                hints.dialog.draw(target);
                            }
                        } else if (this.tutorialView != null && this.tutorialView.loading) {
                            canvas.translate(getScreenRatios().horizontalBorder, getScreenRatios().verticalBorder);
                            OpeningScreen screen = this.tutorialView;
                            Canvas target = canvas;
                            if (screen.loading) {
                                // The opening screen draws its cover image at the design origin,
                                // then three text blocks and a separator line, then its button and
                                // fade dialog.
                                target.drawBitmap(screen.coverImage, 0.0F, 0.0F, Paints.getFillPaint());
                                TextRenderer.drawTextFromSettings(screen.appName, screen.studioLabel, target);
                                TextRenderer.drawTextFromSettings(screen.studioText, screen.titleLabel, target);
                                Rect separator = screen.lineRect;
                                target.drawLine(separator.left, separator.top, separator.right, separator.bottom, screen.linePaint);
                                TextRenderer.drawTextFromSettings(screen.infoText, screen.infoLabel, target);
                                screen.button.draw(target);
                                screen.dialog.draw(target);
                            }
                        } else if (isBattlefieldActive()) {
                            // Each frame picks new random x and y offsets within plus or minus
                            // shakeCamValue and adds them to the borders. A value of 8 moves the
                            // whole battlefield up to 8 pixels either way, and 0 falls back to the
                            // plain border translate.
                            if (shakeCamValue > 0)
                                canvas.translate(RandomUtils.nextIntInRange(-shakeCamValue, shakeCamValue) + getScreenRatios().horizontalBorder, RandomUtils.nextIntInRange(-shakeCamValue, shakeCamValue) + getScreenRatios().verticalBorder);
                            else
                                canvas.translate(getScreenRatios().horizontalBorder, getScreenRatios().verticalBorder);
                            Canvas target = canvas;
                            BattlefieldController battlefield = this.battlefieldView;
                            Objects.requireNonNull(battlefield);
                            try {
                                // Visible creatures and the hero update before drawing. The object
                                // list is then sorted with objectRegistry as its comparator, so
                                // the draw order below follows that ordering. Any exception in
                                // this step is caught so the frame still draws.
                                if (battlefield.isCleaning) {
                                    for (Creature actor : battlefield.actionManager.entities) {
                                        if (actor.visible) {
                                            actor.update();
                                        }
                                    }
                                    battlefield.hero.update();
                                    BattleState drawingOrder = battlefield.drawingOrder;
                                    Collections.sort(drawingOrder.objectList, drawingOrder.objectRegistry);
                                }
                            } catch (Exception e) {}
                            // The field is read again here. If it became null since the sort, the
                            // isCleaning read throws outside the try.
                            BattlefieldController current = this.battlefieldView;
                            if (current.isCleaning) {
                                try {
                                    BattleImageRenderer background = current.background;
                                    // The background is shifted left by battleEvents.phase, so a
                                    // phase of 120 draws it 120 pixels to the left.
                                    // getCameraCorrectedX returns the same phase, so input and
                                    // drawing share this scroll.
                                    target.drawBitmap(background.bitmap, -background.game.getBattlefieldView().battleEvents.phase,
                                            0, background.paint);
                                    // The layer renderer is called twice: with true before the
                                    // objects and with false after the foreground, so layers can
                                    // sit both behind and in front of the creatures.
                                    LayerRenderer backLayers = current.layers;
                                    if (backLayers != null) {
                                        backLayers.drawLayer(target, true);
                                    }
                                    // Gestures for each object are drawn in two passes, one before
                                    // and one after the object, so markers can appear under and
                                    // over it.
                                    for (MovingObject item : current.drawingOrder.objectList) {
                                        current.drawGestures(target, item, true);
                                        item.draw(target);
                                        current.drawGestures(target, item, false);
                                    }
                                    Sprite foreground = current.overlayImage;
                                    if (foreground != null) {
                                        target.drawBitmap(foreground.bitmap, foreground.scaledWidth, foreground.scaledHeight, foreground.paint);
                                    }
                                    LayerRenderer frontLayers = current.layers;
                                    if (frontLayers != null) {
                                        frontLayers.drawLayer(target, false);
                                    }
                                    current.overlay.drawOverlay(target);
                                    SpeechBalloon dialogOverlay = current.speechBalloon;
                                    if (dialogOverlay != null) {
                                        dialogOverlay.draw(target);
                                    }
                                    WrongIndicator effect = current.tapMarker;
                                    if (effect != null) {
                                        effect.draw(target);
                                    }
                                    // The ad countdown label is created the first time ads are
                                    // pending and reused after that.
                                    if (current.game.getActivity().adManager.adsPending) {
                                        AdManager adManager = current.game.getActivity().adManager;
                                        if (adManager.countdownLabel == null) {
                                            GameView adGame = adManager.game;
                                            adManager.countdownLabel = new CountdownLabel(adGame);
                                        }
                                        adManager.countdownLabel.draw(target);
                                    }
                                    FadeTransition fade;
                                    // While the battlefield is locked or a teardown is pending,
                                    // the dialog created at 70 is drawn. Otherwise, before start,
                                    // the title and optional subtitle are drawn when hasState is
                                    // true, and after start the dialog from createDialog(20) is
                                    // drawn.
                                    if (!current.isLocked && !current.game.shouldDestroyBattlefieldView) {
                                        if (!current.hasStarted) {
                                            if (current.hasState()) {
                                                TextRenderer.drawBottomText(current.mainText, current.game.getScreenPositions().titlePosition, -1,
                                                        current.game.getScreenRatios(), current.game.getFontAssets().introTypeface,
                                                        target);
                                                String subtitle = current.subText;
                                                if (subtitle != null) {
                                                    TextRenderer.drawBottomText(subtitle, current.game.getScreenPositions().spacing34, -1,
                                                            current.game.getScreenRatios(),
                                                            current.game.getFontAssets().introTypeface, target);
                                                }
                                            }
                                        } else {
                                            fade = current.createDialog(20);
                                            fade.draw(target);
                                        }
                                    } else {
                                        fade = current.createDialogAt(70);
                                        fade.draw(target);
                                    }
                                } catch (Exception e) {}
                            }
                            // While the retry button exists, it takes the inventory button's
                            // place, so the inventory cannot be opened from this screen.
                            CloseButton retry = this.retryAfterDeadView;
                            if (retry != null) {
                                retry.draw(target);
                            } else {
                                this.inventoryOpenButton.draw(target);
                            }
                        } else {
                            canvas.translate(getScreenRatios().horizontalBorder, getScreenRatios().verticalBorder);
                            Canvas target = canvas;
                            Hud scene = this.sceneView;
                            // Scene indicators and the fade are drawn only while the Hud's visible
                            // flag is false. The inventory button is drawn in both cases.
                            if (!scene.visible) {
                                target.drawColor(Color.BLACK);
                                List<SceneIndicator> elements = scene.spawnTable.elements;
                                if (elements != null) {
                                    for (SceneIndicator element : elements) {
                                        element.draw(target);
                                    }
                                }
                                FadeTransition transition = scene.fade;
                                if (transition != null) {
                                    transition.draw(target);
                                }
                            }
                            inventoryOpenButton.draw(target);
                            // The loading text is centred over the full scaled design area in an
                            // off-white colour, on top of the scene map that startBattlefield
                            // leaves showing while it loads.
                            if (loadingBattlefield) {
                                TextRenderer.drawText(this.loadingText, 0, 0, getScreenRatios().scaledDesignWidth, getScreenRatios().scaledDesignHeight, 0, getScreenPositions().textSize, Color.rgb(237, 234, 222), true, TextSettings.VerticalAlignment.center, getFontAssets().defaultTypeface, canvas);
                            }
                        }
                    }
                    // The announcement is drawn after every screen, also while paintBlackScreen is
                    // set, but never over the open inventory. Phases are checked in sequence, so a
                    // phase change applies in the same frame: when fadeInWait reaches zero, the
                    // first fade-in step runs at once.
                    FadingText shownText = this.announcement;
                    if (shownText != null && shownText.text != null && !inventoryView.opened) {
                        Canvas target = canvas;
                        // phases: 0 wait, 1 fade in, 2 hold, 3 fade out, 4 done
                        if (shownText.phase == 0) {
                            int startDelay = shownText.fadeInWait;
                            if (startDelay > 0) {
                                startDelay--;
                                shownText.fadeInWait = startDelay;
                            } else {
                                shownText.phase = 1;
                            }
                        }
                        if (shownText.phase == 1) {
                            int alpha = shownText.alpha;
                            // The alpha rises by fadeInStep until it passes 255, then clamps and
                            // moves to the hold phase. With a step of 15 from 0, it is exactly 255
                            // after 17 frames, and the 18th step overshoots to 270, clamps and
                            // switches phase.
                            if (alpha <= 255) {
                                if ((shownText.alpha = alpha + shownText.fadeInStep) > 255) {
                                    shownText.alpha = 255;
                                    shownText.phase = 2;
                                }
                                shownText.textPaint.setAlpha(shownText.alpha);
                            }
                        }
                        if (shownText.phase == 2) {
                            int holdTime = shownText.fadeOutWait;
                            if (holdTime > 0) {
                                holdTime--;
                                shownText.fadeOutWait = holdTime;
                            } else {
                                shownText.phase = 3;
                            }
                        }
                        if (shownText.phase == 3) {
                            int alpha = shownText.alpha;
                            if (alpha > 0) {
                                // Once the alpha reaches 0, the text is set to null, so this
                                // layout is drawn one last time, fully transparent, and the
                                // announcement is skipped from the next frame on.
                                if ((shownText.alpha = alpha - shownText.fadeOutStep) <= 0) {
                                    shownText.alpha = 0;
                                    shownText.phase = 4;
                                    shownText.text = null;
                                }
                                shownText.textPaint.setAlpha(shownText.alpha);
                            }
                        }
                        TextRenderer.drawLayout(shownText.layout, shownText.layoutParams, target);
                    }
                    // The borders are drawn last, so they sit above every screen and the
                    // announcement.
                    TextRenderer.drawBorders(getScreenRatios(), canvas);
                    getHolder().unlockCanvasAndPost(canvas);
                    // The pause happens after the frame is posted, so the shown text stays on
                    // screen. The whole loop sleeps for that time, and the text is then cleared so
                    // the pause happens only once.
                    FadingText lockingText = this.announcement;
                    if(lockingText!=null&&lockingText.text!=null&&lockingText.style.shouldDisableEvents()){
                        RectUtils.sleepMillis(lockingText.style.getDisableEventsInMillisecs());
                        lockingText.text=null;
                    }
                }
            }
            // Sleeps only the remainder of the frame period. With gameFlowPause 70, a 25 ms frame
            // sleeps 45 ms; a 90 ms frame gives max(0, -20), which is 0, so the next frame starts
            // at once.
            int delay = Math.max(0, getGameFlowPause() - (int)(SystemClock.elapsedRealtime() - frameStart));
            RectUtils.sleepMillis(delay);
        }
    }
    /**
     * Reads the set while holding the set's own lock. Only writers that lock completedIds as well
     * are kept in step with this read.
     */
    public boolean hasCompleted(DoneType type){
        CompletedEvents completed = this.getGameProgress().completed;
        synchronized (completed.completedIds) {
            return completed.completedIds.contains(type.getId());
        }
    }
    /**
     * Requires both a controller and its isCleaning flag, so this stays false while
     * startBattlefield is still loading.
     */
    public boolean isBattlefieldActive() {
        return this.battlefieldView != null && this.battlefieldView.isCleaning;
    }

    /**
     * Compares the type of the inventory bar's selected item, which therefore must not be null.
     */
    public boolean isInventoryItemSelected(ItemType type){
        return this.getInventoryView().bar.selectedItem.getInventoryItemType() == type;
    }
    /**
     * Builds and loads a new controller, adds the hero and then every entity to its draw list, and
     * only then sets isCleaning. During the load, run() therefore keeps drawing the scene map with
     * the loading text, and taps go to the scene map, not the half-built battlefield.
     */
    public void startBattlefield(int levelId, SceneKind nextScene, boolean restart) {
        this.loadingBattlefield=true;
        BattlefieldController battlefield = new BattlefieldController(this);
        this.battlefieldView=battlefield;
        // restart goes into hasStarted, which decides whether the frame loop shows the opening
        // title text or the start dialog.
        battlefield.hasStarted = restart;
        battlefield.loadBattlefield(levelId, nextScene);
        BattleState drawingOrder = this.battlefieldView.drawingOrder;
        // The controller was stored in battlefieldView just above, so getBattlefieldView here
        // returns the new controller and its hero.
        drawingOrder.objectList.add(drawingOrder.game.getBattlefieldView().hero);
        drawingOrder.objectList.addAll(drawingOrder.game.getBattlefieldView().actionManager.entities);
        this.battlefieldView.isCleaning = true;
        this.getInventoryView().bar.updateCurrentItem();
        GameProgress progress = this.getGameProgress();
        Integer startedLevel = this.battlefieldView.battlefieldId;
        Set<Integer> startedActs = progress.startedActs;
        // report each act only the first time it is started
        if(startedActs == null || !startedActs.contains(startedLevel)) {
            AnalyticsLogger analytics = this.getActivity().analytics;
            Bundle params = analytics.buildOrderBundle(this);
            params.putString("act_id", String.valueOf(this.getBattlefieldView().battlefieldId));
            analytics.analytics.logEvent(Battlefield.getById(this.getBattlefieldView().battlefieldId).name(), params);
            GameProgress currentProgress = this.getGameProgress();
            Integer levelKey = this.battlefieldView.battlefieldId;
            if (currentProgress.startedActs == null) {
                currentProgress.startedActs = new HashSet<>();
            }
            currentProgress.startedActs.add(levelKey);
        }

        // Volumes are reset before the new battlefield's scheduled sounds, if it has any, are
        // started.
        getActivity().soundPlayer.resetVolumes();
        Objects.requireNonNull(this.battlefieldView);
        BattlefieldController started = this.battlefieldView;
        SoundScheduler soundPlayer = started.soundPlayer;
        if (soundPlayer != null && soundPlayer.hasSchedules()) {
            started.soundPlayer.scheduleAll();
        }
        this.loadingBattlefield=false;
    }

    /**
     * Clears the controller's scheduled sounds, drops the controller, clears the teardown flag,
     * then releases the activity's ambiance. Because battlefieldView is already null, the timer
     * cancel in leaveBattlefield does not run on this path.
     */
    public void stopBattlefield() {
        BattlefieldController battlefield = this.battlefieldView;
        if(battlefield != null) {
            SoundScheduler soundPlayer = battlefield.soundPlayer;
            if (soundPlayer != null) {
                soundPlayer.clearSchedules();
            }
        }

        this.battlefieldView=null;
        this.shouldDestroyBattlefieldView = false;
        this.leaveBattlefield();
    }

    public BattlefieldController getBattlefieldView() {
        return battlefieldView;
    }

    public SpriteCache getBitmapGoodies() {
        return bitmapGoodies;
    }
    public BitmapCache getAnimatedImageMap() {
        return animatedImageMap;
    }
    /**
     * Returns the battlefield's own asset loader while a controller exists, even one still
     * loading, and otherwise the view's shared cache.
     */
    public BitmapCache getBattleImageMap() {
        if(this.getBattlefieldView() != null) {
            return this.getBattlefieldView().assetLoader;
        } else {
            return this.getAnimatedImageMap();
        }
    }
    public Hud getSceneView() {
        return sceneView;
    }

    public InventoryPanel getInventoryView() {
        return inventoryView;
    }
    /**
     * Horizontal camera scroll, equal to battleEvents.phase. It is 0 when there is no controller
     * or no battle events.
     */
    public int getCameraCorrectedX() {
        return this.getBattlefieldView() != null && this.getBattlefieldView().battleEvents != null? this.getBattlefieldView().battleEvents.phase : 0;
    }
    /**
     * Converts the hero's screen x back to design units. Like the other hero and battlefield
     * lookups here, it needs a battlefield controller to exist.
     */
    public int getHeroVirtualX() {
        return this.unscaleX(this.getBattlefieldView().hero.getScreenX());
    }
    public int getHeroVirtualY() {
        return this.unscaleY(this.getBattlefieldView().hero.currentY);
    }
    /**
     * Hero types map to the controller's hero. Any other type is looked up among the action
     * manager's entities.
     */
    public Creature getActorSprite(CreatureType type) {
        return type.isHero() ? this.getBattlefieldView().hero : this.getBattlefieldView().actionManager.find(type);
    }

    public boolean hasGameFlag(Trigger trigger) {
        return this.getGameProgress().triggers.triggered.contains(trigger);
    }
    /**
     * Both methods compare the current controller's battlefield id with the given constant's id.
     */
    public boolean isBattlefield(Battlefield tower) {
        return isBattlefieldId(tower);
    }
    public boolean isBattlefieldId(Battlefield tower) {
        return this.getBattlefieldView().battlefieldId == tower.getId();
    }

    public void refreshBattlefield() {
        if(this.isBattlefieldActive()) {
            Objects.requireNonNull(getBattlefieldView().overlay);
        }
    }
    /**
     * Cancels battle timers only while a battlefield is active, then resets volumes, fades out the
     * battle ambiance if any, and releases the activity's ambiances.
     */
    public void leaveBattlefield() {

        if(this.isBattlefieldActive() && this.getBattlefieldView().soundPlayer != null) {
            this.getBattlefieldView().soundPlayer.cancelTimers();
        }

        this.getActivity().soundPlayer.resetVolumes();
        if(this.getActivity().getBattleAmbiance()!=null) {
            this.getActivity().getBattleAmbiance().fadeOutAndStop();
        }

        this.getActivity().releaseAmbiances();
    }

    public void setIntroView(final IntroPanel introView) {
        this.introView = introView;
    }
    public void setGameProgress(final GameProgress progress) {
        this.gameProgress = progress;
    }

    /**
     * Moves the first event into the same bordered coordinates the frame loop draws in, then
     * handles the tap in the first matching case: open inventory, intro, hints, opening screen,
     * retry button, inventory button, active battlefield, and otherwise the scene map.
     */
    public static void onTouchEvent(GameView view, MotionEvent event, MotionEvent secondEvent, TouchGesture touchGesture) {
        Objects.requireNonNull(view);
        int x = (int)event.getX() - view.getScreenRatios().horizontalBorder;
        int y = (int)event.getY() - view.getScreenRatios().verticalBorder;
        // All taps are ignored until ready is set, and also while the black screen is shown.
        if (view.ready && !view.paintBlackScreen) {
            InventoryPanel inventory = view.inventoryView;
            // A hit on the item selector closes the inventory through reset when no flag, credits
            // or promo sub-screen is open. Otherwise it shows the menu again.
            if(inventory.opened && inventory.itemSelector.handleTouch(x, y)) {
                inventory.playClickSound();
                if ((!inventory.chapterProgress.flagsOpen && !inventory.chapterProgress.creditsOpen && !inventory.chapterProgress.promoOpen)) {
                    inventory.reset();
                    inventory.game.refreshBattlefield();
                }else {
                    inventory.chapterProgress.show(true);
                }
                inventory.game.refreshBattlefield();
            } else if(inventory.opened) {
                InventoryMenu menu = inventory.chapterProgress;
                // The chapter views react only when neither the flags nor the credits are open,
                // and the first view is tested first.
                if(!menu.flagsOpen && !menu.creditsOpen && Rect.intersects(menu.chapterFrankView.bounds, RectUtils.getPointRect(x, y))) {
                    menu.setChapter(menu.chapterFrankView);
                } else if(!menu.flagsOpen && !menu.creditsOpen && Rect.intersects(menu.chapterFredView.bounds, RectUtils.getPointRect(x, y))) {
                    menu.setChapter(menu.chapterFredView);
                } else {
                    if(!menu.flagsOpen) {
                        if(menu.chapterChanged) {
                            if(menu.newGameButton.handleTouch(x, y)) {
                                // New game needs two taps. The first sets labelsRefreshed and
                                // changes the button to the confirm text. The second writes the
                                // menu's chapter into game progress and fades out the help dialog,
                                // with InventoryCallback as its completion.
                                if(menu.labelsRefreshed) {
                                    GameProgress gameProgress = menu.game.getGameProgress();
                                    gameProgress.chapterType = ChapterType.getChapterType(gameProgress.chapter = menu.chapter.getChapter());
                                    menu.game.getInventoryView().helpDialog.setFadingOut(true);
                                    menu.game.getInventoryView().helpDialog.completion = new InventoryCallback(menu);
                                } else {
                                    menu.labelsRefreshed = true;
                                    menu.newGameButton.text = ItemUtils.getString("inv_menu_new_game_confirm", menu.newGameButton.context.getResources(), new Object[0]);
                                }

                                menu.openInventory();
                            } else if(menu.changeChapterButton.handleTouch(x, y)) {
                                // Choosing the current chapter just closes the menu. Otherwise the
                                // game is saved, and an ended chapter is only logged. Any other
                                // chapter is started: the scene map is shown with 66 if its
                                // has-started event is done, and its intro runs if not.
                                if(menu.chapter != menu.game.getGameProgress().getChapterType()) {
                                    GameStateManager.saveGame(menu.game);
                                    if(GameStateManager.isChapterEnded(menu.chapter.getChapter(), menu.game)) {
                                        Log.i(null, "Kan geen completed game meer openen");
                                    } else {
                                        GameStateManager.startChapter(menu.chapter.getChapter(), menu.game);
                                        if(menu.chapter != ChapterType.chapter_frank || menu.game.hasCompleted(ChapterType.chapter_frank.getHasStartedDoneType())) {
                                            if(menu.chapter != ChapterType.chapter_fred || menu.game.hasCompleted(ChapterType.chapter_fred.getHasStartedDoneType())) {
                                                menu.closeInventory();
                                                menu.game.getSceneView().show(66);
                                            } else {
                                                GameStateManager.startIntro(menu.game);
                                                menu.closeInventory();
                                            }
                                        } else {
                                            GameStateManager.startIntro(menu.game);
                                            menu.closeInventory();
                                        }
                                    }
                                } else {
                                    menu.closeInventory();
                                }
                            }

                            // Reached after the button checks above as well, so only a tap on the
                            // cancel button goes further. Cancel resets the menu's chapter to the
                            // one in game progress, refreshes the new-game label and goes back.
                            if(!menu.purchaseCancelButton.handleTouch(x, y)) {
                                return;
                            }
                            menu.chapter = menu.game.getGameProgress().getChapterType();
                            menu.refreshNewGameLabel();
                            menu.onBack();
                            return;
                        }
                        // Opens the store listing for the promoted game. setPackage limits the
                        // intent to the store app, and ActivityNotFoundException is caught so a
                        // device without that app just ignores the tap.
                        if(menu.promoOpen) {
                            if(menu.visitSicariosButton != null && menu.visitSicariosButton.handleTouch(x, y)) {
                                AnalyticsLogger analytics = menu.game.getActivity().analytics;
                                analytics.analytics.logEvent("promo_bravepeople", analytics.buildOrderBundle(menu.game));
                                GameView game = menu.game;
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.promogame"));
                                intent.setPackage("com.android.vending");
                                try { game.getActivity().startActivity(intent); } catch (android.content.ActivityNotFoundException e) {}
                            }
                            return;
                        }
                        if(menu.creditsOpen) {
                            // The in-app review flow is started only once both the review manager
                            // and its info are present. Otherwise a short toast is shown. Both are
                            // posted with runOnUiThread, so they run on the UI thread.
                            if(menu.rateButton != null && menu.rateButton.handleTouch(x, y)) {
                                if(menu.reviewManager != null && menu.reviewInfo != null) {
                                    menu.game.getActivity().runOnUiThread(new ReviewRequestTask(menu));
                                    return;
                                }
                                GameActivity activity = menu.game.getActivity();
                                activity.runOnUiThread(new ToastRunnable(activity, "Service not available at the moment", Toast.LENGTH_SHORT));
                            }
                            return;
                        }
                        if(menu.purchaseYesButton.handleTouch(x, y)) {
                            menu.openInventory();
                            menu.game.getActivity().openBilling();
                            return;
                        }
                        // Opening the flags closes credits and the chapter screen. The flag array
                        // is built once, under the same lock the frame loop draws with.
                        if(menu.flagsButton.handleTouch(x, y)) {
                            menu.flagsOpen = true;
                            menu.creditsOpen = false;
                            menu.chapterChanged = false;
                            synchronized(menu.menuLock) {
                                if(menu.flagItems == null) {
                                    menu.flagItems = new FlagItem[FlagLanguage.values().length];

                                    FlagLanguage[] languages = FlagLanguage.values();
                                    int index = 0;

                                    for(int i = 0; i < languages.length; ++i) {
                                        FlagLanguage flag = languages[i];
                                        // The two numbers split the flags into groups of five:
                                        // index 3 gets (0, 3) and index 7 gets (1, 2).
                                        menu.flagItems[index] = new FlagItem(flag, index < 5 ? 0 : 1, index < 5 ? index : index - 5, menu.game);
                                        ++index;
                                    }
                                }
                            }
                        } else if(menu.infoButton.handleTouch(x, y)) {
                            menu.flagsOpen = false;
                            menu.creditsOpen = true;
                            menu.chapterChanged = false;
                            // The credits content is created on the first visit and reused after
                            // that. The review flow request is made once, when reviewManager is
                            // still null, and ReviewInfoListener receives its result.
                            if(menu.profileImage == null) {
                                menu.profileImage = menu.game.getBattleImageMap().loadFirst(AnimationState.profile.getResourceKey(), false, new ImageProperties());
                            }

                            if(menu.creditsBubble == null) {
                                String textx = ItemUtils.getString("credits_text", menu.game);
                                menu.creditsBubble = new SpeechBubble(textx, 0, 0, SpeechBubble.Align.none, menu.game);
                                menu.creditsBubble.layout(menu.game.scaleX(475), menu.game.scaleY(580), 0);
                                menu.creditsBubble.setTextSize(menu.game.scaleX(560));
                                menu.creditsBubble.textModel.textSettings.setTypeface(menu.game.getFontAssets().defaultTypeface);
                                menu.creditsBubble.textModel.textSettings.setTextSize(menu.game.getScreenPositions().textSize);
                                menu.creditsBubble.textModel.textSettings.setColor(Color.WHITE);
                                menu.creditsBubble.visible = false;
                            }

                            if(menu.reviewManager == null) {
                                (menu.reviewManager = ReviewManagerFactory.create(menu.game.getContext())).requestReviewFlow().addOnCompleteListener(new ReviewInfoListener(menu));
                            }

                            if(menu.rateButton == null) {
                                menu.rateButton = new RateGameButton(menu.game);
                            }
                        } else {
                            // A tap that hits no button on the main menu goes back.
                            if(!menu.moreGameButton.handleTouch(x, y)) {
                                menu.onBack();
                                return;
                            }
                            menu.flagsOpen = false;
                            menu.creditsOpen = false;
                            menu.promoOpen = true;
                            menu.promoAlpha = 0;
                            // The promo image is loaded once, then removed from the animated image
                            // cache, and the menu keeps it in promoImage. Its paint starts at
                            // promoAlpha 0, so the frame loop fades it in from fully transparent.
                            if(menu.promoImage == null) {
                                BitmapCache imageMap = menu.game.getAnimatedImageMap();
                                AnimationState promoSicarios = AnimationState.promo_sicarios;
                                menu.promoImage = imageMap.loadFirst(promoSicarios.getResourceKey(), false, new ImageProperties());
                                menu.game.getAnimatedImageMap().evict(promoSicarios);
                                Paint promoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                promoPaint.setColor(Color.WHITE);
                                promoPaint.setStrokeWidth(1.0F);
                                promoPaint.setStyle(Paint.Style.FILL);
                                menu.paint = promoPaint;
                                promoPaint.setAlpha(menu.promoAlpha);
                            }

                            if(menu.promoBubble == null) {
                                String text = ItemUtils.getString("inv_promo_sicarios", menu.game);
                                menu.promoBubble = new SpeechBubble(text, 0, 0, SpeechBubble.Align.none, menu.game);
                                menu.promoBubble.layout(menu.game.scaleX(30), menu.game.scaleY(100), 0);
                                menu.promoBubble.setTextSize(menu.game.scaleX(300));
                                menu.promoBubble.textModel.textSettings.setTypeface(menu.game.getFontAssets().defaultTypeface);
                                menu.promoBubble.textModel.textSettings.setTextSize(menu.game.getScreenPositions().textSize);
                                menu.promoBubble.textModel.textSettings.setColor(Palette.paperColor);
                                menu.promoBubble.visible = false;
                            }

                            if(menu.visitSicariosButton == null) {
                                menu.visitSicariosButton = new VisitSicariosButton(menu.game);
                            }

                            if(menu.promoTextSettings == null) {
                                TextSettings settings = new TextSettings();
                                menu.promoTextSettings = settings;
                                settings.centered = false;
                                // The title text is laid out from 10 design units in, across the
                                // full scaled design area, with a text height of 70 scaled units.
                                settings.setBounds(new Rect(menu.game.scaleX(10), menu.game.scaleY(10), menu.game.getScreenRatios().scaledDesignWidth, menu.game.getScreenRatios().scaledDesignHeight));
                                menu.promoTextSettings.textSize = menu.game.scaleY(70);
                                TextSettings promoSettings = menu.promoTextSettings;
                                promoSettings.color = Palette.paperColor;
                                promoSettings.typeface = menu.game.getFontAssets().introTypeface;
                            }
                        }
                    } else {
                        // A tap on a supported flag stores the language name and switches the
                        // language through a ChapterSwitcher created on first use. A tap that
                        // misses every flag returns with the picker still open. A hit closes all
                        // sub-screens and reopens the menu.
                        boolean choiceSelected = false;
                        FlagItem[] flagItems = menu.flagItems;
                        if(flagItems != null) {
                            for(FlagItem flagItem : flagItems) {
                                if(flagItem.language.supportsChapter(menu.chapter) && Rect.intersects(flagItem.bounds, RectUtils.getPointRect(x, y))) {
                                    choiceSelected = true;
                                    menu.label = flagItem.language.name();
                                    if(menu.chapterSwitcher == null) {
                                        menu.chapterSwitcher = new ChapterSwitcher(menu.game);
                                    }

                                    menu.chapterSwitcher.changeLanguage(flagItem.language.name(), true);
                                    break;
                                }
                            }
                        }

                        if(!choiceSelected) {
                            return;
                        }
                        menu.flagsOpen = false;
                        menu.creditsOpen = false;
                        menu.promoOpen = false;
                        menu.chapterChanged = false;
                    }
                    menu.openInventory();
                }
            } else if(view.introView != null && view.introView.visible) {
                IntroPanel intro = view.introView;
                // Tapping the intro button fades out its dialog, and ChapterIntroAction runs as
                // the fade's completion.
                if(intro.button.isTouched(x, y)) {
                    intro.dialog.setFadingOut(true);
                    intro.dialog.completion = new ChapterIntroAction(intro);
                }
            } else if (view.hintsView != null && view.hintsView.hintsShown) {
                HintsPanel hintsView = view.hintsView;
                // The panel's own handleTap comes first. Hint buttons are tested only if it did
                // not consume the tap and no hint is selected, using a 2 by 2 pixel rect around
                // the tap point.
                if(!hintsView.handleTap(x, y, false) && hintsView.selectedHint == null) {
                    for (HintButton hintButton : hintsView.hints) {
                        if(Rect.intersects(hintButton.bounds, new Rect(x - 1, y - 1, x + 1, y + 1))) {
                            if(hintButton.trigger.isMission()) {
                                hintsView.images = new ArrayList<>();
                                // open missions of the current chapter whose prerequisite is done
                                for(DoneType b : DoneType.values()) {
                                    // Each matching mission adds its hint text and a balloon image
                                    // named after its hint creature, loaded with the sprite
                                    // cache's shared layout properties, which are created on first
                                    // use.
                                    if(b.getChapter() == hintsView.game.getGameProgress().getChapter() && b.getCompletes() > 0
                                            && hintsView.game.hasCompleted(DoneType.getDoneType(b.getCompletes()))
                                            && !hintsView.game.hasCompleted(b)) {
                                        String hintText = ItemUtils.getString(b.getHintTextcode(), hintsView.game);
                                        BitmapCache imageMap = hintsView.game.getAnimatedImageMap();
                                        String balloonKey = "balloon_" + b.getHintCreature().name();
                                        SpriteCache bitmapGoodies = hintsView.game.getBitmapGoodies();
                                        if (bitmapGoodies.layoutFrame == null) {
                                            bitmapGoodies.layoutFrame = new ImageProperties();
                                        }
                                        Bitmap balloon = imageMap.loadFirst(balloonKey, false, bitmapGoodies.layoutFrame);
                                        hintsView.images.add(new NamedBitmap(hintText, balloon));
                                    }
                                }

                                hintsView.pendingClose = false;
                                hintsView.closing = true;
                            } else if(hintButton.trigger.isTip()) {
                                // The four tip strings are joined with blank lines into one
                                // caption, and the frame loop draws it in the tall tips box.
                                String titlex = ItemUtils.getString("general_tip_1", hintsView.game) + "\n\n" + ItemUtils.getString("general_tip_2", hintsView.game) + "\n\n" + ItemUtils.getString("general_tip_3", hintsView.game) + "\n\n" + ItemUtils.getString("general_tip_4", hintsView.game);
                                hintsView.title = new Caption(titlex);
                                hintsView.pendingClose = true;
                                hintsView.closing = false;
                            } else {
                                // Any other hint becomes the selected one. The frame loop builds
                                // its question and answer text the first time it draws it.
                                hintsView.selectedHint = hintButton;
                            }
                        }
                    }
                }
            } else if(view.tutorialView!=null&&view.tutorialView.loading){
                OpeningScreen screen=view.tutorialView;
                // The opening screen's dialog fades out gradually (immediate is false) with a step
                // of 20, and GameLoader runs when the fade completes.
                if(screen.button.isTouched(x, y)) {
                    FadeTransition dialog = screen.dialog;
                    dialog.immediate=false;
                    dialog.setFadingOut(true);
                    FadeTransition screenDialog = screen.dialog;
                    screenDialog.fadeInStep = 20;
                    screenDialog.completion = new GameLoader(screen);
                }
            } else if(view.retryAfterDeadView != null && view.retryAfterDeadView.isTouched(x, y)) {
                // The retry tap marks the battlefield for teardown and for end of game, then
                // creates a dialog at 40 with ShowRewardCallback as its completion. run() tears
                // down once that dialog is present and not fading out.
                view.setShouldDestroyBattlefieldView(true);
                BattlefieldController battlefield = view.battlefieldView;
                battlefield.endOfGame = true;
                FadeTransition retryDialog = battlefield.createDialogAt(40);
                retryDialog.completion = new ShowRewardCallback(view);
            } else if(view.inventoryOpenButton.handleTouch(x, y)) {
                if(view.isBattlefieldActive()) {
                    Objects.requireNonNull(view.battlefieldView);
                }
                InventoryPanel in=view.inventoryView;
                // The help dialog alpha is reset to 0 before the inventory opens, so it starts
                // invisible.
                FadeTransition helpDialog = in.helpDialog;
                if(helpDialog != null) {
                    helpDialog.alpha = 0;
                }

                in.setOpened(true);
                in.playClickSound();
                in.chapterProgress.show(true);
                in.chapterProgress.onPurchaseChanged();
            } else if(view.isBattlefieldActive()) {
                BattlefieldController battlefieldView = view.getBattlefieldView();
                if (battlefieldView.isCleaning) {
                    SpeechBalloon dialogOverlay = battlefieldView.speechBalloon;
                    // an open dialog swallows taps; it closes on a tap after 600 ms
                    if (dialogOverlay != null && dialogOverlay.enabled) {
                        if (SystemClock.elapsedRealtime() - dialogOverlay.timestamp > 600L) {
                            dialogOverlay.enabled = false;
                            dialogOverlay.creature.animationController.finishCurrent();
                        }
                        return;
                    }
                    Objects.requireNonNull(battlefieldView.overlay);
                    // The bar is checked in this order: walk, hint, then the use item and the
                    // current chapter's items, but only while the hero is visible. A pending
                    // interaction makes the bar ignore the tap.
                    if (!battlefieldView.hasState() && !battlefieldView.updateInventoryFade()) {
                        InventoryView bar = battlefieldView.environment.game.getInventoryView().bar;
                        boolean handled;
                        if (bar.game.getBattlefieldView().pendingInteraction != null) {
                            handled = false;
                        } else {
                            boolean heroVisible = bar.game.isBattlefieldActive() && bar.game.getBattlefieldView().loader.data.context.isHeroVisible();
                            InventoryObject touched = null;
                            if (bar.hits(x, y, bar.walkItem.getRect())) {
                                touched = bar.walkItem;
                            } else if (bar.hits(x, y, bar.hintItem.getRect())) {
                                touched = bar.hintItem;
                            } else if (heroVisible) {
                                if (bar.hits(x, y, bar.useItem.getRect())) {
                                    touched = bar.useItem;
                                } else {
                                    for (BaseInventoryItem item : bar.items) {
                                        if (item.inventoryItemType.getChapter() == bar.game.getGameProgress().getChapter()
                                                && bar.hits(x, y, item.getRect())) {
                                            touched = item;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (touched != null) {
                                // The hint list is rebuilt on every tap. It includes this
                                // battlefield's clickable triggers whose show-after event is done
                                // (or absent) and whose show-when-false event is not. After those
                                // come a missions button when any mission is open, then the tips
                                // button last. For chapter 2 the missions constant looked up is
                                // ch2_show_missions; valueOf throws if no such constant exists.
                                if (touched == bar.hintItem) {
                                    GameView game = bar.game;
                                    if (game.hintsView == null) {
                                        game.hintsView = new HintsPanel(game);
                                    }
                                    HintsPanel hints = game.hintsView;
                                    hints.hints.clear();
                                    int index = 0;
                                    for (HintTrigger hintType : HintTrigger.values()) {
                                        if (hintType.getBattlefieldPropertiesType().getId() == hints.game.getBattlefieldView().battlefieldId
                                                && hintType.isClickable()
                                                && (hintType.getShowAfterDone() == null || hints.game.hasCompleted(hintType.getShowAfterDone()))
                                                && !hints.game.hasCompleted(hintType.getShowWhenFalse())) {
                                            hints.hints.add(new HintButton(hintType, index, hints.game));
                                            index++;
                                        }
                                    }
                                    boolean hasOpenMissions = false;
                                    for (DoneType doneType : DoneType.values()) {
                                        if (doneType.getChapter() == hints.game.getGameProgress().getChapter()
                                                && doneType.getCompletes() > 0
                                                && hints.game.hasCompleted(DoneType.getDoneType(doneType.getCompletes()))
                                                && !hints.game.hasCompleted(doneType)) {
                                            hasOpenMissions = true;
                                            break;
                                        }
                                    }
                                    if (hasOpenMissions) {
                                        HintTrigger missionsType = HintTrigger.valueOf("ch" + hints.game.getGameProgress().getChapter() + "_show_missions");
                                        hints.hints.add(new HintButton(missionsType, index, hints.game));
                                        index++;
                                    }
                                    hints.hints.add(new HintButton(HintTrigger.ch0_show_tips, index, hints.game));
                                    game.hintsView.setShown(true);
                                } else {
                                    // Any other bar item becomes the selected item, which decides
                                    // how later taps on the battlefield are handled.
                                    bar.selectedItem = touched;
                                }
                                BattleOverlay overlay = bar.game.getBattlefieldView().overlay;
                                int left = touched.getRect().left;
                                int top = touched.getRect().top - bar.game.getScreenPositions().spacing20;
                                String label = ItemUtils.getString(touched.getLabel(), bar.game);
                                if (overlay.bubble == null) {
                                    overlay.bubble = new LargeTextLayout(overlay.game);
                                }
                                LargeTextLayout tooltip = overlay.bubble;
                                tooltip.above = true;
                                tooltip.remainingTime = 340;
                                tooltip.alpha = 170;
                                tooltip.x = left;
                                tooltip.y = top;
                                tooltip.backgroundPaint.setAlpha(170);
                                tooltip.textPaint.setAlpha(170);
                                TextPaint textPaint = tooltip.textPaint;
                                int maxTextWidth = tooltip.maxWidth;
                                // The tooltip box is the text size plus padding on both sides.
                                // With text 100 by 40 and padding 10 and 8, the box is 120 by 56.
                                // y moves up by 56 + 8 = 64 above the item, and x moves left by
                                // (120 + 10) / 3 = 43 with integer division.
                                int width = (tooltip.layout = new StaticLayout(label, textPaint, maxTextWidth,
                                        Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false)).getWidth();
                                int paddingX = tooltip.paddingX;
                                tooltip.width = width + paddingX + paddingX;
                                int height = tooltip.layout.getHeight();
                                int paddingY = tooltip.paddingY;
                                int boxHeight = tooltip.height = height + paddingY + paddingY;
                                if (tooltip.above) {
                                    tooltip.y -= boxHeight + paddingY;
                                }
                                tooltip.x -= (tooltip.width + tooltip.paddingX) / 3;
                                tooltip.visible = true;
                                handled = true;
                            } else {
                                // A tap inside the bottom area counts as handled even when it hits
                                // no item, so it never moves the hero.
                                handled = Rect.intersects(bar.game.getScreenRatios().layout.bottomRect, RectUtils.getPointRect(x, y));
                            }
                        }
                        // World taps need no end of game and canProcessInput. The tap x is stored
                        // as selectedIndex. With the walk item selected, a creature under the tap
                        // receives the hit; otherwise the hero walks to x.
                        if (!handled && !battlefieldView.endOfGame && battlefieldView.canProcessInput()) {
                            battlefieldView.selectedIndex = x;
                            if (battlefieldView.game.getInventoryView().bar.selectedItem.isWalk()) {
                                Creature target = battlefieldView.actionManager.findAt(x, y);
                                if (target != null) {
                                    target.onHit();
                                } else {
                                    battlefieldView.moveHeroToX(x);
                                }
                            } else {
                                boolean heroTouched;
                                // With a non-use item selected, the hero counts as touched only if
                                // the tap is inside its clip rect and lands on a non-transparent
                                // pixel of its current bitmap, measured from the hero's screen
                                // position.
                                if (!battlefieldView.game.getInventoryView().bar.selectedItem.isUse()) {
                                    Hero hero;
                                    try {
                                        if (Rect.intersects(battlefieldView.hero.getClipRect(true), RectUtils.getPointRect(x, y))) {
                                            Bitmap bitmap = battlefieldView.hero.getCurrentBitmap();
                                            int pixelX = x - battlefieldView.hero.getScreenX();
                                            int pixelY = y - battlefieldView.hero.currentY;
                                            // taps on transparent pixels of the hero do not count
                                            boolean transparent;
                                            try {
                                                // Bitmap.getPixel throws IllegalArgumentException
                                                // for coordinates outside the bitmap. Such taps are
                                                // treated as opaque, so they still count as touching
                                                // the hero.
                                                transparent = Color.alpha(bitmap.getPixel(pixelX, pixelY)) == 0;
                                            } catch (Exception pixelError) {
                                                transparent = false;
                                            }
                                            if (!transparent) {
                                                hero = battlefieldView.hero;
                                            } else {
                                                hero = null;
                                            }
                                        } else {
                                            hero = null;
                                        }
                                    } catch (Exception e) {
                                        // Logs the tap position and the hero bitmap size and
                                        // animation, then rethrows, so the failure still leaves
                                        // this method.
                                        Log.i(null, "eX=" + x + " eY=" + y + " bitmapWidth="
                                                + battlefieldView.hero.getCurrentBitmap().getWidth()
                                                + " bitmapHeight=" + battlefieldView.hero.getCurrentBitmap().getHeight());
                                        Log.i(null, " animatioType= " + battlefieldView.hero.size.animation.animatedImageType.getName());
                                        throw e;
                                    }
                                    heroTouched = hero != null;
                                } else {
                                    heroTouched = false;
                                }
                                if (heroTouched) {
                                    battlefieldView.hero.onHit();
                                }
                                Creature target;
                                // While the inventory fade is active, the world does not react
                                // apart from a hero hit. Otherwise a creature under the tap gets
                                // the hit, after a walking hero is stopped and returned to idle,
                                // and a tap on neither walks the hero to x.
                                if (!battlefieldView.updateInventoryFade()) {
                                    target = battlefieldView.actionManager.findAt(x, y);
                                    if (target != null) {
                                        if (battlefieldView.hero.isWalking()) {
                                            battlefieldView.hero.stop();
                                            battlefieldView.hero.resetIdleAnimation();
                                        }
                                        target.onHit();
                                    } else if (!heroTouched) {
                                        battlefieldView.moveHeroToX(x);
                                    }
                                } else {
                                    target = null;
                                }
                                // The tap marker appears only when the hero or a creature was hit,
                                // not for plain walk taps.
                                if (heroTouched || target != null) {
                                    battlefieldView.showTapMarker(x, y);
                                }
                            }
                        }
                    }
                }
            } else {
                Hud sceneView = view.getSceneView();
                Objects.requireNonNull(sceneView);
                try {
                    List<SceneIndicator> elements = sceneView.spawnTable.elements;
                    SceneIndicator touched = null;
                    if (elements != null) {
                        // Finds the first indicator that is ready to show and whose bounds contain
                        // the point, with the edges counted as inside. updateBounds is called
                        // again for each edge test.
                        for (SceneIndicator element : elements) {
                            if (element.isReadyToShow() && x >= element.updateBounds().left && y >= element.updateBounds().top
                                    && x <= element.updateBounds().right && y <= element.updateBounds().bottom) {
                                touched = element;
                                break;
                            }
                        }
                    }
                    if (touched != null) {
                        GameView game = sceneView.game;
                        // The indicator's entry id is turned into a battlefield id and started as
                        // a scene, not a restart, so the first frame shows the battlefield's title
                        // text.
                        game.startBattlefield(ItemUtils.resolveBattlefieldId(touched.sceneEntry.getId(), game), SceneKind.scene, false);
                        sceneView.game.getInventoryView().bar.updateCurrentItem();
                    }
                } catch (Exception e) {}
            }
        }

    }

    public HintsPanel getHintsView() {
        return this.hintsView;
    }

    public ImageWidget getInventoryOpenButton() {
        return this.inventoryOpenButton;
    }

    public Acting getHeroActing() {
        return heroActing;
    }

    public void setHeroActing(Acting heroActing) {
        this.heroActing = heroActing;
    }
    public Placement getResumeHeroAfterAusweisExit() {
        return this.resumeHeroAfterAusweisExit;
    }
    public void setResumeHeroAfterAusweisExit(Placement resumeAfterTalking) {
        this.resumeHeroAfterAusweisExit = resumeAfterTalking;
    }
    public void setShouldDestroyBattlefieldView(boolean shouldDestroyBattlefieldView) {
        this.shouldDestroyBattlefieldView = shouldDestroyBattlefieldView;
    }
    /**
     * true creates a new CloseButton on every call, and false removes it, which brings back the
     * inventory button on the battlefield screen.
     */
    public void setRetryAfterYoureDeadVisible(boolean visible){
        this.retryAfterDeadView =visible ? new CloseButton(this) : null;
    }
    /**
     * Applies from the next battlefield frame, and 0 stops the shake.
     */
    public void setShakeCamValue(int shakeCamValue) {
        this.shakeCamValue=shakeCamValue;
    }

    public int getGameFlowPause() {
        return gameFlowPause;
    }
    /**
     * Applies from the next sleep in run(). A period no longer than the drawing time means no
     * sleep at all.
     */
    public void setGameFlowPause(int gameFlowPause) {
        this.gameFlowPause=gameFlowPause;
    }
    /**
     * Applies from the next frame and also blocks all touch handling while set.
     */
    public void setShouldPaintBlackScreen(boolean paintBlackScreen) {
        this.paintBlackScreen=paintBlackScreen;
    }

}

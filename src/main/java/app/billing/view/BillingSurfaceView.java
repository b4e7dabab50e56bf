/*
 * Purchase screen drawn on a SurfaceView: the constructor reads purchase state, loads the cover
 * bitmap and lays out texts and buttons. run, executed on its own thread, redraws about every 70
 * ms while running, fading the cover and demo text in. Drawing stops once overlayAlpha reaches
 * 255, but the loop keeps sleeping until running is cleared. Touches go to the buy button first
 * and then to the overlay button. Price and order info can be replaced later through setters and
 * are read on every frame.
 */
package app.billing.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

import animation.AnimationState;
import animation.BitmapCache;
import animation.ImageProperties;
import app.drawing.RectUtils;
import app.drawing.TextRenderer;
import app.drawing.TextSettings;
import ui.layout.FontAssets;
import ui.layout.ScreenInfo;
import ui.layout.ScreenLayout;
import game.ui.widget.WidgetContext;
import velvora.studios.occupation.billing.BillingActivity;
import app.util.ItemUtils;

public class BillingSurfaceView extends SurfaceView implements Runnable, WidgetContext {

    /**
     * Cover alpha step per frame: from 0 it hits 252 after 18 frames and is clamped to 255 on the
     * 19th.
     */
    private static final int ANIM_STEP = 14;
    /**
     * Overlay step per frame: from 0 it hits 250 after 25 frames and is clamped to 255 on the
     * 26th, which ends the animation.
     */
    private static final int TEXT_FADE_STEP = 10;

    public Thread thread;
    public final BillingActivity activity;
    public final ScreenInfo screenRatios;
    /**
     * Cleared once the overlay fade completes; run then skips all drawing.
     */
    public boolean animating;
    public final FontAssets fontAssets;


    /**
     * Read once at construction; it decides whether the buy button, price and demo text appear.
     */
    public final boolean purchased;
    public String orderIdInfo;
    public final String demoText;
    public final String appName;
    public String appPrice;

    // animatie-fase afbeeldingen
    public final Bitmap coverBitmap;

    // animatie vars
    public final Paint paint;
    public int coverAlpha;
    /**
     * Both start below zero and advance with fadeStep, so they reach 0 after 2 and 4 frames
     * respectively.
     */
    public int r4c4FadeInTextPosition;
    public int blackSquarePosition;
    public int overlayAlpha;
    // tekst
    public final TextSettings appNameText;
    public final TextSettings demoTextView;

    /**
     * Loop condition of run; clearing it ends the thread.
     */
    public boolean running;

    // buttons
    public final BuyButton billingPurchaseButton;
    public final ResultFinishButton overlayButton;

    public BillingSurfaceView(BillingActivity activity, Point screenSize) {
        super(activity);

        this.activity = activity;

        screenRatios = new ScreenInfo(screenSize, getResources());

        animating = true;

        fontAssets = new FontAssets(getResources());

        // The language must be set before the getString calls below so they return text in that
        // language.
        ItemUtils.setLanguage(activity.getIntent().getStringExtra("LANGUAGE"), getResources());
        purchased = ItemUtils.isPurchased(activity.prefs);
        if (purchased) {
            String orderId = ItemUtils.getOrderId(activity.prefs);
            // One specific stored order id is replaced by a fixed text before being formatted into
            // the purchase info string.
            if ("order-purchased-before-version-209".equals(orderId)) {
                orderId = "unknown: not an in-app";
            }
            orderIdInfo = ItemUtils.getString("purchase_info", getResources(), orderId);
        } else {
            orderIdInfo = null;
        }
        demoText = ItemUtils.getString("demo_version", getResources());
        appName = ItemUtils.getString("app_name", getResources());
        // An empty price is skipped by the drawing code until setAppPrice supplies one.
        appPrice = "";

        // Bitmaps voor main cover
        BitmapCache bitmapCache = new BitmapCache(this);
        coverBitmap = bitmapCache.loadFirst(AnimationState.cover5.getResourceKey(), false, new ImageProperties());

        // Alpha waarde
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        coverAlpha = 0;
        r4c4FadeInTextPosition = 28 * -1;
        blackSquarePosition = 56 * -1;
        overlayAlpha = 0;
        paint.setAlpha(coverAlpha);

        // standaard-tekst-instellingen
        appNameText = new TextSettings();
        appNameText.centered = false;
        // App name is left aligned at 40 scaled units from the left, with spacing20 at the top.
        appNameText.setBounds(new Rect((int) (40 * getScreenRatios().scaleX),
                getScreenPositions().spacing20, getScreenRatios().scaledDesignWidth, getScreenRatios().scaledDesignHeight));
        appNameText.textSize = toScreenScale(60);
        appNameText.color = Color.WHITE;
        appNameText.typeface = getFontAssets().introTypeface;

        demoTextView = new TextSettings();
        demoTextView.centered = false;
        // Demo text starts 6 scaled units right of the app name and 90 scaled units down.
        demoTextView.setBounds(new Rect(appNameText.left + (int) (6 * getScreenRatios().scaleX), toScreenScale(90),
              getScreenRatios().scaledDesignWidth, getScreenRatios().scaledDesignHeight));
        demoTextView.textSize = toScreenScale(22);
        demoTextView.color = Color.WHITE;
        demoTextView.typeface = fontAssets.defaultTypeface;

        running = true;

        billingPurchaseButton = new BuyButton(this);
        overlayButton = new ResultFinishButton(this);

        // Places the buy button at the bottom right, spacing70 in from the right and bottom edges.
        billingPurchaseButton.setPosition(getScreenRatios().scaledDesignWidth
                               - getScreenRatios().layout.spacing70
                                  - billingPurchaseButton.width,
                getScreenRatios().scaledDesignHeight - getScreenRatios().layout.spacing70);
        getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Scales by scaleY; it is used both for text sizes and for vertical positions.
     */
    public int toScreenScale(int value) {
        return (int) (value * getScreenRatios().scaleY);
    }

    @Override
    public ScreenLayout getScreenPositions() {
        return getScreenRatios().layout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only a finger lift counts. Coordinates drop the screen borders to match the translated
        // canvas. After a purchase the buy button is skipped; otherwise the overlay button only
        // gets the touch when the buy button does not handle it.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int touchX = (int) motionEvent.getX() - getScreenRatios().horizontalBorder;
            int touchY = (int) motionEvent.getY() - getScreenRatios().verticalBorder;
            if (purchased || !billingPurchaseButton.handleTouch(touchX, touchY)) {
                overlayButton.handleTouch(touchX, touchY);
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    // Animatie
    @Override
    public void run() {
        while (running) {
            // Draws only while the surface is valid and the fade is running; the sleep below runs
            // either way.
            if (getHolder().getSurface().isValid() && animating) {
                Canvas holderCanvas = getHolder().lockCanvas();
                // zorg dat canvas opgeschoond wordt aan begin ronde
                Paint fillPaint = TextRenderer.borderPaint;
                // Fills the whole canvas black first so the previous frame and the border areas
                // are cleared.
                holderCanvas.drawColor(Color.BLACK);

                // Translate naar linker top-hoek van het tekengebied
                holderCanvas.translate(getScreenRatios().horizontalBorder, getScreenRatios().verticalBorder);
                // -- startup cover --

                if (overlayAlpha < 255) {
                    // The frame that reaches 255 is still drawn in full before drawing stops.
                    overlayAlpha += TEXT_FADE_STEP;
                }
                if (overlayAlpha >= 255) {
                    overlayAlpha = 255;

                    // Stop de animatie van het cover
                    animating = false;
                }
                // Background 1 (bitmap)
                coverAlpha = fadeStep(coverAlpha);
                // All three values advance by ANIM_STEP each frame.
                blackSquarePosition = fadeStep(blackSquarePosition);
                r4c4FadeInTextPosition = fadeStep(r4c4FadeInTextPosition);
                paint.setAlpha(coverAlpha);

                // The cover is drawn against the bottom edge: y is the design height minus the
                // bitmap height.
                holderCanvas.drawBitmap(coverBitmap, 0.0F, getScreenRatios().scaledDesignHeight - coverBitmap.getHeight(), paint);

                // Teksten
                if (orderIdInfo != null) {
                    // When order info exists, it is drawn above the buy button's position in place
                    // of the price and the button.
                    TextRenderer.drawTopText(orderIdInfo, billingPurchaseButton.posX, billingPurchaseButton.posY -
                            getScreenPositions().spacing20, 1000, 1000,
                            (int) billingPurchaseButton.textPaint.getTextSize(), Color.WHITE,
                            billingPurchaseButton.textPaint.getTypeface(), holderCanvas);
                } else {
                    // The price only shows for an unpurchased app and only when it is non-empty.
                    if (!purchased && getAppPrice() != null && !getAppPrice().equals("")) {
                        TextRenderer.drawTopText(getAppPrice(), billingPurchaseButton.posX, billingPurchaseButton.posY -
                                getScreenPositions().spacing50,
                                getScreenRatios().scaledDesignWidth, getScreenRatios().scaledDesignHeight, getScreenPositions().spacing30, Color.WHITE,
                                getFontAssets().defaultTypeface, holderCanvas);
                    }

                    billingPurchaseButton.draw(holderCanvas);
                }

                // overlay buttons
                overlayButton.draw(holderCanvas);

                TextRenderer.drawStyledText(appName, appNameText, holderCanvas);

                // doorzichtigheid van text
                demoTextView.alpha = overlayAlpha;
                // Demo text fades with overlayAlpha and only shows when the app is not purchased.
                if (!purchased) {
                    TextRenderer.drawStyledText(demoText, demoTextView, holderCanvas);
                }
                // verticale balken
                TextRenderer.drawBorders(getScreenRatios(), holderCanvas);

                // zo, schilderij klaar, post hem
                getHolder().unlockCanvasAndPost(holderCanvas);
            }
            // Sleeps even when nothing is drawn, so the thread polls until running is cleared.
            RectUtils.sleepMillis(70);
        }
    }

    /**
     * Adds ANIM_STEP while below 255 and clamps at 255; negative start values advance the same
     * way, e.g. 252 becomes 266 and is returned as 255.
     */
    public final int fadeStep(int alpha) {
        if (alpha < 255) {
            alpha += ANIM_STEP;
        }
        return (alpha < 255) ? alpha : 255;
    }

    public BillingActivity getActivity() {
        return activity;
    }

    public String getAppPrice() {
        return appPrice;
    }

    public BuyButton getBillingPuchaseButton() {
        return billingPurchaseButton;
    }

    @Override
    public FontAssets getFontAssets() {
        return fontAssets;
    }

    @Override
    public ScreenInfo getScreenRatios() {
        return screenRatios;
    }

    public void setAppPrice(String appPrice) {
        this.appPrice = appPrice;
    }

    public void setOrderIdInfo(String orderIdInfo) {
        this.orderIdInfo = orderIdInfo;
    }

}

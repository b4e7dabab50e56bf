package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;

import animation.AnimationState;
import app.battlefield.Battlefield;
import app.game.ui.GameView;
import app.game.ui.HideSystemUiListener;
import app.inventory.BaseInventoryItem;
import game.ui.widget.WidgetContext;

// Gedeelde hulpjes: schalen, rasterposities, teksten, taal, voorkeuren, controles en de aankoop
public final class ItemUtils {

    // Voorkeurssleutels van de aankoop (bestand "bonumangameoccupationprefs")
    public static final String KEY_PURCHASED = "purchased";
    public static final String KEY_ORDER_ID = "order_id";

    // Aantal AdManager.scheduleAdLoad()-tikken voordat een advertentie wordt geladen
    public static final int AD_INTERVAL = 900;

    private ItemUtils() {
    }

    // Schalen van ontwerpcoordinaten (1280x720) naar het scherm

    public static double scaleX(double v, WidgetContext c) {
        return v * c.getScreenRatios().scaleX;
    }

    public static double scaleY(double v, WidgetContext c) {
        return v * c.getScreenRatios().scaleY;
    }

    // Namen waaronder de aanroepers scaleX en scaleY gebruiken
    public static double scaleHorizontal(double v, WidgetContext c) {
        return scaleX(v, c);
    }

    public static double scaleVertical(double v, WidgetContext c) {
        return scaleY(v, c);
    }

    public static int getColumnX(double col, WidgetContext c) {
        // een negatieve kolom (het hint-item, -3) telt vanaf de rechterkant van het raster
        return c.getScreenPositions().gridOffsetX + (int) ((col < 0 ? col + c.getScreenPositions().gridColumns : col) * c.getScreenPositions().gridCellWidth100);
    }

    public static int getRowY(double row, WidgetContext c) {
        return c.getScreenPositions().gridOffsetY + (int) (row * c.getScreenPositions().gridCellHeight);
    }

    // Teksten

    public static String getString(String key, Resources r, Object... args) {
        int id = r.getIdentifier("bonuman.game.studio.brave.people:string/" + key, null, null);
        // zonder argumenten geen String.format, zodat een '%' in de tekst blijft staan
        return args.length == 0 ? r.getString(id) : r.getString(id, args);
    }

    public static String getString(String key, WidgetContext c, Object... args) {
        return getString(key, c.getResources(), args);
    }

    @SuppressWarnings("deprecation")
    public static void setLanguage(String lang, Resources r) {
        if (lang == null) {
            return;
        }
        Configuration conf = r.getConfiguration();
        conf.locale = new Locale(lang);
        r.updateConfiguration(conf, r.getDisplayMetrics());
    }

    // Spelhulpjes

    public static AnimationState animationStateOf(String base, String name) {
        return AnimationState.valueOf(base + "_" + name);
    }

    public static boolean contains(int v, int... values) {
        for (int value : values) {
            if (value == v) {
                return true;
            }
        }
        return false;
    }

    public static BaseInventoryItem instantiate(Class<? extends BaseInventoryItem> cls, GameView g) {
        try {
            return cls.getConstructor(GameView.class).newInstance(g);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int resolveBattlefieldId(int id, GameView g) {
        return Battlefield.getById(id).getId();
    }

    // Controles

    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean b) {
        if (!b) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean b, String msg) {
        if (!b) {
            throw new IllegalStateException(msg);
        }
    }

    public static <T> T checkNotNull(T o, String msg) {
        if (o == null) {
            throw new NullPointerException(msg);
        }
        return o;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isNumeric(String s) {
        return s != null && s.matches("-?\\d+");
    }

    // Voorkeuren en scherm

    public static SharedPreferences getPrefs(String name, Context ctx) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(SharedPreferences prefs, String k, String v) {
        prefs.edit().putString(k, v).apply();
    }

    @SuppressWarnings("deprecation")
    public static void hideSystemUi(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(0xF06);
        decor.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decor));
    }

    // Aankoop: alleen de opgeslagen vlag telt, standaard niet gekocht

    public static boolean isPurchased(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_PURCHASED, false);
    }

    public static String getOrderId(SharedPreferences prefs) {
        return prefs.getString(KEY_ORDER_ID, "");
    }

    public static void setPurchased(SharedPreferences prefs, boolean purchased, String orderId) {
        prefs.edit().putBoolean(KEY_PURCHASED, purchased).putString(KEY_ORDER_ID, orderId).apply();
    }

    // RSA-controle van een Play-aankoop (X509-sleutel in Base64, SHA1withRSA); faalt gesloten
    public static boolean verifyPurchase(String base64Key, String signedData, String signature) throws IOException {
        if (isBlank(base64Key) || isBlank(signedData) || isBlank(signature)) {
            return false;
        }
        PublicKey key;
        byte[] signatureBytes;
        try {
            byte[] keyBytes = Base64.decode(base64Key, Base64.DEFAULT);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException | java.security.GeneralSecurityException e) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(signatureBytes);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}

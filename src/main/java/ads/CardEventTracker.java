package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts aftercall card clicks per card type, in the preferences "cdo_card_events" (key
 * "click_" and the type).
 */
final class CardEventTracker {
    private static CardEventTracker instance;
    private final SharedPreferences preferences;

    private CardEventTracker(Context context) {
        preferences = context.getSharedPreferences("cdo_card_events", Context.MODE_PRIVATE);
    }

    static synchronized CardEventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new CardEventTracker(context.getApplicationContext());
        }
        return instance;
    }

    void trackCardClick(int type) {
        String key = "click_" + type;
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }

    /** The aftercall screen is gone: the next one starts a new tracker. */
    void release() {
        synchronized (CardEventTracker.class) {
            instance = null;
        }
    }
}

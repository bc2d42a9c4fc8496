/*
 * Collects an optional ConfigHolder and PrefsSnapshot through the add methods, then build turns
 * whichever are set into nested JSON objects under one payload.
 */
package ads;

import org.json.JSONObject;

/**
 * Joins the configuration and preference values into one JSON payload.
 */
public final class PayloadBuilder {

    private ConfigHolder configHolder;
    private PrefsSnapshot prefsSnapshot;

    public final void addConfigHolder(ConfigHolder configHolder) {
        this.configHolder = configHolder;
    }

    public final void addPrefsSnapshot(PrefsSnapshot prefsSnapshot) {
        this.prefsSnapshot = prefsSnapshot;
    }

    /**
     * Each key is written only when its holder was added; with neither added the result is an
     * empty object, and a JSONException is logged while the object built so far is still returned.
     */
    public static JSONObject build(PayloadBuilder payload) {
        JSONObject json = new JSONObject();
        try {
            if (payload.configHolder != null) {
                json.put("config", new JSONObject(payload.configHolder.values));
            }
            if (payload.prefsSnapshot != null) {
                json.put("prefs", new JSONObject(payload.prefsSnapshot.values));
            }
        } catch (org.json.JSONException e) {
            DebugLog.e("PayloadBuilder", e.getMessage());
        }
        return json;
    }
}

package com.calldorado;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the caller-id SDK's entry class: it only keeps which of its conditions the user
 * accepted, in the app's own preferences.
 */
public class Calldorado {
    public enum Condition {
        EULA, PRIVACY_POLICY
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("calldorado_conditions", Context.MODE_PRIVATE);
    }

    public static void acceptConditions(Context context, Map<Condition, Boolean> conditions) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (Map.Entry<Condition, Boolean> entry : conditions.entrySet()) {
            editor.putBoolean(entry.getKey().name(), entry.getValue());
        }
        editor.apply();
    }

    public static Map<Condition, Boolean> getAcceptedConditions(Context context) {
        Map<Condition, Boolean> conditions = new HashMap<>();
        SharedPreferences preferences = preferences(context);
        for (Condition condition : Condition.values()) {
            if (preferences.contains(condition.name())) {
                conditions.put(condition, preferences.getBoolean(condition.name(), false));
            }
        }
        return conditions;
    }
}

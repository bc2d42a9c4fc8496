/*
 * Loads reminders from a JSON array string at construction and rewrites the whole array after
 * every add, replace or removal; reads touch only memory.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The saved reminders, kept in shared preferences under the given key and written after every
 * change.
 */
public final class ReminderList {

	private final SharedPreferences preferences;
	private final String key;
	private final ArrayList<Reminder> items = new ArrayList<>();

	public ReminderList(Context context, String key) {
		// All lists share one file; the key keeps each list's array apart.
		this.preferences = context.getSharedPreferences("cdo_reminders", Context.MODE_PRIVATE);
		this.key = key;
		try {
			// A missing key reads as "[]", an empty list.
			JSONArray array = new JSONArray(preferences.getString(key, "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				items.add(new Reminder(o.getString("title"), o.getLong("time"), o.getInt("color"), o.getInt("id")));
			}
		} catch (JSONException e) {
			// Unreadable data leaves an empty list, and the next save overwrites the stored string
			// with it.
			items.clear();
		}
	}

	public final int size() {
		return items.size();
	}

	public final Reminder get(int index) {
		return items.get(index);
	}

	public final boolean contains(Reminder reminder) {
		// Matching goes through Reminder's equals.
		return items.contains(reminder);
	}

	public final int indexOf(Reminder reminder) {
		return items.indexOf(reminder);
	}

	public final void add(Reminder reminder) {
		items.add(reminder);
		save();
	}

	public final void add(int index, Reminder reminder) {
		items.add(index, reminder);
		save();
	}

	public final void replace(int index, Reminder reminder) {
		items.set(index, reminder);
		save();
	}

	public final Reminder removeAt(int index) {
		// An index out of range throws before save, leaving the stored data unchanged.
		Reminder removed = items.remove(index);
		save();
		return removed;
	}

	private void save() {
		JSONArray array = new JSONArray();
		try {
			for (Reminder reminder : items) {
				array.put(new JSONObject().put("title", reminder.getTitle()).put("time", reminder.getTime())
						.put("color", reminder.getColor()).put("id", reminder.getId()));
			}
		} catch (JSONException e) {
			// A failed conversion writes nothing, so the previously stored array stays.
			return;
		}
		// apply() updates memory at once and writes to disk in the background.
		preferences.edit().putString(key, array.toString()).apply();
	}
}

/*
 * Holds one reminder: its title, its alarm time in wall-clock milliseconds, its display color, its
 * id, and a flag that is set while a delete is pending. Title, time and color can change during
 * editing, but the id cannot, because it also keys the reminder's scheduled alarm.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

public final class Reminder {

	private String title;
	private long time;
	private int color;
	private int id;
	private boolean pendingDelete;

	public Reminder(String title, long time, int color, int id) {
		this.title = title;
		this.time = time;
		this.color = color;
		this.id = id;
		this.pendingDelete = false;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final long getTime() {
		return time;
	}

	public final void setTime(long date) {
		this.time = date;
	}

	public final int getColor() {
		return color;
	}

	public final void setColor(int color) {
		this.color = color;
	}

	public final int getId() {
		return id;
	}

	public final boolean isPendingDelete() {
		return pendingDelete;
	}

	/**
	 * The flag is never cleared here, so the delayed delete always finds it set.
	 */
	public final void markPendingDelete() {
		pendingDelete = true;
	}

	@Override
	public final String toString() {
		return "Title: " + title + ", Color: " + color + ", Date: " + time;
	}
}

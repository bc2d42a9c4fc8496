/*
 * Shows a ReminderList as rows and changes it in place. Because the list saves itself after each
 * change, inserts made here are persisted. Click handlers read the row's current adapter position,
 * which the listener can then resolve through getReminder.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.android.R;

/**
 * Rows of the reminders list: colour, title and time, with edit and delete buttons that report
 * the row's position to the listener.
 */
public final class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.Holder> {

	/**
	 * Receives the row position at click time, which may be -1 while a row is being removed.
	 */
	public interface Listener {
		void onEdit(int pos);

		void onDelete(int pos);
	}

	private final Context context;
	private final ReminderList reminders;
	private final Listener listener;

	public ReminderAdapter(Context context, ReminderList reminders, Listener listener) {
		this.context = context;
		this.reminders = reminders;
		this.listener = listener;
	}

	public final Reminder getReminder(int position) {
		// Out-of-range positions, such as -1 from a row being removed, give null rather than an
		// exception.
		return position >= 0 && position < reminders.size() ? reminders.get(position) : null;
	}

	// New reminders go on top of the list
	public final void addReminder(Reminder reminder) {
		reminders.add(0, reminder);
		// Notifying only slot 0 lets RecyclerView animate the new row and shift the rest down.
		notifyItemInserted(0);
	}

	@Override
	public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With attachToRoot false, RecyclerView adds the row itself while parent still supplies
		// the layout params.
		return new Holder(LayoutInflater.from(context).inflate(R.layout.cdo_item_reminder, parent, false));
	}

	@Override
	public final void onBindViewHolder(Holder holder, int position) {
		Reminder reminder = reminders.get(position);
		holder.title.setText(reminder.getTitle());
		// Date and time follow the device's locale and 12/24-hour setting.
		holder.time.setText(DateFormat.getMediumDateFormat(context).format(reminder.getTime()) + " "
				+ DateFormat.getTimeFormat(context).format(reminder.getTime()));
		holder.color.setBackgroundColor(reminder.getColor());
		// Uses getAdapterPosition rather than the bound position, so rows moved by a later insert
		// still report their current index.
		holder.edit.setOnClickListener(v -> listener.onEdit(holder.getAdapterPosition()));
		holder.delete.setOnClickListener(v -> listener.onDelete(holder.getAdapterPosition()));
	}

	@Override
	public final int getItemCount() {
		return reminders.size();
	}

	static final class Holder extends RecyclerView.ViewHolder {
		final View color;
		final TextView title;
		final TextView time;
		final View edit;
		final View delete;

		Holder(View itemView) {
			super(itemView);
			color = itemView.findViewById(R.id.reminder_color);
			title = itemView.findViewById(R.id.reminder_title);
			time = itemView.findViewById(R.id.reminder_time);
			edit = itemView.findViewById(R.id.reminder_edit);
			delete = itemView.findViewById(R.id.reminder_delete);
		}
	}
}

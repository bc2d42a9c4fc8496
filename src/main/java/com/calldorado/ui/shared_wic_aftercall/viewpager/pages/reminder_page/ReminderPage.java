/*
 * Builds and drives the reminder page: a list of saved reminders, and a form to create or edit one
 * with a title, a date-time and a color, whose alarms go to a broadcast receiver. The binding and
 * root view are static and shared by all instances. getRootView inflates and wires everything
 * once, then reuses the view until aftercallDestroyed or a dark mode change clears rootView. The
 * helper listener classes read and write this page's fields directly, so getRootView must run
 * before any of them.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.DebugLog;
import ads.LocalizedStrings;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.android.databinding.CdoViewpageReminderBinding;
import com.calldorado.ui.CustomListView;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;
import com.calldorado.ui.views.OverscrollEdgeFactory;
import com.calldorado.ui.views.checkbox.RoundedCheckBox;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class ReminderPage extends CalldoradoFeatureView {

	public static final String TAG = "beF";

	static CdoViewpageReminderBinding binding;
	/**
	 * Seven colors, one for each color check box and in the same order; a reminder stores the
	 * color value itself, and edit finds its box by searching this array.
	 */
	public static int[] COLORS = {
		Color.parseColor("#3861ca"),
		Color.parseColor("#8ed9c7"),
		Color.parseColor("#c3d472"),
		Color.parseColor("#f4b97a"),
		Color.parseColor("#e37a7a"),
		Color.parseColor("#c19ad7"),
		Color.parseColor("#6881c4")
	};

	/**
	 * Filled in getRootView with the seven color check boxes; a box's index selects its color in
	 * COLORS.
	 */
	ArrayList<RoundedCheckBox> checkBoxes = new ArrayList<>();

	// Moves the selection to the clicked color check box
	View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			// selectedCheckBox must be set before any box is clicked; the create flow sets it
			// before it attaches this listener.
			selectedCheckBox.setChecked(false);
			selectedCheckBox = (RoundedCheckBox) view;
			selectedCheckBox.setChecked(true);
		}
	};

	ReminderAdapter adapter;
	ReminderList reminders;
	private RecyclerView.LayoutManager layoutManager;

	Calendar calendar;
	/**
	 * When true, the save button updates editingReminder; when false, it creates a new reminder.
	 */
	boolean editing = false;
	static ConstraintLayout rootView;
	CustomListView listView;
	InputMethodManager inputMethodManager;

	GradientDrawable background;

	Reminder editingReminder;
	RoundedCheckBox selectedCheckBox;
	Context context;

	Drawable dimEditIcon;
	Drawable brightEditIcon;

	Handler handler;
	Runnable pendingDelete;

	ColorCustomization colorCustomization;

	public ReminderPage(Context context) {
		super(context);
		this.context = context;
		colorCustomization = CalldoradoApplication.getInstance(context).getColorCustomization();
		// The color settings and the input method service are fetched once and reused by the
		// listeners.
		inputMethodManager = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void aftercallDestroyed() {
		DebugLog.d(TAG, "aftercallDestroyed: ");
		super.aftercallDestroyed();
		// Clearing the shared root view makes the next getRootView call inflate a fresh layout.
		rootView = null;
	}

	@Override
	public Drawable getIcon() {
		return AppCompatResources.getDrawable(context, R.drawable.cdo_ic_reminder);
	}

	@Override
	public View getRootView() {
		// Inflation and wiring happen only while rootView is null; otherwise the cached view is
		// returned.
		if (rootView == null) {
			DebugLog.d(TAG, "getView: ");
			binding = DataBindingUtil.inflate(
					(LayoutInflater) context.getSystemService(
							Context.LAYOUT_INFLATER_SERVICE),
					R.layout.cdo_viewpage_reminder,
					null,
					false
			);
			reminders = new ReminderList(context, "cdo_reminders_list");
			this.calendar = Calendar.getInstance();
			rootView = binding.rootLayout;

			binding.createButton.setText(LocalizedStrings.getInstance(context).reminderCreate);
			binding.saveButton.setText(LocalizedStrings.getInstance(context).reminderSave);

			showRemindersUi();
			binding.titleInput.setHorizontallyScrolling(true);
			// Alpha 95 of 255 gives the hint about 37 percent of the text color's opacity.
			binding.titleInput.setHintTextColor(ColorUtils.setAlphaComponent(
					colorCustomization.getTextColor(), 95
			));

			binding.titleInput.setTextColor(colorCustomization.getTextColor());

			colorCustomization.getBackgroundColor();

			int secondaryTextColor = colorCustomization.getButtonTextColor();

			binding.cancelButton.setBackgroundResource(R.drawable.cdo_button_with_border);
			// The cast assumes the button's background resource inflates to a GradientDrawable,
			// whose fill color is then set directly.
			background = (GradientDrawable) binding.cancelButton.getBackground();
			binding.cancelButton.setStrokeColor(colorCustomization.getAccentColor(context));
			background.setColor(colorCustomization.getBackgroundColor());

			binding.saveButton.setBackgroundResource(R.drawable.cdo_rounded_corners_btn);
			background = (GradientDrawable) binding.saveButton.getBackground();
			background.setColor(colorCustomization.getAccentColor(context));

			binding.cancelButton.setTextColor(colorCustomization.getAccentColor(context));
			binding.saveButton.setTextColor(secondaryTextColor);
			binding.createButton.setTextColor(secondaryTextColor);

			binding.createButton.setBackgroundResource(R.drawable.cdo_rounded_corners_btn);
			background = (GradientDrawable) binding.createButton.getBackground();
			background.setColor(CalldoradoApplication.getInstance(context).
					getColorCustomization().getAccentColor(context));
			binding.createButton.setBackgroundDrawable(background);

			binding.titleInput.setOnTouchListener(new ReminderPage$TouchListener(this));
			binding.titleInput.addTextChangedListener(new ReminderPage$TextWatcher(this));

			// layoutManager, adapter, and its listeners go next.
			layoutManager = new LinearLayoutManager(context);
			binding.remindersRecyclerView.setLayoutManager(layoutManager);
			adapter = new ReminderAdapter(context, reminders, new ReminderPage$ReminderListener(this));
			binding.remindersRecyclerView.setAdapter(adapter);

			// Limit the list height outside the aftercall screen
			if (isAftercall) binding.remindersRecyclerView.setMaxHeight(10000);
			else binding.remindersRecyclerView.setMaxHeight(100);

			// An empty list is hidden; the save path shows it again when a reminder is added.
			if (adapter.getItemCount() == 0) {
				binding.remindersRecyclerView.setVisibility(View.GONE);
			}
			binding.remindersRecyclerView.addItemDecoration(new ItemSpacingDecoration(
					CustomizationUtil.convertDpToPixel(8, context)
			));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				binding.remindersRecyclerView.setEdgeEffectFactory(new OverscrollEdgeFactory());
			}
			binding.saveButton.setOnClickListener(new ReminderPage$SaveClickListener(this));
			binding.cancelButton.setOnClickListener(new ReminderPage$CancelClickListener(this));

			// Clearing first keeps the list at seven entries when the layout is inflated again
			// after rootView was reset.
			checkBoxes.clear();
			checkBoxes.add(binding.colorCheckBox1);
			checkBoxes.add(binding.colorCheckBox2);
			checkBoxes.add(binding.colorCheckBox3);
			checkBoxes.add(binding.colorCheckBox4);
			checkBoxes.add(binding.colorCheckBox5);
			checkBoxes.add(binding.colorCheckBox6);
			checkBoxes.add(binding.colorCheckBox7);

			binding.createButton.setOnClickListener(new ReminderPage$CreateClickListener(this));
			// Removing the transformation method drops any all-caps styling, so the localized
			// label shows as written.
			binding.createButton.setTransformationMethod(null);
			binding.dateTimePicker.setOnDateChangeListener(time -> setCalendarTime(time));

			Drawable dimDrawable = AppCompatResources.getDrawable(context, R.drawable.cdo_ic_edit);
			ViewUtil.changeDrawableColor(dimDrawable, colorCustomization.getTextColor());
			// Both icons use the text color. The dim one gets alpha 95 and the bright one 255, and
			// the text watcher swaps between them as the title fills or empties.
			Drawable brightDrawable = ViewUtil.cloneDrawable(dimDrawable,
					colorCustomization.getTextColor());
			dimDrawable.setAlpha(95);
			brightDrawable.setAlpha(255);
			dimEditIcon = dimDrawable;
			brightEditIcon = brightDrawable;
			binding.editIcon.setBackgroundDrawable(dimEditIcon);
			resetNewReminderLayout();
		}
		// This runs on every call, so a cached view first built outside the aftercall screen still
		// gets the larger aftercall maximum height.
		if (isAftercall) {
			binding.remindersRecyclerView.setMaxHeight(10000);
			rootView.invalidate();
		}

		return rootView;
	}

	@Override
	public void onDarkModeChanged(boolean isEnabled) {
		super.onDarkModeChanged(isEnabled);
		rootView = null;
	}

	private void setCalendarTime(long time) {
		calendar.setTimeInMillis(time);
	}

	/**
	 * Clears the form: the title is emptied, no reminder is being edited, the picker is set to 30
	 * minutes from now, the calendar is fresh and the selected color is unchecked.
	 * selectedCheckBox itself keeps its reference.
	 */
	final void resetNewReminderLayout() {
		DebugLog.d(TAG, "resetNewReminderLayout: ");
		binding.titleInput.setText("");
		editingReminder = null;
		binding.dateTimePicker.setDate(System.currentTimeMillis() + 30 * 60 * 1000);
		calendar = Calendar.getInstance();
		if (selectedCheckBox != null) selectedCheckBox.setChecked(false);
	}

	/**
	 * Picks a random id from 0 to 99999 and retries while any reminder in the adapter already has
	 * it, skipping null entries. The id is also the PendingIntent request code, so distinct ids
	 * keep each reminder's alarm separate.
	 */
	final int generateId() {
		int temp;
		boolean exists;
		do {
			exists = false;
			temp = new Random().nextInt(100000);
			for (int i = 0; i < adapter.getItemCount(); i++) {
				if (adapter.getReminder(i) == null) continue;
				if (adapter.getReminder(i).getId() == temp) {
					exists = true;
					break;
				}
			}
		} while (exists);
		return temp;
	}

	/**
	 * Shows the list and hides the form controls; clearing the title and picker is left to
	 * resetNewReminderLayout.
	 */
	final void showRemindersUi() {
		DebugLog.d(TAG, "showRemindersUi");
		editingReminder = null;
		binding.titleInput.setVisibility(View.GONE);
		binding.remindersContainer.setVisibility(View.VISIBLE);
		binding.newReminderContainer.setVisibility(View.GONE);
		binding.saveButton.setVisibility(View.GONE);
		binding.cancelButton.setVisibility(View.GONE);
		binding.dateTimePicker.setVisibility(View.GONE);
	}

	/**
	 * Schedules a wake-up broadcast at the reminder's wall-clock time, carrying its title and id.
	 * The request code is the reminder id, so scheduling the same id again updates the extras and
	 * replaces that id's earlier alarm.
	 */
	final void scheduleAlarm(Reminder reminder) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, ReminderBroadcastReceiver.class);
		intent.putExtra("reminder_content", reminder.getTitle());
		intent.putExtra("reminder_id", reminder.getId());
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.getId(),
				intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		// From API 23 the alarm may fire while the device is idle; older versions use a plain set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.getTime(),
					pendingIntent);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.getTime(), pendingIntent);
		}
	}

	@Override
	public boolean isActionTab() {
		return false;
	}
}

// Stand-in for the caller-id SDK's binding of layout cdo_viewpage_reminder (no variables).
package com.calldorado.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calldorado.android.R;
import com.calldorado.ui.views.DateTimePicker;
import com.calldorado.ui.views.StrokeButton;
import com.calldorado.ui.views.checkbox.RoundedCheckBox;
import com.calldorado.ui.views.custom.MaxHeightRecyclerView;

/**
 * Unlike generated binding classes, this stub has no static inflate or bind methods and finds each
 * view with findViewById in its constructor, so a view absent under the root leaves its field
 * null.
 */
public abstract class CdoViewpageReminderBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout remindersContainer;
    public final LinearLayout newReminderContainer;
    public final MaxHeightRecyclerView remindersRecyclerView;
    public final Button createButton;
    public final Button saveButton;
    public final StrokeButton cancelButton;
    public final EditText titleInput;
    public final ImageView clearTextButton;
    public final View editIcon;
    public final DateTimePicker dateTimePicker;
    public final RoundedCheckBox colorCheckBox1;
    public final RoundedCheckBox colorCheckBox2;
    public final RoundedCheckBox colorCheckBox3;
    public final RoundedCheckBox colorCheckBox4;
    public final RoundedCheckBox colorCheckBox5;
    public final RoundedCheckBox colorCheckBox6;
    public final RoundedCheckBox colorCheckBox7;

    protected CdoViewpageReminderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        rootLayout = (ConstraintLayout) root;
        remindersContainer = root.findViewById(R.id.reminders_container);
        newReminderContainer = root.findViewById(R.id.new_reminder_container);
        remindersRecyclerView = root.findViewById(R.id.reminders_recycler_view);
        createButton = root.findViewById(R.id.create_button);
        saveButton = root.findViewById(R.id.save_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        titleInput = root.findViewById(R.id.title_input);
        clearTextButton = root.findViewById(R.id.clear_text_button);
        editIcon = root.findViewById(R.id.edit_icon);
        dateTimePicker = root.findViewById(R.id.date_time_picker);
        colorCheckBox1 = root.findViewById(R.id.color_check_box1);
        colorCheckBox2 = root.findViewById(R.id.color_check_box2);
        colorCheckBox3 = root.findViewById(R.id.color_check_box3);
        colorCheckBox4 = root.findViewById(R.id.color_check_box4);
        colorCheckBox5 = root.findViewById(R.id.color_check_box5);
        colorCheckBox6 = root.findViewById(R.id.color_check_box6);
        colorCheckBox7 = root.findViewById(R.id.color_check_box7);
    }
}

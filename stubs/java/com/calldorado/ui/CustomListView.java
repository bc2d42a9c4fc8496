// Stand-in for the caller-id SDK's list view type (only declared as a field type).
package com.calldorado.ui;

import android.content.Context;
import android.widget.ListView;

public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }
}

/*
 * Starts the floating call service under Robolectric with overlay drawing allowed and a cutout
 * safe area given in the start intent. It then checks that the service runs in the foreground,
 * places its bubble below the cutout, reopens the incoming-call screen when tapped, and takes the
 * bubble off the window manager when destroyed.
 */
package com.aldenex.mycontacts.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.ui.InComingCallsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating call button kept over other apps while a call runs. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowCallServiceTest {

    @Test
    public void floatingButtonReopensTheCallScreenAndGoesWithTheService() {
        // Overlay permission is granted before start, so the service gets to the point of adding
        // its bubble window.
        ShadowSettings.setCanDrawOverlays(true);
        // The safe area's top edge is 40, which the bubble's y position must match further down.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FloatingWindowCallService.class)
                .putExtra("cutout_safe_area", new Rect(0, 40, 0, 0));
        // create() runs onCreate and startCommand(0, 1) delivers the start intent with flags 0 and
        // start id 1.
        ServiceController<FloatingWindowCallService> controller =
                Robolectric.buildService(FloatingWindowCallService.class, start).create().startCommand(0, 1);
        FloatingWindowCallService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        WindowManager windowManager = service.getSystemService(WindowManager.class);
        // The bubble is taken to be the first view the service added to the shadow window manager.
        View bubble = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().get(0);
        assertEquals(40, ((WindowManager.LayoutParams) bubble.getLayoutParams()).y);
        bubble.findViewById(R.id.ivApp).performClick();
        assertEquals(InComingCallsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Destroying the service must remove every view it added, which leaves the shadow's view
        // list empty.
        controller.destroy();
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().isEmpty());
    }
}

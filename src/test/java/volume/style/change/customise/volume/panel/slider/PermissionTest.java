/*
 * Covers the two permission screens. The intro pages are walked with the next button or skipped,
 * and both paths end in AssignAccessibilityActivity and finish the intro. That screen's row texts
 * follow the granted state, and each tap starts the matching system screen. Permission state is
 * set through Robolectric shadows before the activity runs, then again before a pause and resume,
 * which makes the rows refresh.
 */
package volume.style.change.customise.volume.panel.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void introPagesLeadToThePermissionScreen() throws InterruptedException {
        ActivityController<PermissionIntroActivity> controller = Robolectric.buildActivity(PermissionIntroActivity.class).setup();
        // The first page image may load after setup, so it is polled for.
        assertNotNull(firstPageImage(controller.get()));
        // Rotated: the system makes the page again through its no-argument constructor.
        PermissionIntroActivity intro = controller.recreate().get();
        // After recreate the pages are built again and must still show an image.
        assertNotNull(firstPageImage(intro));
        // Each Next moves one page on and shows its heading; the label stays Next until the last
        // page.
        for (String heading : new String[]{"Accessibility & Service", "Do Not Disturb", "Appear on Top"}) {
            assertEquals("Next", intro.btnTitle.getText().toString());
            intro.btnNextClick.performClick();
            assertEquals(heading, intro.tvHeading.getText().toString());
        }
        // On the last page the label changes, and nothing has been started yet.
        assertEquals("Got it", intro.btnTitle.getText().toString());
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        intro.btnNextClick.performClick();
        assertEquals(AssignAccessibilityActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A fresh intro, so skip is tried from the first page.
        PermissionIntroActivity skipped = Robolectric.buildActivity(PermissionIntroActivity.class).setup().get();
        skipped.tvSkip.performClick();
        assertEquals(AssignAccessibilityActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so posted
     * loading work can run; it returns null if nothing arrives, which fails the caller's assert.
     */
    private static Drawable firstPageImage(PermissionIntroActivity intro) throws InterruptedException {
        // Child 0 of the pager is taken as the first page's view.
        ImageView page = intro.viewPager.getChildAt(0).findViewById(R.id.image);
        for (int wait = 0; page.getDrawable() == null && wait < 100; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page.getDrawable();
    }

    @Test
    public void permissionScreenShowsStateAndOpensSystemScreens() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // An errored app op makes canWrite false, so the write row starts as not granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Overlay is granted and accessibility is left unset, so the rows below show both states.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<AssignAccessibilityActivity> controller = Robolectric.buildActivity(AssignAccessibilityActivity.class).setup();
        AssignAccessibilityActivity activity = controller.get();
        assertEquals("Change System Setting\nNot granted: tap to allow", activity.tvWriteSetting.getText().toString());
        assertEquals("Appear on Top\nGranted", activity.tvOverlay.getText().toString());
        assertEquals("Accessibility & Service\nNot granted: tap to allow", activity.tvAccessibility.getText().toString());

        String packageUri = "package:" + app.getPackageName();
        activity.tvWriteSetting.performClick();
        // The write row starts its screen for a result, so the intent is read from the for-result
        // queue, not the plain one.
        Intent write = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, write.getAction());
        assertEquals(packageUri, write.getDataString());
        activity.tvOverlay.performClick();
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals(packageUri, overlay.getDataString());
        activity.tvAccessibility.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.tvDnd.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Granted in the system screens, shown on the way back.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivityTest.grantPermissions();
        // Pause then resume runs onResume again, which repaints every row.
        controller.pause().resume();
        for (TextView row : new TextView[]{activity.tvWriteSetting, activity.tvAccessibility, activity.tvDnd, activity.tvOverlay}) {
            assertTrue(row.getText().toString().endsWith("\nGranted"));
        }
    }
}

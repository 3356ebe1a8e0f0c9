/*
 * Drives MainActivity through Robolectric from the manifest's launch intent and checks the stored
 * theme's cover, the permission dialog, and where each button and menu item leads. The static
 * helpers are shared: PermissionTest reuses grantPermissions, SettingTest reuses launch, and
 * assertMenu runs the same menu checks on SettingActivity. Started intents are read back one by
 * one from the shadow activity, so each check consumes the intent made by the click just before
 * it.
 */
package volume.style.change.customise.volume.panel.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import volume.style.change.customise.volume.panel.slider.Common.ChangeConsent_Activity;
import volume.style.change.customise.volume.panel.slider.Common.Privacy_Policy_activity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Grants the accessibility service, Do Not Disturb access and drawing over apps; writing settings is granted by default. */
    static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // Two colon-separated entries, the second in short form, so the check must split the list
        // and expand the leading dot to match.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "other.app/.Service:" + app.getPackageName() + "/.VolumeService");
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        ShadowSettings.setCanDrawOverlays(true);
    }

    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    @Test
    public void homeShowsSelectedCoverAndAsksForMissingPermission() {
        // Written before launch so the home screen reads it: 6 is category 6 / 4 + 1 = 2 and
        // position 6 % 4 = 2, hence the cover th_2_p3.
        app.getSharedPreferences(Utils.PREF_NAME, 0).edit().putInt("select", 6).commit();
        MainActivity activity = launch();
        assertEquals(R.drawable.th_2_p3, shadowOf(activity.currentImage.getDrawable()).getCreatedFromResId());
        // Only writing settings is granted by default here, so the dialog is up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Yes must start the intro and close the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(PermissionIntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noDialogOnceAllPermissionsAreGranted() {
        grantPermissions();
        launch();
        // Robolectric resets its shadows between tests, so null here means this launch made no
        // dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // One missing permission is enough for the dialog.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(false);
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeButtonsAndMenusReachTheirScreens() {
        MainActivity activity = launch();
        activity.btnChangeTheme.performClick();
        assertStarted(activity, ThemeCategoryActivity.class.getName());
        activity.btnFvaourite.performClick();
        assertStarted(activity, FavouriteActivity.class.getName());
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        assertStarted(activity, SettingActivity.class.getName());
        assertMenu(activity);
        // The settings screen carries the same shared menu items.
        assertMenu(Robolectric.buildActivity(SettingActivity.class).setup().get());
    }

    /** The items that home_menu and menu_main share, online and offline. */
    static void assertMenu(AppCompatActivity activity) {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the title from the toolbar's own menu, confirming the items are inflated there.
        assertEquals(activity.getString(R.string.share), ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share).getTitle());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected network is needed, since rate and share check for one before acting.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(activity).clickMenuItem(R.id.change_consent);
        assertStarted(activity, ChangeConsent_Activity.class.getName());
        shadowOf(activity).clickMenuItem(R.id.privacy);
        assertStarted(activity, Privacy_Policy_activity.class.getName());
        shadowOf(activity).clickMenuItem(R.id.contact);
        // Contact goes through a chooser with an email type.
        assertEquals("message/rfc822", chosen(activity).getType());
        shadowOf(activity).clickMenuItem(R.id.share);
        // The shared text ends with the store page address for this package.
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        shadowOf(activity).clickMenuItem(R.id.rate);
        // Rate starts its view intent directly, with no chooser.
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        // A null active network stands for offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int item : new int[]{R.id.rate, R.id.share}) {
            // Cleared each round so the toast read below comes from this click.
            ShadowToast.reset();
            shadowOf(activity).clickMenuItem(item);
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
            // Offline, nothing is started.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * Consumes the next started intent and fails with a null pointer if none was started.
     */
    static void assertStarted(AppCompatActivity activity, String className) {
        assertEquals(className, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Consumes the next started intent, requires it to be a chooser, and returns the intent
     * wrapped inside it.
     */
    static Intent chosen(AppCompatActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}

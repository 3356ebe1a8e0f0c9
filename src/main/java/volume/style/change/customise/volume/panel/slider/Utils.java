/*
 * Holds static preference handles that a component sets up by constructing Utils with a context,
 * then reads or writes through Utils.pref and Utils.editor. The permission checks are stateless
 * static calls on system services and settings.
 */
package volume.style.change.customise.volume.panel.slider;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The panel's own preferences ("select", "isleft", "y", "timeout") and the four permission checks
 * behind the home screen's dialog.
 */
public class Utils {
    public static final String PREF_NAME = "volume_panel";
    /**
     * Null until a Utils is constructed; each construction replaces both handles with ones for the
     * same file.
     */
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;

    public Utils(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * True when the enabled accessibility services, a ':' separated list of components, hold this
     * app's VolumeService.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName service = new ComponentName(context, VolumeService.class);
        // A null setting counts as no services; each entry is parsed and compared as a component,
        // so the short form with a leading dot before VolumeService matches too.
        for (String name : TextUtils.split(services == null ? "" : services, ":")) {
            // An entry that fails to parse gives null, which never equals the service.
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * requestCode -1 only checks; any other value also opens this app's write-settings screen,
     * for a result with that code, when the permission is missing.
     */
    public static boolean checkSystemWritePermission(Context context, int requestCode) {
        boolean granted = Settings.System.canWrite(context);
        // When the screen is to open, context must be an Activity, because the cast below is
        // needed to start it for a result.
        if (!granted && requestCode != -1) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
        return granted;
    }

    public static Boolean checkDnd(Context context) {
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted();
    }

    public static Boolean checkoverlay(Context context) {
        return Settings.canDrawOverlays(context);
    }
}

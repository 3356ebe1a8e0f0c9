/*
 * Prints rather than asserts: it resolves the launcher activity, drives it to resumed, then walks
 * its views for text and reports the cover and whether a dialog is up.
 */
package volume.style.change.customise.volume.panel.slider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start example: launches the app as its manifest declares it, in Robolectric, and
 * prints what the home screen shows. Run it with: mvn -q test -Dtest=HomeScreenExample
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenExample {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved through the package manager, so the run follows whatever the manifest marks as
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, so anything shown at start is already there.
        MainActivity home = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        System.out.println("Texts: " + texts(home.findViewById(android.R.id.content)));
        // Maps the drawable back to its resource id and then to the id's entry name.
        System.out.println("Theme cover: " + app.getResources().getResourceEntryName(shadowOf(home.currentImage.getDrawable()).getCreatedFromResId()));
        // Null when no dialog was created in this run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Permission dialog up: " + (dialog != null && dialog.isShowing())
                + (dialog == null ? "" : ", saying " + texts(dialog.getWindow().getDecorView())));
    }

    /**
     * Depth first: a TextView, buttons included, yields its text quoted with a trailing space, a
     * group joins its children's results, and any other view yields an empty string.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return "\"" + ((TextView) view).getText() + "\" ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}

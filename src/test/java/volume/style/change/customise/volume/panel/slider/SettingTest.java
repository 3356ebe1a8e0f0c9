/*
 * Checks that SettingActivity's controls write Utils preferences at once and that a fresh
 * SettingActivity shows them again. It also checks that the ads choice made in
 * ChangeConsent_Activity reaches SettingActivity and MainActivity through their ads_const field.
 * Preferences survive between opens within a test, since each open builds a new activity over the
 * same stored values.
 */
package volume.style.change.customise.volume.panel.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import volume.style.change.customise.volume.panel.slider.Common.ChangeConsent_Activity;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void settingsAreStoredAndShownAgain() {
        SettingActivity settings = open();
        // The defaults with nothing stored are the right side, height 50 and 3 seconds.
        assertTrue(settings.btnRight.isChecked());
        assertEquals("50", settings.set_vertical_pos.getText().toString());
        assertEquals("3 Sec", settings.set_timeout.getText().toString());
        settings.btnLeft.performClick();
        // Setting progress from code still fires the listeners, which store the value at once.
        settings.seek_vertical_pos.setProgress(30);
        settings.seek_timeout.setProgress(4);
        assertTrue(Utils.pref.getBoolean("isleft", false));
        assertEquals(30, Utils.pref.getInt("y", 0));
        // Progress 4 is stored as 4000 ms.
        assertEquals(4000, Utils.pref.getLong("timeout", 0));

        settings = open();
        assertTrue(settings.btnLeft.isChecked());
        assertFalse(settings.btnRight.isChecked());
        assertEquals(30, settings.seek_vertical_pos.getProgress());
        assertEquals("30", settings.set_vertical_pos.getText().toString());
        assertEquals("4 Sec", settings.set_timeout.getText().toString());
        settings.seek_timeout.setProgress(0);
        // Progress 0 is stored as 500 ms, not 0, and shown as 0.5 Sec.
        assertEquals(500, Utils.pref.getLong("timeout", 0));

        settings = open();
        assertEquals(0, settings.seek_timeout.getProgress());
        assertEquals("0.5 Sec", settings.set_timeout.getText().toString());
        // Tapping the checked side again keeps it checked.
        settings.btnLeft.performClick();
        assertTrue(settings.btnLeft.isChecked());
    }

    @Test
    public void consentChoiceIsStoredAndReadByTheNextScreen() {
        ChangeConsent_Activity consent = Robolectric.buildActivity(ChangeConsent_Activity.class).setup().get();
        RadioGroup choice = consent.findViewById(R.id.rgConsent);
        assertEquals(R.id.rbPersonalized, choice.getCheckedRadioButtonId());
        // The click stores 1 at once, since the consent screen commits synchronously.
        consent.findViewById(R.id.rbNonPersonalized).performClick();
        // Both screens read the stored value when created.
        assertEquals(1, open().ads_const);
        assertEquals(1, MainActivityTest.launch().ads_const);
        consent = Robolectric.buildActivity(ChangeConsent_Activity.class).setup().get();
        assertEquals(R.id.rbNonPersonalized, ((RadioGroup) consent.findViewById(R.id.rgConsent)).getCheckedRadioButtonId());
        consent.findViewById(R.id.rbPersonalized).performClick();
        // Switching back stores 0, which the next settings screen sees.
        assertEquals(0, open().ads_const);
    }
}

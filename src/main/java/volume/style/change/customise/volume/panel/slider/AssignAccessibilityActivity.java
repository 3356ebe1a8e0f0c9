/*
 * Shows the state of four permissions as tappable rows. onCreate ties each row to the system
 * screen that grants it. onResume also runs right after onCreate, so it asks Utils for each state
 * and repaints every row through show. The write-settings row differs from the others: it goes
 * through Utils.checkSystemWritePermission, which opens its screen for a result, and only when the
 * permission is missing.
 */
package volume.style.change.customise.volume.panel.slider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * One row for each permission of the intro, showing whether it is granted now and opening its
 * system screen when tapped. The rows are refreshed on resume, on the way back from that screen.
 */
public class AssignAccessibilityActivity extends AppCompatActivity {
    TextView tvWriteSetting;
    TextView tvAccessibility;
    TextView tvDnd;
    TextView tvOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_accessibility);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        tvWriteSetting = findViewById(R.id.tvWriteSetting);
        tvAccessibility = findViewById(R.id.tvAccessibility);
        tvDnd = findViewById(R.id.tvDnd);
        tvOverlay = findViewById(R.id.tvOverlay);
        // Request code 1 makes the check also open the screen, so when writing settings is already
        // granted a tap here does nothing.
        tvWriteSetting.setOnClickListener(view -> Utils.checkSystemWritePermission(this, 1));
        tvAccessibility.setOnClickListener(view -> startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)));
        tvDnd.setOnClickListener(view -> startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)));
        // The package URI points the overlay screen at this app's own entry.
        tvOverlay.setOnClickListener(view -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        show(tvWriteSetting, "Change System Setting", Utils.checkSystemWritePermission(this, -1));
        show(tvAccessibility, "Accessibility & Service", Utils.isAccessibilitySettingsOn(this));
        show(tvDnd, "Do Not Disturb", Utils.checkDnd(this));
        show(tvOverlay, "Appear on Top", Utils.checkoverlay(this));
    }

    private void show(TextView row, String heading, boolean granted) {
        // The text is the heading, a line break, then the granted or not-granted string: for
        // example Appear on Top, a new line, then Granted, which is the form the tests compare
        // against.
        row.setText(heading + "\n" + getString(granted ? R.string.granted : R.string.not_granted));
        row.setBackgroundResource(granted ? R.color.granted : R.color.missing);
    }
}

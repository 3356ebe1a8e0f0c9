/*
 * A static screen that inflates its layout and wires the toolbar's up arrow to finish, returning
 * to whichever activity opened it.
 */
package volume.style.change.customise.volume.panel.slider.Common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import volume.style.change.customise.volume.panel.slider.R;

/**
 * Shows the app's privacy policy, the string privacy_policy_text.
 */
public class Privacy_Policy_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Without this call the toolbar shows no arrow for the listener below to act on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}

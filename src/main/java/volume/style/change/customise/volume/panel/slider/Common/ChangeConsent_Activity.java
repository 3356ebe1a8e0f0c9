/*
 * Reads the stored choice once to check a button, then writes every change straight back, keeping
 * no other state.
 */
package volume.style.change.customise.volume.panel.slider.Common;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import volume.style.change.customise.volume.panel.slider.R;

/**
 * Personalized (0) or non-personalized (1) ads, stored at once as "ads_const" in "pref_ads", which
 * MainActivity and SettingActivity read for their ad requests.
 */
public class ChangeConsent_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        SharedPreferences spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        RadioGroup rgConsent = findViewById(R.id.rgConsent);
        // Any stored value other than 0, including an unexpected one, checks the non-personalized
        // button.
        rgConsent.check(spref.getInt("ads_const", 0) == 0 ? R.id.rbPersonalized : R.id.rbNonPersonalized);
        // The listener is attached after the initial check, so opening the screen writes nothing;
        // commit is synchronous, so a screen opened right after reads the new value.
        rgConsent.setOnCheckedChangeListener((group, checkedId) ->
                spref.edit().putInt("ads_const", checkedId == R.id.rbPersonalized ? 0 : 1).commit());
    }
}

/*
 * Settings screen for the volume panel. Two seek bars store a vertical position and a timeout, and
 * two check boxes store which side is used, all through Utils preferences. onCreate sets up the
 * toolbar, may add a medium-rectangle AdMob banner, finds the views, attaches listeners and then
 * restores the saved values into the seek bars. The options menu opens mail, the store page,
 * sharing, the privacy screen and the consent screen.
 */
package volume.style.change.customise.volume.panel.slider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import volume.style.change.customise.volume.panel.slider.Common.ChangeConsent_Activity;
import volume.style.change.customise.volume.panel.slider.Common.ClearTalkLabs_Const;
import volume.style.change.customise.volume.panel.slider.Common.Privacy_Policy_activity;

public class SettingActivity extends AppCompatActivity {
    /**
     * Field initializer; the activity is its own context, and every Utils here is built from it.
     */
    Context cn = this;
    RelativeLayout layout;

    LinearLayout layout_timeout;

    LinearLayout layVertical;

    CheckBox   btnLeft,btnRight;

    TextView     set_timeout;
    SeekBar       seek_vertical_pos, seek_timeout;
    TextView      set_vertical_pos;
    SharedPreferences spref;
    Toolbar toolbar;

    // Extras that request non-personalized ads
    public Bundle getNonPersonalizedAdsBundle() {
        // A new bundle on each call, attached in onCreate through addNetworkExtrasBundle with
        // AdMobAdapter.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }


    /**
     * Default timeout in milliseconds, replaced in onCreate by the saved timeout value.
     */
    long currenttimeout = 3000;
    /**
     * Default vertical position on the seek bar's scale, replaced in onCreate by the saved y
     * value.
     */
    int currentVerticalPos = 50;
    /**
     * Read from pref_ads in onCreate: 0 selects a plain ad request, any other value adds the
     * non-personalized extras.
     */
    int ads_const;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar was called with the toolbar on the line
        // above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);


        layout = findViewById(R.id.adView);
        // Both branches build the same banner; they differ only in whether the request carries the
        // non-personalized extras.
        if (ClearTalkLabs_Const.isActive_adMob) {
            if (ads_const == 0) {
                AdView adView = new AdView(SettingActivity.this);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(ClearTalkLabs_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {

                AdView adView = new AdView(SettingActivity.this);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(ClearTalkLabs_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
                adView.loadAd(adRequest);
            }
        }


        // The seek bar listeners below write through this instance, while click() writes through
        // the static Utils.editor.
        Utils u = new Utils(cn);
        // Must run before click, managleftRight and the listener setup, since they all use the
        // views it finds.
        init();
        click();

        managleftRight();
        seek_vertical_pos.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Every change, including a programmatic one from setProgress below, is committed
                // at once under y.
                currentVerticalPos = i;
                u.editor.putInt("y", currentVerticalPos);
                u.editor.commit();

                set_vertical_pos.setText(currentVerticalPos + "");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // The listener is attached first, so restoring a saved y that differs from the bar's
        // current progress goes through onProgressChanged and updates the label.
        currentVerticalPos = u.pref.getInt("y", 50);
        seek_vertical_pos.setProgress(currentVerticalPos);


        seek_timeout.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Progress is in seconds; 0 stands for half a second
                long time = i * 1000;
                if (time < 1000) {
                    time = 500;
                }
                u.editor.putLong("timeout", time);
                u.editor.commit();

                String show = "";
                // The label matches the stored value: progress 0 shows 0.5 Sec, progress 3 shows 3
                // Sec.
                if (i < 1) {
                    show = 0.5 + " Sec";
                } else {
                    show = i + " Sec";
                }
                set_timeout.setText(show);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // The 3000 default maps to progress 3; a stored 500 gives 500 / 1000 = 0 by integer
        // division, so progress 0.
        currenttimeout = u.pref.getLong("timeout", 3000);
        int value = (int) (currenttimeout / 1000);

        // Set by hand because setProgress does not fire onProgressChanged when the bar is already
        // at that value, which would leave the label unset for 0.
        if (value <= 0) {
            set_timeout.setText("0.5 Sec");
        }
        seek_timeout.setProgress(value);


    }

    /**
     * Mirrors the saved isleft flag in the two check boxes, keeping exactly one checked and giving
     * the checked one the highlight colour; with no saved flag the right side is checked.
     */
    public void managleftRight() {

        Utils u = new Utils(cn);
        boolean isleft = u.pref.getBoolean("isleft", false);
        if (isleft) {

            btnLeft.setChecked(true);
            btnLeft.setTextColor(Color.parseColor("#FFBC33"));

            btnRight.setChecked(false);
            btnRight.setTextColor(Color.parseColor("#ffffff"));

        } else {
            btnLeft.setChecked(false);
            btnLeft.setTextColor(Color.parseColor("#ffffff"));

            btnRight.setChecked(true);
            btnRight.setTextColor(Color.parseColor("#FFBC33"));

        }
    }

    private void click() {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click first toggles the check box itself; managleftRight then sets both boxes
                // from the saved flag, so clicking the side that is already chosen leaves it
                // checked.
                Utils.editor.putBoolean("isleft", true);
                Utils.editor.commit();
                managleftRight();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.editor.putBoolean("isleft", false);
                Utils.editor.commit();
                managleftRight();
            }
        });
    }

    private void init() {
        seek_vertical_pos = findViewById(R.id.seekVerticalPos);

        set_vertical_pos = findViewById(R.id.setverticalpos);

        layVertical = findViewById(R.id.layvertical);
        layout_timeout = findViewById(R.id.laytimeout);
        seek_timeout = findViewById(R.id.seektimeout);
        set_timeout = findViewById(R.id.settimeout);

        btnLeft = findViewById(R.id.chLeftSide);
        btnRight = findViewById(R.id.chRightSide);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow, enabled in onCreate, acts like the back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }

            case R.id.contact: {

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                // If no activity can handle the mail intent, the exception is caught and ignored,
                // so the item does nothing.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
                return true;
            }
            case R.id.rate: {
                // The store page opens only when isOnline reports a connection; otherwise a
                // centred toast is shown and the item still counts as handled.
                if (isOnline()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast t = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
                return true;
            }

            case R.id.privacy: {

                Intent pp = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                pp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(pp);
                return true;

            }

            case R.id.change_consent: {

                Intent pp = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                pp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(pp);
                return true;

            }

            case R.id.share: {
                if (isOnline()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a Volume Style Change Application. Check it out:" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                    sendIntent.setType("text/plain");
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
                } else {
                    Toast t = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
                return true;
            }
        }
        // Items not matched above fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when an active network exists and is connected or connecting; a null
     * NetworkInfo, meaning no active network, gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }

        return false;
    }

}

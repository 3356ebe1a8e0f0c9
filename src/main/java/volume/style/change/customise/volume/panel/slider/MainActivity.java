/*
 * Home screen of the volume-style app: it shows the current theme cover, sends the user to the
 * theme, favourite and settings screens, and puts up a permission prompt when any required
 * permission check fails. Navigation to those three screens goes through one interstitial ad. A
 * click stores the target in ad_code and shows the ad if it has loaded, and the ad's close
 * listener later reads ad_code to start that screen. If no ad is ready, the screen opens at once.
 * The ads_const preference, read in onCreate, decides whether every ad request asks for
 * non-personalized ads.
 */
package volume.style.change.customise.volume.panel.slider;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import volume.style.change.customise.volume.panel.slider.Common.ChangeConsent_Activity;
import volume.style.change.customise.volume.panel.slider.Common.ClearTalkLabs_Const;
import volume.style.change.customise.volume.panel.slider.Common.Privacy_Policy_activity;
import volume.style.change.customise.volume.panel.slider.Global.GlobalList;
import volume.style.change.customise.volume.panel.slider.Model.ThemeModel;

public class MainActivity extends AppCompatActivity {

    // Screen to open once the interstitial is closed: 1 themes, 2 favourites, 3 settings
    int ad_code;
    int ads_const;
    LinearLayout btnChangeTheme;
    LinearLayout btnFvaourite;
    ImageView currentImage;
    GlobalList globalList;
    private InterstitialAd interstitialAd;
    Boolean isAccess;
    Boolean isDND;
    Boolean isOverlay;
    Boolean isWriteSetting;
    RelativeLayout layout;
    SharedPreferences spref;
    ImageView title_image;
    Toolbar toolbar;

    /**
     * Loads the next interstitial. A nonzero ads_const adds the AdMob extras bundle from
     * getNonPersonalizedAdsBundle, so the stored consent choice applies to every later load.
     */
    private void requestNewInterstitial() {
        if (this.ads_const == 0) {
            this.interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
            return;
        }
        this.interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build());
    }

    /**
     * Builds the network extras that AdMob reads as a request for non-personalized ads; the banner
     * and interstitial requests share it.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Works out the anchored adaptive banner size from the screen width in dp, which is pixels
     * divided by density and truncated by the int cast. For example, 1080 px at density 2.75 gives
     * 392.7, so the size is 392 dp wide.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing key reads as 0, so the plain ad request is the default.
        this.spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        this.ads_const = this.spref.getInt("ads_const", 0);
        this.layout = findViewById(R.id.adView);
        // The interstitial object always exists after this line, but it gets an ad unit, listener
        // and load only when AdMob is active. Otherwise it is never asked to load, so each click
        // takes the direct-navigation branch.
        this.interstitialAd = new InterstitialAd(this);
        if (ClearTalkLabs_Const.isActive_adMob) {
            this.interstitialAd.setAdUnitId(ClearTalkLabs_Const.INTRESTITIAL_AD_PUB_ID);
            this.interstitialAd.setAdListener(new AdListener() {
                // Asks for the next ad before navigating, so an ad can be ready for the next
                // click. An ad_code other than 1, 2 or 3, such as the default 0, opens nothing.
                public void onAdClosed() {
                    MainActivity.this.requestNewInterstitial();
                    if (MainActivity.this.ad_code == 1) {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), ThemeCategoryActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the
                        // stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainActivity.this.startActivity(intent);
                    }
                    if (MainActivity.this.ad_code == 2) {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), FavouriteActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainActivity.this.startActivity(intent);
                    }
                    if (MainActivity.this.ad_code == 3) {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), SettingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainActivity.this.startActivity(intent);
                    }
                }
            });
            // The first interstitial load starts here. Only onAdClosed reloads it, so each ad
            // shown is replaced just after it closes.
            requestNewInterstitial();
            // Both branches build the same banner at the adaptive size; they differ only in
            // whether the request carries the non-personalized extras.
            if (this.ads_const == 0) {
                AdView adMobAdView = new AdView(this);
                adMobAdView.setAdSize(getAdSize());
                adMobAdView.setAdUnitId(ClearTalkLabs_Const.BANNER_AD_PUB_ID);
                this.layout.addView(adMobAdView);
                adMobAdView.loadAd(new AdRequest.Builder().build());
            } else {
                AdView adMobAdView = new AdView(this);
                adMobAdView.setAdSize(getAdSize());
                adMobAdView.setAdUnitId(ClearTalkLabs_Const.BANNER_AD_PUB_ID);
                this.layout.addView(adMobAdView);
                adMobAdView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build());
            }
        }
        // The Utils instance is created before the static permission checks below run and before
        // onResume reads Utils.pref.
        new Utils(this);
        this.isAccess = Utils.isAccessibilitySettingsOn(this);
        // The -1 passed here goes straight to Utils; its meaning is not visible from this class.
        this.isWriteSetting = Utils.checkSystemWritePermission(this, -1);
        this.isDND = Utils.checkDnd(this);
        this.isOverlay = Utils.checkoverlay(this);
        this.title_image = findViewById(R.id.title_image);
        this.btnChangeTheme = findViewById(R.id.btnChangeTheme);
        this.btnFvaourite = findViewById(R.id.btnFvaourite);
        this.currentImage = findViewById(R.id.currentImage);
        this.title_image.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_down));
        // The prompt appears if even one of the four checks fails, and it shows again on every
        // onCreate until all of them pass.
        if (!this.isAccess || !this.isWriteSetting || !this.isDND || !this.isOverlay) {
            open();
        }
        // Each button first records its target in ad_code, because a shown ad hands navigation
        // over to onAdClosed, which has no other way to know where to go.
        this.btnChangeTheme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.ad_code = 1;
                if (MainActivity.this.interstitialAd == null) {
                    Intent intentMain = new Intent(MainActivity.this.getApplicationContext(), ThemeCategoryActivity.class);
                    intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity.this.startActivity(intentMain);
                } else if (MainActivity.this.interstitialAd.isLoaded()) {
                    MainActivity.this.interstitialAd.show();
                } else {
                    Intent intentMain = new Intent(MainActivity.this.getApplicationContext(), ThemeCategoryActivity.class);
                    intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity.this.startActivity(intentMain);
                }
            }
        });
        this.btnFvaourite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.ad_code = 2;
                if (MainActivity.this.interstitialAd == null) {
                    Intent intentMain = new Intent(MainActivity.this.getApplicationContext(), FavouriteActivity.class);
                    intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity.this.startActivity(intentMain);
                } else if (MainActivity.this.interstitialAd.isLoaded()) {
                    MainActivity.this.interstitialAd.show();
                } else {
                    Intent intentMain = new Intent(MainActivity.this.getApplicationContext(), FavouriteActivity.class);
                    intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity.this.startActivity(intentMain);
                }
            }
        });
    }

    /**
     * Runs on every resume so the cover reflects a theme chosen in another screen. Theme
     * categories 1 to 4 are joined in that order into one flat list, and the stored "select" index
     * points into that list. For example, if category 1 held 10 themes, index 12 would be the
     * third theme of category 2. With no saved value, index 0 gives the first theme of category 1.
     * The stored index must be below the combined list size.
     */
    protected void onResume() {
        super.onResume();
        List<ThemeModel> mVolumes = new ArrayList<>();
        this.globalList = new GlobalList(this);
        mVolumes.addAll(this.globalList.getThemeList(1));
        mVolumes.addAll(this.globalList.getThemeList(2));
        mVolumes.addAll(this.globalList.getThemeList(3));
        mVolumes.addAll(this.globalList.getThemeList(4));
        this.currentImage.setImageResource(mVolumes.get(Utils.pref.getInt("select", 0)).getThemeCover());
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Handles toolbar and menu items. Each item that is handled returns true, and ids not listed
     * go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the toolbar up arrow enabled in onCreate; it acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_setting) {
            // Settings follows the same ad-gated path as the two buttons, with code 3 telling
            // onAdClosed to open SettingActivity.
            this.ad_code = 3;
            if (this.interstitialAd == null) {
                Intent intentMain = new Intent(getApplicationContext(), SettingActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            } else if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            } else {
                Intent intentMain = new Intent(getApplicationContext(), SettingActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
            return true;
        } else if (id == R.id.change_consent) {
            Intent intent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        } else if (id == R.id.contact) {
            // The message/rfc822 type limits the chooser to apps that handle mail.
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "");
            email.putExtra(Intent.EXTRA_TEXT, "");
            // When no app can take the intent, the exception is caught and the tap does nothing,
            // with no error shown.
            try {
                startActivity(Intent.createChooser(email, "Send mail..."));
            } catch (ActivityNotFoundException e) {
            }
            return true;
        } else if (id == R.id.privacy) {
            Intent intent = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        } else if (id == R.id.rate) {
            // Rate and share go ahead only while a network is up; offline, they show a centred
            // short toast instead.
            if (isOnline()) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(viewIntent);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        } else if (id != R.id.share) {
            return super.onOptionsItemSelected(item);
        } else {
            if (isOnline()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a Volume Style Change Application. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then gives null;
     * a network that is still connecting counts as online.
     */
    public boolean isOnline() {
        NetworkInfo netInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Shows the permission prompt as a title-less dialog with a transparent background so only its
     * layout is seen. It cannot be cancelled with back or an outside tap, so the yes button, which
     * opens the permission intro and dismisses the dialog, is its only way out.
     */
    public void open() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intentMain = new Intent(MainActivity.this.getApplicationContext(), PermissionIntroActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.startActivity(intentMain);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

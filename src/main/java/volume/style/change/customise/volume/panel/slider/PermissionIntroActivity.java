/*
 * Permission walkthrough: a ViewPager of intro pages, with a heading and a button whose text
 * follow the selected page. pos mirrors the selected page and is updated in onPageSelected. Next
 * moves the pager one page forward, and at position 3 it becomes "Got it" and moves on to
 * AssignAccessibilityActivity. Skip goes there from any page. Both exits finish this activity so
 * back does not return to the intro.
 */
package volume.style.change.customise.volume.panel.slider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import volume.style.change.customise.volume.panel.slider.Adapter.SectionsPagerAdapter;

public class PermissionIntroActivity extends AppCompatActivity {
    CardView btnNextClick;
    TextView btnTitle;
    /**
     * Starts at 0, matching the pager's first page, until onPageSelected changes it.
     */
    int pos;
    TextView tvHeading;
    TextView tvSkip;
    ViewPager viewPager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_intro);
        this.viewPager = findViewById(R.id.viewPager);
        this.btnNextClick = findViewById(R.id.btnNextClick);
        this.btnTitle = findViewById(R.id.btnTitle);
        this.tvHeading = findViewById(R.id.tvHeading);
        this.tvSkip = findViewById(R.id.tvSkip);
        initView();
        this.btnNextClick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Position 3 is treated as the last page, the same value that onPageSelected uses
                // to switch the label to "Got it".
                if (PermissionIntroActivity.this.pos == 3) {
                    Intent intent = new Intent(PermissionIntroActivity.this.getApplicationContext(), AssignAccessibilityActivity.class);
                    PermissionIntroActivity.this.startActivity(intent);
                    PermissionIntroActivity.this.finish();
                    return;
                }
                // Only moves the pager. pos itself changes in onPageSelected once the pager
                // reports the new page.
                PermissionIntroActivity.this.viewPager.setCurrentItem(PermissionIntroActivity.this.pos + 1);
            }
        });
        this.tvSkip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PermissionIntroActivity.this.getApplicationContext(), AssignAccessibilityActivity.class);
                PermissionIntroActivity.this.startActivity(intent);
                PermissionIntroActivity.this.finish();
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Label, heading and pos all change together here, whether the page changed by swipe
            // or by the Next button.
            public void onPageSelected(int position) {
                if (position == 3) {
                    PermissionIntroActivity.this.btnTitle.setText("Got it");
                } else {
                    PermissionIntroActivity.this.btnTitle.setText("Next");
                }
                PermissionIntroActivity.this.setSelection(position);
                PermissionIntroActivity.this.pos = position;
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Maps pages 0 to 3 to their permission headings. Any other position leaves the heading as it
     * was.
     */
    public void setSelection(int position) {
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position == 3) {
                        this.tvHeading.setText("Appear on Top");
                    }
                } else {
                    this.tvHeading.setText("Do Not Disturb");
                }
            } else {
                this.tvHeading.setText("Accessibility & Service");
            }
        } else {
            this.tvHeading.setText("Change System Setting");
        }
    }

    private void initView() {
        this.viewPager.setAdapter(new SectionsPagerAdapter(this, getSupportFragmentManager()));
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

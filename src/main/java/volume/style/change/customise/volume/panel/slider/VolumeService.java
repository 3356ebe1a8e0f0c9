/*
 * Runs as an accessibility service: each volume key press changes the music stream and calls
 * showPanel, which adds the overlay once and keeps it until the hide runnable fires. The shared
 * state is the handler, the single hidePanel runnable and the panel field, whose null value means
 * no overlay is on screen.
 */
package volume.style.change.customise.volume.panel.slider;

import android.accessibilityservice.AccessibilityService;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import volume.style.change.customise.volume.panel.slider.Global.GlobalList;

/**
 * The volume panel. Catches the volume keys, moves the media volume one step and shows an overlay
 * with the selected theme's cover and a volume bar, at the side and height stored by
 * SettingActivity, until "timeout" ms after the last key press or drag.
 */
public class VolumeService extends AccessibilityService {
    AudioManager audioManager;
    WindowManager windowManager;
    View panel;
    SeekBar seekVolume;
    /**
     * A main-looper handler, so the hide runs on the thread that added the view.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single runnable instance, so removeCallbacks in hideLater can cancel the pending hide.
     */
    final Runnable hidePanel = this::hidePanel;

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Sets Utils.pref, which is read for the theme, side, height and timeout each time the
        // panel appears.
        new Utils(this);
    }

    /**
     * Consumes both events of a volume key and acts on its press; every other key is passed on.
     */
    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        int key = event.getKeyCode();
        if (key != KeyEvent.KEYCODE_VOLUME_UP && key != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Flag 0 asks for no system volume UI, so only this panel shows; a held key repeats
            // ACTION_DOWN and steps the volume again each time.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, key == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
            showPanel();
        }
        // Returning true for up events as well keeps the system from getting half a key press.
        return true;
    }

    void showPanel() {
        // The view is inflated only when absent, so the stored theme, side and height are read
        // again on each new showing; for example, select 6 gives category 6 / 4 + 1 = 2 and
        // position 6 % 4 = 2, which is its third theme.
        if (panel == null) {
            panel = LayoutInflater.from(this).inflate(R.layout.layout_panel, null);
            // "select" counts across categories 1 to 4, four themes each, as in MainActivity.
            int select = Utils.pref.getInt("select", 0);
            ((ImageView) panel.findViewById(R.id.ivCover)).setImageResource(new GlobalList(this).getThemeList(select / 4 + 1).get(select % 4).getThemeCover());
            seekVolume = panel.findViewById(R.id.seekVolume);
            seekVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            seekVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags set the volume; setProgress from showPanel reports fromUser
                    // false, so it never loops back.
                    if (fromUser) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                        hideLater();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | (Utils.pref.getBoolean("isleft", false) ? Gravity.LEFT : Gravity.RIGHT);
            // The stored y is a percent of screen height: with 2000 px and 50, the panel's top
            // sits 1000 px down.
            params.y = getResources().getDisplayMetrics().heightPixels * Utils.pref.getInt("y", 50) / 100;
            windowManager.addView(panel, params);
        }
        // Runs on every press, so the bar shows the level just set.
        seekVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        hideLater();
    }

    void hideLater() {
        // Cancelling first keeps a single pending hide, so each press or drag restarts the full
        // timeout, 3000 ms by default.
        handler.removeCallbacks(hidePanel);
        handler.postDelayed(hidePanel, Utils.pref.getLong("timeout", 3000));
    }

    void hidePanel() {
        if (panel != null) {
            windowManager.removeView(panel);
            // Cleared so the next showPanel builds a fresh view.
            panel = null;
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}

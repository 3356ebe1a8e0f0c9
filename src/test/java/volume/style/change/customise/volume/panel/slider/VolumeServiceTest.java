/*
 * VolumeService is driven directly: preferences written first set the panel side, height, theme
 * and timeout, then onKeyEvent calls are checked against the music stream volume and the overlay
 * views recorded by Robolectric's window manager.
 */
package volume.style.change.customise.volume.panel.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VolumeServiceTest {

    static List<View> views(VolumeService service) {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void volumeKeysChangeTheVolumeAndShowThePanel() {
        // commit writes synchronously before the service is set up; y of 25 is expected to give
        // params.y of a quarter of the screen height, e.g. 200 on an 800 px screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(Utils.PREF_NAME, 0).edit()
                .putBoolean("isleft", true).putInt("y", 25).putInt("select", 9).putLong("timeout", 1000).commit();
        VolumeService service = Robolectric.setupService(VolumeService.class);
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        // Both halves of the press are consumed, yet the volume rises one step, 5 to 6; the lone
        // volume-down press below shows the step comes from ACTION_DOWN.
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1, views(service).size());
        View panel = views(service).get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) panel.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(service.getResources().getDisplayMetrics().heightPixels / 4, params.y);
        assertEquals(R.drawable.th_3_p2, shadowOf(((ImageView) panel.findViewById(R.id.ivCover)).getDrawable()).getCreatedFromResId());
        SeekBar seekVolume = panel.findViewById(R.id.seekVolume);
        assertEquals(6, seekVolume.getProgress());
        // Calling the listener with fromUser true stands for a drag and sets the stream volume
        // straight to the progress, 3.
        shadowOf(seekVolume).getOnSeekBarChangeListener().onProgressChanged(seekVolume, 3, true);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // This press reuses the shown panel instead of adding another, as the count of one below
        // confirms.
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The timeout counts from the last key press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // At 1200 ms the panel is 1200 ms past the first press but only 600 ms past the last, so
        // with a 1000 ms timeout it stays until 400 ms more pass.
        assertEquals(1, views(service).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, views(service).size());

        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(0, views(service).size());
    }
}

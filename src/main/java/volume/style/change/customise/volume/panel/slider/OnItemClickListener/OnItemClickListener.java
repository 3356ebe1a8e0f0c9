/*
 * Click callback that passes the clicked view together with an integer position.
 */
package volume.style.change.customise.volume.panel.slider.OnItemClickListener;

import android.view.View;

public interface OnItemClickListener {
    void OnClick(View v, int position);
}

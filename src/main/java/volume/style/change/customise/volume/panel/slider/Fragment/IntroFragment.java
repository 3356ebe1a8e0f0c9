/*
 * Shows one intro image, given as a drawable resource id, in an ImageView loaded by Glide.
 * newInstance stores the id in the argument bundle so that onCreateView can read it back even
 * after the system rebuilds the fragment through the empty constructor.
 */
package volume.style.change.customise.volume.panel.slider.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import volume.style.change.customise.volume.panel.slider.R;

public class IntroFragment extends Fragment {



    ImageView imageView;
    private int image;

    public static IntroFragment newInstance(int image) {
        return new IntroFragment(image);
    }

    public IntroFragment(int image) {
        this.image = image;
        Bundle arguments = new Bundle();
        arguments.putInt("image", image);
        setArguments(arguments);
    }
    /**
     * Fragments are recreated by the system through this constructor; image comes back from the arguments.
     */
    public IntroFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frg_intro, container, false);

        imageView = inflate.findViewById(R.id.image);
        // The arguments win over the field, because the field is unset when the system used the
        // empty constructor.
        if (getArguments() != null) image = getArguments().getInt("image");

        // Both disk and memory caching are skipped, so every view creation decodes the resource
        // again.
        Glide.with(getContext()).load(image).diskCacheStrategy(DiskCacheStrategy.NONE ).skipMemoryCache(true ).into(imageView);
        return inflate;
    }}

/*
 * Supplies the pages of a four-page intro pager. The constructor fills a list with four drawable
 * ids in order, getCount reports the list size, and getItem wraps the drawable for a page in a new
 * IntroFragment.
 */
package volume.style.change.customise.volume.panel.slider.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import volume.style.change.customise.volume.panel.slider.Fragment.IntroFragment;
import volume.style.change.customise.volume.panel.slider.R;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private List<Integer> imageList = new ArrayList<>();

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        imageList.add(R.drawable.i1);
        imageList.add(R.drawable.i2);
        imageList.add(R.drawable.i3);
        imageList.add(R.drawable.i4);
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0..3, the range given by getCount; List.get throws
        // IndexOutOfBoundsException for anything else.
        return IntroFragment.newInstance(imageList.get(position));
    }

    @Override
    public int getCount() {
        return imageList.size();
    }
}

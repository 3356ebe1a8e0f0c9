/*
 * Robolectric tests drive the theme screens as a user would: openCategory taps a row in the
 * category list and starts ThemeActivity from the intent that tap produced, and row and text read
 * the laid-out list rows. The tests check that a category lists only its own themes, that
 * favourite toggles reach the database and FavouriteActivity, and that choosing a theme changes
 * the home screen image.
 */
package volume.style.change.customise.volume.panel.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import volume.style.change.customise.volume.panel.slider.DatabaseHelper.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    static View row(android.app.Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring unspecified and laying out in a 1000 by 4000 box makes the list build its
        // child views on each call, so rows reflect adapter changes such as a removed favourite;
        // position is a child index and matches the adapter position only while every row fits in
        // that height.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static ThemeActivity openCategory(int position) {
        ThemeCategoryActivity categories = Robolectric.buildActivity(ThemeCategoryActivity.class).setup().get();
        assertEquals(4, ((RecyclerView) categories.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        row(categories, position).findViewById(R.id.llMainView).performClick();
        // The click only records the intent and Robolectric does not launch it, so the theme
        // screen is built here from that intent.
        Intent intent = shadowOf(categories).getNextStartedActivity();
        return Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
    }

    @Test
    public void categoryOpensItsOwnThemes() {
        ThemeActivity themes = openCategory(2);
        assertEquals(4, themes.themes.size());
        assertEquals("Neon Theme 01", text(row(themes, 0), R.id.themeName));
        assertEquals("Neon Theme 04", text(row(themes, 3), R.id.themeName));
    }

    @Test
    public void favouritesAreStoredListedAndRemoved() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        ThemeActivity themes = openCategory(1);
        row(themes, 1).findViewById(R.id.btnFavourite).performClick();
        assertEquals("Remove Favourite", text(row(themes, 1), R.id.tvFavouriteStatus));
        // The second theme of category 1 is stored under id 5, the same id checked again after
        // removal.
        assertTrue(db.getIsFavourite(5));
        row(openCategory(3), 2).findViewById(R.id.btnFavourite).performClick();

        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // Exactly two entries assumes no favourites existed before this test.
        assertEquals(2, favourites.themes.size());
        // Glitter comes first both by order of adding and by category order, so this does not show
        // which order FavouriteActivity uses.
        assertEquals("Glitter Theme 02", text(row(favourites, 0), R.id.themeName));
        assertEquals("Emoticon Theme 03", text(row(favourites, 1), R.id.themeName));
        row(favourites, 0).findViewById(R.id.btnFavourite).performClick();
        // After the removal the Emoticon row moves up to position 0.
        assertEquals(1, favourites.themes.size());
        assertEquals("Emoticon Theme 03", text(row(favourites, 0), R.id.themeName));
        assertFalse(db.getIsFavourite(5));

        // Not the favourites list: the row stays and only its label flips.
        ThemeActivity category = openCategory(3);
        // This row was favourited earlier in the test, so this click unfavourites it.
        row(category, 2).findViewById(R.id.btnFavourite).performClick();
        assertEquals(4, category.themes.size());
        assertEquals("Add To Favourite", text(row(category, 2), R.id.tvFavouriteStatus));
    }

    @Test
    public void selectedThemeShowsOnTheHomeScreen() {
        row(openCategory(3), 1).findViewById(R.id.llMainView).performClick();
        assertEquals("Theme selected", ShadowToast.getTextOfLatestToast());
        MainActivity home = MainActivityTest.launch();
        assertEquals(R.drawable.th_4_p2, shadowOf(home.currentImage.getDrawable()).getCreatedFromResId());
    }
}

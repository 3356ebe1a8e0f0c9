/*
 * Reuses ThemeActivity's screen and tap handling and overrides only the list it fills, which is
 * gathered once in onCreate.
 */
package volume.style.change.customise.volume.panel.slider;

import java.util.ArrayList;
import java.util.List;

import volume.style.change.customise.volume.panel.slider.Global.GlobalList;
import volume.style.change.customise.volume.panel.slider.Model.ThemeModel;

/**
 * The favourite themes of categories 1 to 4, in ThemeAdapter's favourites mode, so a theme that
 * is no longer a favourite leaves the list.
 */
public class FavouriteActivity extends ThemeActivity {

    @Override
    List<ThemeModel> getThemes(GlobalList globalList) {
        List<ThemeModel> favourites = new ArrayList<>();
        // The categories are fixed at 1 to 4, and the result keeps category order, then each
        // list's own order.
        for (int category = 1; category <= 4; category++) {
            for (ThemeModel theme : globalList.getThemeList(category)) {
                if (theme.isFavourite()) {
                    favourites.add(theme);
                }
            }
        }
        return favourites;
    }
}

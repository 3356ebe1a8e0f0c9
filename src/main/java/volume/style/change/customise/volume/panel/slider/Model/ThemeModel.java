/*
 * Holds one theme's display data and favourite flag, as built by GlobalList.getThemeList.
 */
package volume.style.change.customise.volume.panel.slider.Model;

public class ThemeModel {
    /**
     * Index from 0 to 15 as assigned by GlobalList, which is also the key used for the favourite
     * lookup.
     */
    int themeIndex;
    String themeName;
    /**
     * Drawable resource id for the theme's preview image.
     */
    int themeCover;
    boolean isFavourite;

    public ThemeModel(int themeIndex, String themeName, int themeCover, boolean isFavourite) {
        this.themeIndex = themeIndex;
        this.themeName = themeName;
        this.themeCover = themeCover;
        this.isFavourite = isFavourite;
    }

    public int getThemeIndex() {
        return themeIndex;
    }

    public void setThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public int getThemeCover() {
        return themeCover;
    }

    public void setThemeCover(int themeCover) {
        this.themeCover = themeCover;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    /**
     * Changes only this object's flag; nothing here writes the value back to the database.
     */
    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }
}

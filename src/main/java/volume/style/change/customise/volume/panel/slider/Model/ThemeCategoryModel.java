/*
 * A plain value holder for one theme category, set once in the constructor and read through
 * getters, with fields open only to its own package.
 */
package volume.style.change.customise.volume.panel.slider.Model;

/**
 * id is the category value that GlobalList.getThemeList takes; coverThumb is a drawable resource
 * id.
 */
public class ThemeCategoryModel {
    int id;
    String categoryName;
    int categoryCoverThumb;

    public ThemeCategoryModel(int id, String categoryName, int categoryCoverThumb) {
        this.id = id;
        this.categoryName = categoryName;
        this.categoryCoverThumb = categoryCoverThumb;
    }

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryCoverThumb() {
        return categoryCoverThumb;
    }
}

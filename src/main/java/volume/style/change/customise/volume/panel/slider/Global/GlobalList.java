/*
 * Supplies the app's fixed catalogue of theme categories and themes, with each theme's favourite
 * flag read from the database. getThemeCategoryList returns four categories numbered 1 to 4, and
 * getThemeList takes one of those numbers and returns that category's four themes. Theme indexes
 * run across all categories: category c holds indexes 4(c−1) to 4(c−1)+3, so Neon (3) holds 8 to
 * 11. Both lists are built fresh on every call.
 */
package volume.style.change.customise.volume.panel.slider.Global;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import volume.style.change.customise.volume.panel.slider.DatabaseHelper.DBHelper;
import volume.style.change.customise.volume.panel.slider.Model.ThemeCategoryModel;
import volume.style.change.customise.volume.panel.slider.Model.ThemeModel;
import volume.style.change.customise.volume.panel.slider.R;

public class GlobalList {
    /**
     * getThemeList uses this helper on every call to read favourite flags; it is created once per
     * GlobalList from the given context.
     */
    DBHelper dbHelper;
    public GlobalList(Context context)
    {
        this.dbHelper = new DBHelper(context);
    }
    /**
     * The category ids 1 to 4 created here are the only values getThemeList recognises, and each
     * is paired with a thumbnail drawable.
     */
    public List<ThemeCategoryModel> getThemeCategoryList()
    {
        List<ThemeCategoryModel> data = new ArrayList<>();
        data.add(new ThemeCategoryModel(1, "General Themes", R.drawable.th_1_thumb));
        data.add(new ThemeCategoryModel(2, "Glitter Themes", R.drawable.th_2_thumb));
        data.add(new ThemeCategoryModel(3, "Neon Themes", R.drawable.th_3_thumb));
        data.add(new ThemeCategoryModel(4, "Emoticon Themes", R.drawable.th_4_thumb));
        return data;
    }
    /**
     * Calls dbHelper.getIsFavourite once per theme, so favourite state is read from the database
     * on each call rather than cached.
     */
    public List<ThemeModel> getThemeList(int category)
    {
        List<ThemeModel> data = new ArrayList<>();
        if(category == 1)
        {
            data.add(new ThemeModel( 0,"General Theme 01",R.drawable.th_1_p1, dbHelper.getIsFavourite( 0)));
            data.add(new ThemeModel( 1,"General Theme 02",R.drawable.th_1_p2, dbHelper.getIsFavourite( 1)));
            data.add(new ThemeModel( 2,"General Theme 03",R.drawable.th_1_p3, dbHelper.getIsFavourite( 2)));
            data.add(new ThemeModel( 3,"General Theme 04",R.drawable.th_1_p4, dbHelper.getIsFavourite( 3)));
        }
        if(category == 2)
        {
            data.add(new ThemeModel( 4,"Glitter Theme 01",R.drawable.th_2_p1, dbHelper.getIsFavourite( 4)));
            data.add(new ThemeModel( 5,"Glitter Theme 02",R.drawable.th_2_p2, dbHelper.getIsFavourite( 5)));
            data.add(new ThemeModel( 6,"Glitter Theme 03",R.drawable.th_2_p3, dbHelper.getIsFavourite( 6)));
            data.add(new ThemeModel( 7,"Glitter Theme 04",R.drawable.th_2_p4, dbHelper.getIsFavourite( 7)));
        }
        if(category == 3)
        {
            data.add(new ThemeModel( 8,"Neon Theme 01",R.drawable.th_3_p1, dbHelper.getIsFavourite( 8)));
            data.add(new ThemeModel( 9,"Neon Theme 02",R.drawable.th_3_p2, dbHelper.getIsFavourite( 9)));
            data.add(new ThemeModel( 10,"Neon Theme 03",R.drawable.th_3_p3, dbHelper.getIsFavourite( 10)));
            data.add(new ThemeModel( 11,"Neon Theme 04",R.drawable.th_3_p4, dbHelper.getIsFavourite( 11)));
        }
        if(category == 4)
        {
            data.add(new ThemeModel( 12,"Emoticon Theme 01",R.drawable.th_4_p1, dbHelper.getIsFavourite( 12)));
            data.add(new ThemeModel( 13,"Emoticon Theme 02",R.drawable.th_4_p2, dbHelper.getIsFavourite( 13)));
            data.add(new ThemeModel( 14,"Emoticon Theme 03",R.drawable.th_4_p3, dbHelper.getIsFavourite( 14)));
            data.add(new ThemeModel( 15,"Emoticon Theme 04",R.drawable.th_4_p4, dbHelper.getIsFavourite( 15)));
        }
        // Any category outside 1 to 4, such as 0 or 5, yields an empty list rather than an error.
        return data;
    }
}

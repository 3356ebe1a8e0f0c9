/*
 * Builds one list screen that FavouriteActivity also uses: onCreate asks getThemes for the rows
 * and hands them to ThemeAdapter, along with a click handler that writes to the shared Utils
 * preferences.
 */
package volume.style.change.customise.volume.panel.slider;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import volume.style.change.customise.volume.panel.slider.Adapter.ThemeAdapter;
import volume.style.change.customise.volume.panel.slider.Global.GlobalList;
import volume.style.change.customise.volume.panel.slider.Model.ThemeModel;

/**
 * The themes of the category given as EXTRA_CATEGORY. A tap on a row stores its themeIndex as
 * "select", the theme that MainActivity and the volume panel show.
 */
public class ThemeActivity extends AppCompatActivity {
    public static final String EXTRA_CATEGORY = "category";
    List<ThemeModel> themes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        // Fills Utils' static pref and editor, which the click handler uses, so it must run before
        // any tap.
        new Utils(this);
        // Overridable so FavouriteActivity can supply its own list; the same list object backs
        // both the adapter and the position lookup in the handler.
        themes = getThemes(new GlobalList(this));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ThemeAdapter(this, themes, (view, position) -> {
            // The theme's own index is stored, not the row position, so a favourites row at
            // position 0 can still select, say, theme 6.
            Utils.editor.putInt("select", themes.get(position).getThemeIndex());
            Utils.editor.commit();
            Toast.makeText(this, R.string.theme_selected, Toast.LENGTH_SHORT).show();
        }, this instanceof FavouriteActivity));
    }

    List<ThemeModel> getThemes(GlobalList globalList) {
        // Without the extra, category 1 is shown.
        return globalList.getThemeList(getIntent().getIntExtra(EXTRA_CATEGORY, 1));
    }
}

/*
 * Data flows one way: GlobalList supplies the category models, the adapter reports taps by
 * position, and the handler maps the position back to a model.
 */
package volume.style.change.customise.volume.panel.slider;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import volume.style.change.customise.volume.panel.slider.Adapter.ThemeCategoryAdapter;
import volume.style.change.customise.volume.panel.slider.Global.GlobalList;
import volume.style.change.customise.volume.panel.slider.Model.ThemeCategoryModel;

/**
 * The four theme categories; a tap opens ThemeActivity with that category's id.
 */
public class ThemeCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        // Kept in a local that the click lambda captures, so the positions the adapter reports
        // index the same list it shows.
        List<ThemeCategoryModel> categories = new GlobalList(this).getThemeCategoryList();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ThemeCategoryAdapter(this, categories, (view, position) -> {
            Intent intent = new Intent(this, ThemeActivity.class);
            // The model's id is passed, not the position, so the list's order can differ from the
            // ids; ThemeActivity falls back to category 1 if the extra is missing.
            intent.putExtra(ThemeActivity.EXTRA_CATEGORY, categories.get(position).getId());
            startActivity(intent);
        }));
    }
}

/*
 * Shows a list of theme categories, each row with a name and a cover drawable, and reports row
 * taps to an OnItemClickListener with the tapped row's layout position. The list is only read
 * here, through getItemCount and onBindViewHolder, never changed.
 */
package volume.style.change.customise.volume.panel.slider.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import volume.style.change.customise.volume.panel.slider.Model.ThemeCategoryModel;
import volume.style.change.customise.volume.panel.slider.OnItemClickListener.OnItemClickListener;
import volume.style.change.customise.volume.panel.slider.R;

public class ThemeCategoryAdapter extends RecyclerView.Adapter<ThemeCategoryAdapter.AlbumViewHolder> {
    private List<ThemeCategoryModel> list;
    private Context context;
    OnItemClickListener onItemClickListener;

    public ThemeCategoryAdapter(Context context, List<ThemeCategoryModel> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the item root's layout
        // params.
        @SuppressLint("InflateParams") View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_category_list, null, false);
        return new AlbumViewHolder(convertView);

    }


    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, final int position) {

        holder.tvThemeName.setText(list.get(position).getCategoryName());
        // getCategoryCoverThumb must return a drawable resource id, since setImageResource takes
        // an int id.
        holder.ivThemeThumb.setImageResource(list.get(position).getCategoryCoverThumb());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvThemeName;
        LinearLayout llMainView;
        ImageView ivThemeThumb;

        AlbumViewHolder(View view) {
            super(view);
            tvThemeName = view.findViewById(R.id.tvThemeName);
            ivThemeThumb = view.findViewById(R.id.ivThemeThumb);
            llMainView = view.findViewById(R.id.llMainView);
            // The listener is set once per holder rather than on each bind; it reads the position
            // only when clicked, so recycled holders report their current row.
            llMainView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Passes the clicked view itself, which is llMainView, so the listener gets the row
            // root.
            onItemClickListener.OnClick(v, getLayoutPosition());
        }
    }
}

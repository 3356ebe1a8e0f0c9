/*
 * Binds ThemeModel rows to theme list items and lets each row toggle its favourite state. The
 * favourite button writes the change through DBHelper, updates the model, and in favourites mode
 * removes the row, then redraws the whole list. Taps elsewhere on a row go to the
 * OnItemClickListener with the row's layout position. The list object comes from the caller and is
 * changed in place, so the caller sees removals and flag changes.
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

import volume.style.change.customise.volume.panel.slider.DatabaseHelper.DBHelper;
import volume.style.change.customise.volume.panel.slider.Model.ThemeModel;
import volume.style.change.customise.volume.panel.slider.OnItemClickListener.OnItemClickListener;
import volume.style.change.customise.volume.panel.slider.R;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.AlbumViewHolder> {
    private List<ThemeModel> list;
    private Context context;
    DBHelper dbHelper;
    OnItemClickListener onItemClickListener;
    /**
     * When true, unfavouriting a row also removes it from the list.
     */
    boolean favoriteActivity;

    public ThemeAdapter(Context context, List<ThemeModel> list, OnItemClickListener onItemClickListener, boolean favoriteActivity) {
        this.list = list;
        this.context = context;
        dbHelper = new DBHelper(context);
        this.onItemClickListener = onItemClickListener;
        this.favoriteActivity = favoriteActivity;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the item root's layout
        // params.
        @SuppressLint("InflateParams") View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_list, null, false);
        return new AlbumViewHolder(convertView);

    }


    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, final int position) {

        holder.themeName.setText(list.get(position).getThemeName());
        holder.thumbImage.setImageResource(list.get(position).getThemeCover());

        // Icon and label show the action the button will take next: a favourite row offers
        // removal, any other row offers adding.
        if (list.get(position).isFavourite()) {
            holder.ivIsFavourite.setImageResource(R.drawable.ic_favourite_icon);
            holder.tvFavouriteStatus.setText("Remove Favourite");
        } else {
            holder.ivIsFavourite.setImageResource(R.drawable.ic_unfavourite_icon);
            holder.tvFavouriteStatus.setText("Add To Favourite");
        }

        holder.btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position captured when this row was bound; the notifyDataSetChanged
                // below rebinds every visible row, which refreshes those captured positions after
                // a removal.
                if (list.get(position).isFavourite())
                {
                    dbHelper.removeFavourite(list.get(position).getThemeIndex());
                    list.get(position).setFavourite(false);
                    // In the favourites screen an unfavourited theme leaves the list
                    if (favoriteActivity)
                    {
                        list.remove(position);
                    }

                } else {
                    // Stores the favourite by theme index, with 1 always passed as the first
                    // argument.
                    dbHelper.insertFavourite(1, list.get(position).getThemeIndex());
                    list.get(position).setFavourite(true);
                }
                // Redraws every row rather than one item, because a removal shifts all later
                // positions.
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views; only llMainView forwards clicks to the listener, while btnFavourite
     * gets its listener in onBindViewHolder.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView themeName,tvFavouriteStatus;
        LinearLayout llMainView,btnFavourite;
        ImageView thumbImage,ivIsFavourite;

        AlbumViewHolder(View view) {
            super(view);
            themeName = view.findViewById(R.id.themeName);
            btnFavourite = view.findViewById(R.id.btnFavourite);
            thumbImage = view.findViewById(R.id.thumbImage);
            ivIsFavourite = view.findViewById(R.id.ivIsFavourite);
            tvFavouriteStatus = view.findViewById(R.id.tvFavouriteStatus);
            llMainView = view.findViewById(R.id.llMainView);
            llMainView.setOnClickListener(this);

        }



        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at click time, so it gives the row's position as currently
            // laid out.
            onItemClickListener.OnClick(v, getLayoutPosition());
        }


    }
}

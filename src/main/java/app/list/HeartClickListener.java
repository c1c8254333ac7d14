package app.list;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.as.allah.names.asmaul.husna.R;

import app.db.LocalDatabase;
import model.NameItem;

/** Mode 1: the heart in the home list toggles the stored favourite; the row stays. */
public final class HeartClickListener implements View.OnClickListener {
    public final SampleAdapter adapter;
    public final NameItem item;
    public final SampleViewHolder holder;
    public final int mode;

    public HeartClickListener(SampleAdapter adapter, NameItem item, SampleViewHolder holder, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        LocalDatabase database = new LocalDatabase(context, 0);
        if (database.isFavourite(item.id)) {
            database.updateFavourite(item.id, "false");
            holder.favoriteIcon.setImageResource(R.drawable.ic_disliked);
            Toast.makeText(context, "Removed from Favourite", Toast.LENGTH_SHORT).show();
        } else {
            database.updateFavourite(item.id, "true");
            holder.favoriteIcon.setImageResource(R.drawable.ic_liked);
            Toast.makeText(context, "Added to Favourite", Toast.LENGTH_SHORT).show();
        }
    }
}

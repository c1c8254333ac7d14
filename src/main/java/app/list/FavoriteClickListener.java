/*
 * Toggles a name's favourite flag in the local database when its heart is tapped. The current flag
 * is read from the database, not from the icon. An item that was a favourite is set to "false",
 * gets the disliked icon and is removed from the adapter's items at the stored position. Otherwise
 * the item is set to "true" and gets the liked icon. Both paths show a toast and refresh the whole
 * list.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.as.allah.names.asmaul.husna.R;

import app.db.LocalDatabase;
import model.NameItem;

public final class FavoriteClickListener implements View.OnClickListener {
    public final SampleAdapter adapter;
    public final NameItem item;
    public final SampleViewHolder holder;
    /**
     * The position is captured when the row is bound. remove(position) uses it as it stands, so it
     * must still point at this item. An index outside items throws IndexOutOfBoundsException.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        SampleAdapter adapter = this.adapter;
        adapter.getClass();
        Context context = adapter.context;
        LocalDatabase dbHelper = new LocalDatabase(context, 0);
        NameItem item = this.item;
        boolean isFavourite = dbHelper.isFavourite(item.id);
        SampleViewHolder holder = this.holder;
        int id = item.id;
        if (isFavourite) {
            System.out.println("iddddddd" + id + "-");
            // The flag is stored as the string "false" or "true".
            new LocalDatabase(context, 0).updateFavourite(id, "false");
            Toast.makeText(context, "Removed from Favourite", Toast.LENGTH_SHORT).show();
            holder.favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_disliked));
            adapter.items.remove(position);
            // notifyDataSetChanged rebinds every row, so the remaining rows get new positions.
            adapter.notifyDataSetChanged();
            return;
        }
        System.out.println("iddddddd" + id + "-");
        new LocalDatabase(context, 0).updateFavourite(id, "true");
        holder.favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_liked));
        Toast.makeText(context, "Added to Favourite", Toast.LENGTH_SHORT).show();
        adapter.notifyDataSetChanged();
    }

    public FavoriteClickListener(SampleAdapter adapter, NameItem item, SampleViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }
}

/*
 * Row holder for the name grid. Its image view is filled in by the adapter after inflation. Its
 * click handler does nothing.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView iconView;

    @Override
    public final void onClick(View view) { }

    public IconViewHolder(View view) {
        super(view);
    }
}

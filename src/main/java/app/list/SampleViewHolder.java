/*
 * Row holder for the detailed name list. SampleAdapter fills in its five view fields after
 * inflation. The holder is set as the click listener for its row and play button, and its onClick
 * does nothing.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SampleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView soundImage;
    public ImageView playButton;
    public TextView nameText;
    public TextView meanText;
    public ImageView favoriteIcon;

    @Override
    public final void onClick(View view) {
    }

    public SampleViewHolder(View view) {
        super(view);
    }
}

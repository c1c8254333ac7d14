/*
 * RecyclerView adapter for the detailed name list, with native ads mixed in. Each name row shows
 * the name, meaning, an asset image loaded by Glide, a heart icon and a play button. The heart
 * icon follows the favourite flag read from LocalDatabase on every bind. favoriteMode chooses the
 * heart's click handler and, through ActionClickListener, the detail category. The constructor
 * leaves items empty, so the list shows no rows until items is filled. insertAds rearranges items
 * by adding ad entries from ads.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.allah.names.asmaul.husna.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.Random;

import app.db.LocalDatabase;
import model.NameItem;
import nativeads.NativeAdItem;

public final class SampleAdapter extends RecyclerView.Adapter {
    public final ArrayList ads = new ArrayList();
    public final String assetPrefix = "file:///android_asset/";
    public final Context context;
    /**
     * When true, tapping a heart un-favourites the item and removes its row through
     * FavoriteClickListener.
     */
    public final boolean favoriteMode;
    public final ArrayList items = new ArrayList();
    public final ArrayList sourceList;

    // Inserts a random ad before every fourth item
    public final void insertAds() {
        if (items.size() == 0) {
            return;
        }
        if (ads.size() != 0) {
            ArrayList temp = new ArrayList();
            int index = 0;
            // An ad goes in front of the items at indexes 4, 8, 12 and so on. Example: 10 items
            // gives ads before items 4 and 8, so 12 entries. Repeated calls add more ads to an
            // already mixed list.
            int lastAdIndex = 0;
            while (index < items.size()) {
                int next = lastAdIndex + 4;
                if (next == index) {
                    Object ad = ads.get(new Random().nextInt(ads.size()));
                    temp.add(ad);
                    lastAdIndex = next;
                }
                Object item = items.get(index);
                temp.add(item);
                index++;
            }
            items.clear();
            items.addAll(temp);
            System.out.println("yyyyyyyyyyyyyyyyyy999--=" + items.size() + "::" + temp.size() + "::" + ads.size() + "::" + sourceList.size());
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position) instanceof NativeAdItem ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            NativeAdItem adNativeObject = (NativeAdItem) items.get(position);
            AdViewHolder adHolder = (AdViewHolder) holder;
            System.out.println("vvvvvvvvvvvvvvvvvvvvvvvtypeAds1-=0");
            if (adNativeObject != null && adHolder.adTemplate != null) {
                adHolder.adTemplate.setNativeAd(adNativeObject);
                return;
            }
            return;
        }
        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        NameItem item = (NameItem) items.get(holder.getAdapterPosition());
        SampleViewHolder sample = (SampleViewHolder) holder;

        String name = item.name;
        sample.nameText.setText(name);

        Context context = this.context;
        BaseRequestOptions builder = Glide.with(context).asBitmap().load(assetPrefix + item.assetPath);
        builder.getClass();
        RequestBuilder target = (RequestBuilder) builder.set(BitmapEncoder.COMPRESSION_QUALITY, 50);
        target.into(new ImageLoadTarget(sample, 1));

        sample.meanText.setText(item.meaning);

        // Opens a new LocalDatabase and queries it on every bind.
        boolean isFavorite = new LocalDatabase(context, 0).isFavourite(item.id);
        ImageView favoriteIcon = sample.favoriteIcon;

        if (isFavorite) {
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_liked));
        } else {
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_disliked));
        }

        sample.itemView.setOnClickListener(new ActionClickListener(this, sample, item, 0));

        if (favoriteMode) {
            // The bind-time position is passed along and later used as the index to remove.
            favoriteIcon.setOnClickListener(new FavoriteClickListener(this, item, sample, position));
        } else {
            favoriteIcon.setOnClickListener(new HeartClickListener(this, item, sample, 1));
        }

        // Only rows whose adapter position is below the size of sourceList get their play icon
        // reset. The list item is then read at the position argument.
        int adapterPosition = sample.getAdapterPosition();
        ArrayList sourceList = this.sourceList;
        if (adapterPosition < sourceList.size()) {
            ((NameItem) sourceList.get(position)).getClass();
            sample.playButton.setImageResource(R.drawable.ic_play);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        if (viewType == 0) {
            View inflater = LayoutInflater.from(context).inflate(R.layout.native_sample_item, group, false);
            return new AdViewHolder(inflater);
        }
        View inflater = LayoutInflater.from(group.getContext()).inflate(R.layout.sample_item, group, false);
        SampleViewHolder holder = new SampleViewHolder(inflater);
        holder.nameText = inflater.findViewById(R.id.soundname);
        holder.meanText = inflater.findViewById(R.id.namemean);
        holder.soundImage = inflater.findViewById(R.id.soundimg);
        holder.favoriteIcon = inflater.findViewById(R.id.likedsoundIV);
        holder.playButton = inflater.findViewById(R.id.play_sound);
        // The holder listens on the play button and on the row; the row listener is replaced when
        // the row is bound.
        holder.playButton.setOnClickListener(holder);
        inflater.setOnClickListener(holder);
        return holder;
    }

    public SampleAdapter(Context context, ArrayList sourceList, boolean favoriteMode) {
        this.context = context;
        this.sourceList = sourceList;
        this.favoriteMode = favoriteMode;

    }
}

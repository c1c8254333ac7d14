/*
 * RecyclerView adapter for the name grid, with native ads mixed in. The constructor copies
 * sourceList into items. insertAds then rebuilds items with random entries from ads.
 * getItemViewType marks NativeAdItem entries as type 0, which bind a template ad row. All other
 * entries are type 1 and bind an image row that Glide loads from the app's assets. Positions index
 * items, so after insertAds they count ad rows too.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.as.allah.names.asmaul.husna.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import listeners.TypedClickListener;
import model.NameItem;
import nativeads.NativeAdItem;
import util.Texts;

public final class NameAdapter extends RecyclerView.Adapter {
    /**
     * Must be filled before insertAds runs; while it is empty, insertAds only refreshes the list.
     */
    public final ArrayList ads = new ArrayList();
    /**
     * Prefix for images in the app's assets, joined with item.assetPath to form the load path.
     */
    public final String assetPrefix = "file:///android_asset/";
    public final Context context;
    public final ArrayList items = new ArrayList();
    public final ArrayList sourceList;

    // Inserts a random ad before every ninth item
    public final void insertAds() {
        // An empty list returns without even notifying the RecyclerView.
        if (items.size() == 0) {
            return;
        }
        if (ads.size() != 0) {
            ArrayList temp = new ArrayList();
            // An ad goes in front of the items at indexes 9, 18, 27 and so on. Example: 20 items
            // gives ads before items 9 and 18, so 22 entries. Each call adds ads again, so run it
            // once on an ad-free list.
            int index = 0;
            int lastAdIndex = 0;
            while (index < items.size()) {
                int next = lastAdIndex + 9;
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
            System.out.println("yyyyyyyyyyyyyyyyyy9981--=" + items.size() + "::" + temp.size() + "::" + ads.size() + "::" + sourceList.size());
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids follow position, so they change whenever insertAds shifts the rows.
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
        // The item is read at the holder's current adapter position, not at the position argument.
        NameItem item = (NameItem) items.get(holder.getAdapterPosition());
        RecyclerView.ViewHolder viewHolder = (IconViewHolder) holder;
        // Loads are scaled to 600 by 300, cached on disk in every form, and encoded at quality 50.
        RequestOptions options = new RequestOptions().override(600, 300).diskCacheStrategy(DiskCacheStrategy.ALL);
        BaseRequestOptions builder = Glide.with(context).asBitmap().load(assetPrefix + item.assetPath).apply(options);
        builder.getClass();
        RequestBuilder target = (RequestBuilder) builder.set(BitmapEncoder.COMPRESSION_QUALITY, 50);
        target.into(new ImageLoadTarget(viewHolder, 0));
        // Replaces the holder's own click listener, which onCreateViewHolder set on this same
        // view.
        viewHolder.itemView.setOnClickListener(new TypedClickListener(this, 2));
        long size = new File(Texts.builderOf(assetPrefix).append(item.assetPath).toString()).length();
        System.out.println("errrrrrrrrrr" + size + "___" + position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        if (viewType == 0) {
            // Ad rows inflate with the adapter's context; name rows inflate with the parent's
            // context.
            View inflater = LayoutInflater.from(context).inflate(R.layout.native_sample_item, group, false);
            return new AdViewHolder(inflater);
        }
        View inflater = LayoutInflater.from(group.getContext()).inflate(R.layout.sample_item_name, group, false);
        IconViewHolder holder = new IconViewHolder(inflater);
        holder.iconView = inflater.findViewById(R.id.soundimg);
        // This listener lasts only until the first bind, which sets a new one on the same view.
        inflater.setOnClickListener(holder);
        return holder;
    }

    public NameAdapter(Context context, ArrayList sourceList) {
        this.context = context;
        this.sourceList = sourceList;
        items.addAll(sourceList);
    }
}

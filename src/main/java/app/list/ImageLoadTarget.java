/*
 * Glide target that takes a decoded bitmap and puts it into the image view of its holder, chosen
 * by targetType. onLoadCleared does nothing, so a cleared request leaves the last bitmap on
 * screen.
 */
package app.list;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends CustomTarget {
    public final RecyclerView.ViewHolder holder;
    public final int targetType;

    @Override
    public final void onLoadCleared(Drawable drawable) { }

    /**
     * The holder's class must match targetType. A mismatch throws ClassCastException when the
     * bitmap arrives.
     */
    public ImageLoadTarget(RecyclerView.ViewHolder holder, int targetType) {
        super();
        this.targetType = targetType;
        this.holder = holder;
    }

    // Type 0 targets the icon holder, any other type the sample holder
    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        int targetType = this.targetType;
        RecyclerView.ViewHolder holder = this.holder;
        // Both outer branches run the same inner switch, so the result depends only on that inner
        // switch. The resource must be a Bitmap, which holds because both adapters load with
        // asBitmap.
        switch (targetType) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                switch (targetType) {
                    case 0:
                        ((IconViewHolder) holder).iconView.setImageBitmap(bitmap);
                        return;
                    default:
                        ((SampleViewHolder) holder).soundImage.setImageBitmap(bitmap);
                        return;
                }
            }
            default: {
                Bitmap bitmap = (Bitmap) resource;
                switch (targetType) {
                    case 0:
                        ((IconViewHolder) holder).iconView.setImageBitmap(bitmap);
                        return;
                    default:
                        ((SampleViewHolder) holder).soundImage.setImageBitmap(bitmap);
                        return;
                }
            }
        }
    }
}

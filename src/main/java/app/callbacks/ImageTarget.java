/*
 * Glide target whose loaded resource reaches PlayAllahNamesActivity through a PostedTask holder.
 * Nothing is kept between calls. The view changes only in onResourceReady, and clearing the load
 * leaves the last bitmap in place.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.example.myallahnames.PlayAllahNamesActivity;

/**
 * Every mode and branch sets the loaded bitmap on the activity's pictureView. The cast requires
 * holder.host to be a PlayAllahNamesActivity.
 */
public final class ImageTarget extends CustomTarget {
    /**
     * host is read from the holder on every delivery, not cached, so the host current at that time
     * is the one updated.
     */
    public final PostedTask holder;
    public final int mode;

    public ImageTarget(PostedTask holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // obj is cast to Bitmap, so the request feeding this target must decode to a Bitmap; any
        // other type throws ClassCastException.
        PostedTask holder2;

        switch (this.mode) {
            case 0:
                {
                    Bitmap bitmap = (Bitmap) obj;
                    {
                        holder2 = this.holder;
                        PlayAllahNamesActivity activity = (PlayAllahNamesActivity) holder2.host;
                        switch (this.mode) {
                            default:
                                activity.pictureView.setImageBitmap(bitmap);
                                break;
                            case 0:
                                activity.pictureView.setImageBitmap(bitmap);
                                break;
                        }
                    }
                    break;
                }
            default:
                {
                    Bitmap bitmap = (Bitmap) obj;

                    {
                        holder2 = this.holder;
                        PlayAllahNamesActivity activity = (PlayAllahNamesActivity) holder2.host;
                        switch (this.mode) {
                            default:
                                activity.pictureView.setImageBitmap(bitmap);
                                break;
                            case 0:
                                activity.pictureView.setImageBitmap(bitmap);
                                break;
                        }
                    }
                    break;
                }
        }


    }

    /**
     * Nothing is done here, so the view keeps showing the last bitmap after the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {

    }
}

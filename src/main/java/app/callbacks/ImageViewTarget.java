/*
 * Glide target that puts a loaded bitmap into DetailActivity's pictureView. Every mode branch in
 * both methods makes the same call, so the mode stored at construction does not change the
 * outcome. The result is cast to Bitmap, so the request must load bitmaps.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.example.myallahnames.DetailActivity;

public final class ImageViewTarget extends CustomTarget {

    public final int mode;
    public final DetailActivity activity;

    public ImageViewTarget(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object result, Transition transition) {
        switch (mode){
            case 0:
                showBitmap((Bitmap) result);
                break;
            case 1:
                showBitmap((Bitmap) result);
                break;

            default:
                showBitmap((Bitmap) result);
                break;

        }
    }

    public final void showBitmap(Bitmap bitmap) {
        switch (mode){
            case 0:
                activity.pictureView.setImageBitmap(bitmap);
                break;

            case 1:
                activity.pictureView.setImageBitmap(bitmap);
                break;

            default:
                activity.pictureView.setImageBitmap(bitmap);
                break;
        }
    }


    /**
     * Nothing is cleared here, so pictureView keeps whatever bitmap it last received.
     */
    @Override
    public final void onLoadCleared(Drawable error) {
    }

}

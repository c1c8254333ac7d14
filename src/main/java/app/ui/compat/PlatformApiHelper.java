/*
 * Groups single-call wrappers around Android platform APIs so callers can reach bitmap decoding
 * options, notification channels, canvas clipping and StrictMode through one static class. The
 * methods share no state, and each one reads or writes only the object it is given.
 */
package app.ui.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.os.StrictMode;

public abstract class PlatformApiHelper {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * Looks up the same channel id that createAvailabilityChannel uses, so the two methods pair as
     * a find-then-create check for one channel.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * The new channel is only returned, so the caller must register it with a NotificationManager
     * before it can be used.
     */
    public static NotificationChannel createAvailabilityChannel(String str) {
        // str becomes the user-visible channel name.
        return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Setting the field to null leaves the decoder's color space choice at its default.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipCanvasOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}

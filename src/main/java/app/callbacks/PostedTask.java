package app.callbacks;

import android.content.Intent;
import android.media.MediaPlayer;

import com.bumptech.glide.Glide;
import com.example.myallahnames.MainActivity;
import com.example.myallahnames.PlayAllahNamesActivity;
import com.example.myallahnames.SplashScreenActivity;

import listeners.ShowCallback;
import model.NameItem;

/**
 * The app's posted work. Mode 13 animates MainActivity's upgrade button, mode 14 shows the name
 * that PlayAllahNamesActivity's track has reached, and any other mode leaves the splash screen.
 */
public final class PostedTask implements Runnable {
    public final Object host;
    public final int mode;
    /** Index of the name whose picture was last requested, so each picture loads once. */
    public int shownIndex = -1;

    public PostedTask(Object host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 13:
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.upgradeButton.startAnimation(mainActivity.upgradeAnimation);
                return;
            case 14:
                PlayAllahNamesActivity activity = (PlayAllahNamesActivity) host;
                MediaPlayer player = activity.mediaPlayer;
                // Only a playing track moves the screen on; play posts this again.
                if (activity.isDestroyed || player == null || !player.isPlaying()) {
                    return;
                }
                // Name i starts at timestamps[i]; slot 99 only marks the end of the last name.
                int position = player.getCurrentPosition();
                int index = 0;
                while (index < 98 && position >= activity.timestamps[index + 1]) {
                    index++;
                }
                activity.nameIndex = index;
                activity.playPosition = index * 2;
                activity.counter = index + 1;
                activity.nameText.setText(activity.nameEntries[activity.playPosition]);
                activity.meaningText.setText(activity.nameEntries[activity.playPosition + 1]);
                activity.totalNamesText.setText(activity.counter + "/99");
                if (index != shownIndex && index < activity.itemList.size()) {
                    shownIndex = index;
                    Glide.with(activity.getApplicationContext()).asBitmap()
                            .load("file:///android_asset/" + ((NameItem) activity.itemList.get(index)).assetPath)
                            .into(new ImageTarget(this, 0));
                }
                activity.handler.postDelayed(this, 200L);
                return;
            default:
                SplashScreenActivity splash = (SplashScreenActivity) host;
                // Ads may be requested now: an interstitial loaded for the splash is kept for later.
                BaseAdActivity.showHighInterstitial(splash, new ShowCallback(splash, 1));
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
        }
    }
}

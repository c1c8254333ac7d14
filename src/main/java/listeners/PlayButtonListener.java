package listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.PlayAllahNamesActivity;

/**
 * Play/pause of the names track. Playing posts the update runnable, which follows the track until
 * it is paused; isPaused and the button icon change together.
 */
public final class PlayButtonListener implements View.OnClickListener {
    public final PlayAllahNamesActivity activity;
    public final int mode;
    public final Runnable updateRunnable;

    public PlayButtonListener(PlayAllahNamesActivity activity, int mode, Runnable updateRunnable) {
        this.activity = activity;
        this.mode = mode;
        this.updateRunnable = updateRunnable;
    }

    @Override
    public final void onClick(View view) {
        PlayAllahNamesActivity activity = this.activity;
        // onCompletion releases the player, so the next play starts a new one from the first name.
        if (activity.mediaPlayer == null) {
            activity.mediaPlayer = MediaPlayer.create(activity, R.raw.audio);
        }
        // Set on every play, since onPause, next and previous also create players.
        activity.mediaPlayer.setOnCompletionListener(activity);
        if (activity.isPaused) {
            activity.mediaPlayer.start();
            activity.playButton.setImageResource(R.drawable.ic_pause);
            activity.isPaused = false;
            activity.handler.post(updateRunnable);
        } else {
            activity.mediaPlayer.pause();
            activity.playButton.setImageResource(R.drawable.ic_play);
            activity.isPaused = true;
            activity.handler.removeCallbacks(updateRunnable);
        }
    }
}

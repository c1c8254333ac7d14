/*
 * Click handler for the player buttons of PlayAllahNamesActivity, where action picks the button. 0
 * goes back, 1 moves to the next name, 2 to the previous one, and any other value skips 20 seconds
 * ahead. Name steps move nameIndex by one and playPosition by two together, then seek the player
 * to timestamps[nameIndex]. When mediaPlayer is null, each player action first recreates it from
 * R.raw.audio.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.PlayAllahNamesActivity;

public final class PlayerControlListener implements View.OnClickListener {
    public final PlayAllahNamesActivity activity;
    public final int action;

    public PlayerControlListener(PlayAllahNamesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayAllahNamesActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                int[] timeStamps = activity.timestamps;
                if (mediaPlayer == null) {
                    activity.mediaPlayer = MediaPlayer.create(activity, R.raw.audio);
                    // Moving forward is allowed only while the position is before timestamps[99],
                    // so timestamps needs at least 100 entries and nameIndex + 1 must stay within
                    // it. For example, nameIndex 3 and playPosition 6 become 4 and 8, then the
                    // player seeks to timestamps[4].
                    if (activity.mediaPlayer.getCurrentPosition() < timeStamps[99]) {
                        activity.nameIndex += 1;
                        activity.playPosition += 2;
                        activity.mediaPlayer.seekTo(timeStamps[activity.nameIndex]);
                        return;
                    }
                    return;
                } else if (mediaPlayer.getCurrentPosition() < timeStamps[99]) {
                    activity.nameIndex += 1;
                    activity.playPosition += 2;
                    activity.mediaPlayer.seekTo(timeStamps[activity.nameIndex]);
                    return;
                } else {
                    return;
                }
            case 2:
                MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                int[] timeStamps2 = activity.timestamps;
                if (mediaPlayer2 == null) {
                    activity.mediaPlayer = MediaPlayer.create(activity, R.raw.audio);
                    // Going back needs a position past timeStamps[0] and nameIndex above 0, so it
                    // stops at the first name. The >= 2 guard keeps playPosition from going below 0.
                    if (activity.mediaPlayer.getCurrentPosition() <= timeStamps2[0] || activity.nameIndex <= 0) {
                        return;
                    }
                    activity.nameIndex -= 1;
                    if (activity.playPosition >= 2) {
                        activity.playPosition -= 2;
                    }
                    if (activity.nameIndex > -1) {
                        activity.mediaPlayer.seekTo(timeStamps2[activity.nameIndex]);
                        return;
                    }
                    return;
                } else if (mediaPlayer2.getCurrentPosition() <= timeStamps2[0] || activity.nameIndex <= 0) {
                    return;
                } else {
                    activity.nameIndex -= 1;
                    if (activity.playPosition >= 2) {
                        activity.playPosition -= 2;
                    }
                    if (activity.nameIndex > -1) {
                        activity.mediaPlayer.seekTo(timeStamps2[activity.nameIndex]);
                        return;
                    }
                    return;
                }
            default:
                // As above, a released player is created again first; 20000 ms is 20 seconds.
                if (activity.mediaPlayer == null) {
                    activity.mediaPlayer = MediaPlayer.create(activity, R.raw.audio);
                }
                activity.mediaPlayer.seekTo(activity.mediaPlayer.getCurrentPosition() + 20000);
                return;
        }
    }
}

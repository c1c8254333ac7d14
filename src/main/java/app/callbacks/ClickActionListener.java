/*
 * Routes clicks on DetailActivity controls by the mode fixed at construction: 0 calls
 * previousPlayListener, 1 calls nextPlayListener, 2 speaks the current entry's meaning, and any
 * other value calls onBackPressed.
 */
package app.callbacks;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.example.myallahnames.DetailActivity;

public final class ClickActionListener implements View.OnClickListener {

    public final int mode;
    public final DetailActivity activity;

    public ClickActionListener(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.previousPlayListener(v);
                break;
            case 1:
                activity.nextPlayListener(v);
                break;
            case 2:
                // Clamps currentIndex to the last entry if the list has shrunk, e.g. index 5 with
                // 3 entries becomes 2. An empty list gives -1, which the size check below keeps
                // from being used.
                if (activity.currentIndex >= activity.playList.size()) {
                    activity.currentIndex = activity.playList.size() - 1;
                }
                if (activity.playList.size() != 0) {
                    activity.textToSpeech.speak(
                            activity.playList.get(activity.currentIndex).meaning,
                            TextToSpeech.QUEUE_FLUSH,
                            null
                    );
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}

/*
 * Init listener for DetailActivity's TextToSpeech engine that sets UK English unless
 * initialization reports ERROR. All four mode branches do the same thing, so the mode given at
 * construction does not change the outcome.
 */
package app.callbacks;

import android.speech.tts.TextToSpeech;

import com.example.myallahnames.DetailActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int mode;
    public final DetailActivity activity;

    public TtsInitListener(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                if (status != TextToSpeech.ERROR) {
                    // Reads activity.textToSpeech when the callback fires, so the field must be
                    // assigned by then or this call throws NullPointerException.
                    activity.textToSpeech.setLanguage(Locale.UK);
                }
                break;
            case 1:
                if (status != TextToSpeech.ERROR) {
                    activity.textToSpeech.setLanguage(Locale.UK);
                }
                break;
            case 2:
                if (status != TextToSpeech.ERROR) {
                    activity.textToSpeech.setLanguage(Locale.UK);
                }
                break;
            default:
                if (status != TextToSpeech.ERROR) {
                    activity.textToSpeech.setLanguage(Locale.UK);
                }
                break;
        }
    }
}

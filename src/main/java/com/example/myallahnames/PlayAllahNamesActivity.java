/*
 * Plays a bundled audio recitation of the 99 names while showing each name, its meaning and a
 * running count, over an animated GIF background with ads. nameEntries stores 198 strings in
 * pairs: the name at an even position and, right after it, its meaning, a line in Arabic script
 * and a "k/99" counter, so "Allah" sits at 0 and the text ending "1/99" at 1. timestamps gives one
 * audio position per entry. Lifecycle callbacks pause, stop and release the single MediaPlayer.
 * Taps and the repeating PostedTask are handled by helper objects that are handed this activity
 * and an int code, so the state they may read is kept in public fields.
 */
package com.example.myallahnames;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.BaseAdActivity;
import app.callbacks.PlayerControlListener;
import app.callbacks.PostedTask;
import app.db.LocalDatabase;

import com.as.allah.names.asmaul.husna.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import listeners.PlayButtonListener;

import java.util.ArrayList;

/**
 * Implementing MediaPlayer.OnCompletionListener lets the activity register itself on its own
 * player in onCreate, so onCompletion runs when the track reaches its end. maybeShowInterstitial
 * and showHighBanner are called without a qualifier, so they come from BaseAdActivity or a class
 * above it.
 */
public class PlayAllahNamesActivity extends BaseAdActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Raw ArrayList filled once in onCreate from LocalDatabase.getAllNames(); no code in this
     * class reads it afterwards.
     */
    public ArrayList itemList;
    /**
     * Target of the Glide GIF load in onCreate, found by the id gifImageView.
     */
    public ImageView gifView;
    // each name followed by its meaning
    public final String[] nameEntries = new String[]{
            "Allah", "The Greatest Name \n \u0627\u0644\u0644\u06C1 \n\n 1/99",
            "Ar-Rahman", "The All-Compassionate \n \u0628\u06C1\u062A \u0645\u06C1\u0631\u0628\u0627\u0646 \n\n 2/99",
            "Ar-Raheem", "The All-Merciful \n \u0646\u06C1\u0627\u06CC\u062A \u0631\u062D\u0645 \u0648\u0627\u0644\u0627 \n\n 3/99",
            "Al-Malik", "The Absolute Ruler \n \u0628\u0627\u062F\u0634\u0627\u06C1 \n\n 4/99",
            "Al-Quddus", "The Pure One \n \u067E\u0627\u06A9 \u0630\u0627\u062A \n\n 5/99",
            "As-Salam", "The Source of Peace \n \u0633\u0644\u0627\u0645\u062A\u06CC \u0648\u0627\u0644\u0627 \n\n 6/99",
            "Al-Mu'min", "The Inspirer of Faith \n \u0627\u0645\u0646 \u062F\u06CC\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 7/99",
            "Al-Muhaymin", "The Guardian \n \u0646\u06AF\u0631\u0627\u0646\u06CC \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 8/99",
            "Al-'Aziz", "The Victorious \n \u063A\u0627\u0644\u0628 \n\n 9/99",
            "Al-Jabbar", "The Compeller \n \u0632\u0628\u0631\u062F\u0633\u062A \n\n 10/99",
            "Al-Mutakabbir", "The Greatest \n \u0628\u0691\u0627\u0626\u06CC \u0648\u0627\u0644\u0627 \n\n 11/99",
            "Al-Khaaliq", "The Creator \n \u0628\u0646\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 12/99",
            "Al-Baari'", "The Maker of Order \n \u067E\u06CC\u062F\u0627 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 13/99",
            "Al-Musawwir", "The Shaper of Beauty \n \u0635\u0648\u0631\u062A\u06CC\u06BA \u0628\u0646\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 14/99",
            "Al-Ghaffar", "The Forgiving \n \u0628\u062E\u0634\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 15/99",
            "Al-Qahhaar", "The Subduer \n \u062F\u0628\u0627\u0621\u0648 \u0648\u0627\u0644\u0627 \n\n 16/99",
            "Al-Wahhaab", "The Giver of All \n \u0633\u0628 \u06A9\u0686\u06BE \u0639\u0637\u0627 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 17/99",
            "Ar-Razzaaq", "The Sustainer \n \u0631\u0648\u0632\u06CC \u062F\u06CC\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 18/99",
            "Al-Fattaah", "The Opener \n \u06A9\u06BE\u0648\u0644\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 19/99",
            "Al-'Alim", "The Knower of All \n \u062C\u0627\u0646\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 20/99",
            "Al-Qaabid", "The Constrictor \n \u062A\u0646\u06AF \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 21/99",
            "Al-Basit", "The Reliever \n \u06A9\u0634\u0627\u062F\u06C1 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 22/99",
            "Al-Khaafid", "The Abaser \n \u067E\u0633\u062A \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 23/99",
            "Ar-Raafi'", "The Exalter \n \u0628\u0644\u0646\u062F \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 24/99",
            "Al-Mu'izz", "The Bestower of Honors \n \u0639\u0632\u062A \u062F\u06CC\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 25/99",
            "Al-Muzil", "The Humiliator \n \u0630\u0644\u06CC\u0644 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 26/99",
            "As-Sami", "The Hearer of All \n \u062E\u0648\u0628 \u0633\u0646\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 27/99",
            "Al-Basir", "The Seer of All \n \u062E\u0648\u0628 \u062F\u06CC\u06A9\u06BE\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 28/99",
            "Al-Hakam", "The Judge \n \u0641\u06CC\u0635\u0644\u06C1 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 29/99",
            "Al-'Adl", "The Just \n \u0627\u0646\u0635\u0627\u0641 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 30/99",
            "Al-Latif", "The Subtle One \n \u0645\u06C1\u0631\u0628\u0627\u0646 \n\n 31/99",
            "Al-Khabir", "The All-Aware \n \u062E\u0628\u0631 \u0631\u06A9\u06BE\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 32/99",
            "Al-Halim", "The Forebearing \n \u0628\u0631\u062F\u0628\u0627\u0631 \n\n 33/99",
            "Al-'Azim", "The Magnificent \n \u0628\u06C1\u062A \u0639\u0638\u0645\u062A \u0648\u0627\u0644\u0627 \n\n 34/99",
            "Al-Ghafur", "The Forgiver and Hider of Faults \n \u062E\u0648\u0628 \u0628\u062E\u0634 \u062F\u06CC\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 35/99",
            "Ash-Shakur", "The Rewarder of Thankfulness \n \u0642\u062F\u0631 \u062F\u0627\u0646 \n\n 36/99",
            "Al-'Ali", "The Highest \n \u0628\u0644\u0646\u062F\u06CC \u0648\u0627\u0644\u0627 \n\n 37/99",
            "Al-Kabir", "The Greatest \n \u0628\u06C1\u062A \u0628\u0691\u0627 \n\n 38/99",
            "Al-Hafiz", "The Preserver \n \u062D\u0641\u0627\u0638\u062A \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 39/99",
            "Al-Muqit", "The Nourisher \n \u0631\u0648\u0632\u06CC \u067E\u06C1\u0646\u0686\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 40/99",
            "Al-Hasib", "The Accounter \n \u06A9\u0641\u0627\u06CC\u062A \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 41/99",
            "Al-Jalil", "The Mighty \n \u0628\u0632\u0631\u06AF\u06CC \u0648\u0627\u0644\u0627 \n\n 42/99",
            "Al-Karim", "The Generous \n \u0639\u0632\u062A \u0648\u0627\u0644\u0627 \n\n 43/99",
            "Ar-Raqib", "The Watchful One \n \u0646\u06AF\u06C1\u0628\u0627\u0646 \n\n 44/99",
            "Al-Mujib", "The Responder to Prayer \n \u0642\u0628\u0648\u0644 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 45/99",
            "Al-Wasi'", "The All-Comprehending \n \u06A9\u0634\u0627\u0626\u0634 \u0648\u0627\u0644\u0627 \n\n 46/99",
            "Al-Hakim", "The Perfectly Wise \n \u062D\u06A9\u0645\u062A \u0648\u0627\u0644\u0627 \n\n 47/99",
            "Al-Wadud", "The Loving One \n \u0645\u062D\u0628\u062A \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 48/99",
            "Al-Majeed", "The Majestic One \n \u0628\u0691\u06CC \u0634\u0627\u0646 \u0648\u0627\u0644\u0627 \n\n 49/99",
            "Al-Baa'ith", "The Resurrector \n \u0627\u064F\u0679\u06BE\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 50/99",
            "Ash-Shahid", "The Witness \n \u062D\u0627\u0636\u0631 \n\n 51/99",
            "Al-Haqq", "The Truth \n \u0633\u0686\u0627 \u0645\u0627\u0644\u06A9 \n\n 52/99",
            "Al-Wakil", "The Trustee \n \u06A9\u0627\u0645 \u0628\u0646\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 53/99",
            "Al-Qawiyy", "The Possessor of All Strength \n \u0632\u0648\u0631 \u0622\u0648\u0631 \n\n 54/99",
            "Al-Matin", "The Forceful One \n \u0642\u0648\u062A \u0648\u0627\u0644\u0627 \n\n 55/99",
            "Al-Wali", "The Governor \n \u062D\u0645\u0627\u06CC\u062A \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 56/99",
            "Al-Hamid", "The Praised One \n \u062E\u0648\u0628\u06CC\u0648\u06BA \u0648\u0627\u0644\u0627 \n\n 57/99",
            "Al-Muhsi", "The Appraiser \n \u06AF\u0646\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 58/99",
            "Al-Mubdi", "The Originator \n \u067E\u06C1\u0644\u06CC \u0628\u0627\u0631 \u067E\u06CC\u062F\u0627 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 59/99",
            "Al-Mu'id", "The Restorer \n \u062F\u0648\u0628\u0627\u0631\u06C1 \u067E\u06CC\u062F\u0627 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 60/99",
            "Al-Muhyi", "The Giver of Life \n \u0632\u0646\u062F\u06C1 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 61/99",
            "Al-Mumit", "The Taker of Life \n \u0645\u0627\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 62/99",
            "Al-Hayy", "The Ever Living One \n \u0632\u0646\u062F\u06C1 \n\n 63/99",
            "Al-Qayyum", "The Self-Existing One \n \u0633\u0628 \u06A9\u0627 \u062A\u06BE\u0627\u0645\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 64/99",
            "Al-Waajid", "The Finder \n \u067E\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 65/99",
            "Al-Maajid", "The Glorious \n \u0639\u0632\u062A \u0648\u0627\u0644\u0627 \n\n 66/99",
            "Al-Waahid", "The Only One \n \u0627\u06A9\u06CC\u0644\u0627 \n\n 67/99",
            "As-Samad", "The Satisfier of All Needs \n \u0628\u06D2 \u0646\u06CC\u0627\u0632 \n\n 68/99",
            "Al-Qadir", "The All Powerful \n \u0642\u062F\u0631\u062A \u0648\u0627\u0644\u0627 \n\n 69/99",
            "Al-Muqtadir", "The Creator of All Power \n \u0645\u0642\u062F\u0648\u0631 \u0648\u0627\u0644\u0627 \n\n 70/99",
            "Al-Muqaddim", "The Expediter \n \u0622\u06AF\u06D2 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 71/99",
            "Al-Mu'akhkhir", "The Delayer \n \u067E\u06CC\u0686\u06BE\u06D2 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 72/99",
            "Al-Awwal", "The First \n \u0633\u0628 \u0633\u06D2 \u067E\u06C1\u0644\u06D2 \n\n 73/99",
            "Al-Akhir", "The Last \n \u0633\u0628 \u0633\u06D2 \u0622\u062E\u0631 \n\n 74/99",
            "Az-Zahir", "The Manifest One \n \u0638\u0627\u06C1\u0631 \n\n 75/99",
            "Al-Batin", "The Hidden One \n \u067E\u0648\u0634\u06CC\u062F\u06C1 \n\n 76/99",
            "Al-Wali", "The Protecting Friend \n \u0645\u0627\u0644\u06A9 \n\n 77/99",
            "Al-Muta'ali", "The Supreme One \n \u0628\u0644\u0646\u062F \u0635\u0641\u062A\u0648\u06BA \u0648\u0627\u0644\u0627 \n\n 78/99",
            "Al-Barr", "The Doer of Good \n \u0627\u062D\u0633\u0627\u0646 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 79/99",
            "At-Tawwaab", "The Guide to Repentance \n \u062A\u0648\u0628\u06C1 \u0642\u0628\u0648\u0644 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 80/99",
            "Al-Muntaqim", "The Avenger \n \u0628\u062F\u0644\u06C1 \u0644\u06CC\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 81/99",
            "Al-Afuww", "The Forgiver \n \u0645\u0639\u0627\u0641 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 82/99",
            "Ar-Ra'uf", "The Clement \n \u0646\u0631\u0645\u06CC \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 83/99",
            "Malik al-Mulk", "The Owner of All \n \u0628\u0627\u062F\u0634\u0627\u06C1\u06CC \u06A9\u0627 \u0645\u0627\u0644\u06A9 \n\n 84/99",
            "Dhu al Jalal wa al Ikram", "The Lord of Majesty and Bounty \n \u062C\u0644\u0627\u0644 \u0648\u0627\u0644\u0627 \u0627\u0648\u0631\u0627\u0646\u0639\u0627\u0645 \u0648\u0627\u0644\u0627 \n\n 85/99",
            "Al-Muqsit", "The Equitable One \n \u0627\u0646\u0635\u0627\u0641 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 86/99",
            "Al-Jami", "The Gatherer \n \u0627\u06A9\u06BE\u0679\u0627 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 87/99",
            "Al-Ghani", "The Rich One \n \u0628\u06D2 \u067E\u0631\u0648\u0627 \n\n 88/99",
            "Al-Mughni", "The Enricher \n \u0628\u06D2 \u067E\u0631\u0648\u0627 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 89/99",
            "Al-Mani'", "The Preventer of Harm \n \u0631\u0648\u06A9\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 90/99",
            "Ad-Darr", "The Creator of The Harmful \n \u0646\u0642\u0635\u0627\u0646 \u067E\u06C1\u0646\u0686\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 91/99",
            "An-Nafi", "The Creator of Good \n \u0646\u0641\u0639 \u067E\u06C1\u0646\u0686\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 92/99",
            "An-Nur", "The Light \n \u0631\u0648\u0634\u0646 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 93/99",
            "Al-Hadi", "The Guide \n \u06C1\u062F\u0627\u06CC\u062A \u062F\u06CC\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 94/99",
            "Al-Badi", "The Originator \n \u0646\u0626\u06CC \u0637\u0631\u062D \u067E\u06CC\u062F\u0627 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 95/99",
            "Al-Baaqi", "The Everlasting One \n \u067E\u0627\u0642\u06CC \u0631\u06C1\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 96/99",
            "Al-Waarith", "The Inheritor of All \n \u0633\u0628 \u06A9\u0627 \u0648\u0627\u0631\u062B \n\n 97/99",
            "Ar-Rashid", "The Righteous Teacher \n \u0646\u06CC\u06A9 \u0631\u0627\u06C1 \u0628\u062A\u0627\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 98/99",
            "As-Sabur", "The Patient One \n \u0635\u0628\u0631 \u06A9\u0631\u0646\u06D2 \u0648\u0627\u0644\u0627 \n\n 99/99"
    };

    /**
     * Reset to 0 by onCompletion, so a full run through the track always leaves it at the start.
     */
    public int nameIndex = 0;
    /**
     * The one player for the activity. onCompletion sets it to null after releasing it, and
     * onBackPressed, onPause and onDestroy each create a fresh player from R.raw.audio when they
     * find null, so none of them dereferences a null field.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Built in onCreate and posted to handler. The same object is passed to PlayButtonListener, so
     * the button code and the scheduled task refer to one PostedTask instance.
     */
    public PostedTask updateRunnable;
    /**
     * Created in onCreate on the main thread, so it is bound to the main looper and anything it
     * runs may touch views.
     */
    public Handler handler;
    public ImageView playButton;
    /**
     * Starts true because MediaPlayer.create returns a prepared player that has not been started.
     * onCompletion and onResume are the places in this class that set it back to true, each time
     * together with the play icon.
     */
    public boolean isPaused = true; // to track the state of play/pause

    // position of each name in the audio track
    public final int[] timestamps = new int[100];
    /**
     * Not read or written elsewhere in this class.
     */
    public int counter = 0;

    public ImageView nextButton,previousButton;

    /**
     * Whichever branch runs, a player is stopped before the activity finishes. stop() is a legal
     * call on a prepared, started or paused MediaPlayer.
     */
    @Override
    public final void onBackPressed() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            finish();
        } else {
            // With the field null, a fresh player is created here only so that stop() has a
            // target. That player is never released in this method.
            this.mediaPlayer = MediaPlayer.create(this, R.raw.audio);
            this.mediaPlayer.stop();
            finish();
        }
        // Runs after finish() has already been requested, so the default back handling acts on an
        // activity that is already finishing.
        super.onBackPressed();
    }


    /**
     * Called by MediaPlayer once the track plays to its end, because onCreate registered this
     * activity as the completion listener.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            // release() frees the player's native resources. Nulling the field afterwards marks it
            // unusable, which is why the other callbacks create a new player when they see null.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // The icon, flag and counters go back together, so the screen shows a stopped player ready
        // to start again from the first name.
        this.playButton.setImageResource(R.drawable.ic_play);
        this.isPaused = true;
        this.playPosition = 0;
        this.nameIndex = 0;
        // Shows "0/99", meaning no name has been reached yet; the entries in nameEntries count
        // from "1/99".
        this.totalNamesText.setText("0/99");
    }

    /**
     * Reset to 0 together with nameIndex in onCompletion, so a finished track starts over from the
     * beginning.
     */
    public int playPosition = 0;
    public TextView nameText,meaningText,timeText;
    public TextView totalNamesText;
    public ImageView backButton;
    public ImageView  pictureView;

    /**
     * The order matters: setContentView must come before any findViewById, the player must exist
     * before the completion listener is set on it, and the periodic task is posted before the
     * timestamp table is filled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflates the layout that every findViewById call below depends on. Without it, each
        // lookup would return null.
        setContentView(R.layout.activity_play_allah_names);
        // Inherited ad call, made with this activity as its argument, before the views are wired.
        maybeShowInterstitial(PlayAllahNamesActivity.this);

        // FLAG_KEEP_SCREEN_ON keeps the display awake while the names play, even without touch
        // input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.playButton = findViewById(R.id.play);
        // getSupportActionBar() is dereferenced directly, so the activity's theme has to supply an
        // action bar here or this line throws.
        getSupportActionBar().hide();

        showHighBanner(PlayAllahNamesActivity.this);
        // Uses the application context instead of the activity, so the database helper does not
        // hold on to this screen. The 0 is passed through as given.
        LocalDatabase ldb=new LocalDatabase(getApplicationContext(), 0);
        itemList=ldb.getAllNames();

        // MediaPlayer.create returns a player that is already prepared, so it can be started
        // without calling prepare() first.
        this.mediaPlayer = MediaPlayer.create(this, R.raw.audio);
        this.mediaPlayer.getCurrentPosition();

        this.pictureView = findViewById(R.id.picture);
        this.backButton = findViewById(R.id.ivback);
        this.nameText = findViewById(R.id.Name);
        this.meaningText = findViewById(R.id.Meaning);
        this.timeText = findViewById(R.id.time);
        // The time text is hidden from the start; nothing in this class makes it visible again.
        this.timeText.setVisibility(View.GONE);
        this.totalNamesText = findViewById(R.id.totlnames);
        this.nextButton = findViewById(R.id.nxtname);
        this.previousButton = findViewById(R.id.prvname);
        this.gifView = findViewById(R.id.gifImageView);
        // Without this registration, onCompletion would never run and the UI reset it performs
        // would not happen at the end of the track.
        this.mediaPlayer.setOnCompletionListener(this);
        // The no-argument constructor binds to the current thread's looper, here the main thread,
        // because onCreate runs there.
        this.handler = new Handler();
        // The 14 is a code handed to PostedTask together with this activity, in the same style as
        // the listener codes below.
        this.updateRunnable = new PostedTask(this,14);
        // A delay of 0 still queues the task on the main looper, so it first runs after onCreate
        // returns. By then the timestamp table and the initial texts below are already set.
        this.handler.postDelayed(this.updateRunnable, 0L);

        this.playButton.setOnClickListener(new PlayerControlListener(this,3));
        // PlayButtonListener receives this activity, the code 2 and the already posted
        // updateRunnable, so tapping play acts on the same task the handler is running.
        this.playButton.setOnClickListener(new PlayButtonListener(this, 2, updateRunnable));


        // DiskCacheStrategy.ALL keeps both the decoded source and the transformed result on disk,
        // so reopening the screen can load the GIF background without decoding the resource again.
        // Loading through the application context ties the request to the app's lifetime, not to
        // this activity.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.galaxyyyy).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.gifView);

        // The back arrow, next and previous buttons each share PlayerControlListener and are told
        // apart only by the codes 0, 1 and 2.
        this.backButton.setOnClickListener(new PlayerControlListener(this,0));


        // The table has 100 slots for 99 names. Slot 0 holds 0, the start of the track, and the
        // values rise with the index up to 159030 in slot 99. The widest gap is the first one:
        // 11040 between slot 0 and slot 1.
        this.timestamps[0] = 0;
        this.timestamps[1] = 11040;
        this.timestamps[2] = 13040;
        this.timestamps[3] = 14200;
        this.timestamps[4] = 16170;
        this.timestamps[5] = 18000;
        this.timestamps[6] = 19250;
        this.timestamps[7] = 20900;
        this.timestamps[8] = 22150;
        this.timestamps[9] = 24090;
        this.timestamps[10] = 25020;
        this.timestamps[11] = 28000;
        this.timestamps[12] = 29200;
        this.timestamps[13] = 31150;
        this.timestamps[14] = 33050;
        this.timestamps[15] = 34900;
        this.timestamps[16] = 36220;
        this.timestamps[17] = 38050;
        this.timestamps[18] = 39200;
        this.timestamps[19] = 41150;
        this.timestamps[20] = 43090;
        this.timestamps[21] = 44190;
        this.timestamps[22] = 46200;
        this.timestamps[23] = 48000;
        this.timestamps[24] = 50000;
        this.timestamps[25] = 51000;
        this.timestamps[26] = 52000;
        this.timestamps[27] = 54000;

        this.timestamps[28] = 55140;
        this.timestamps[29] = 56550;
        this.timestamps[30] = 57670;

        this.timestamps[31] = 59100;
        this.timestamps[32] = 60740;
        this.timestamps[33] = 61900;
        this.timestamps[34] = 63100;
        this.timestamps[35] = 64100;
        this.timestamps[36] = 65100;
        this.timestamps[37] = 67000;
        this.timestamps[38] = 68130;
        this.timestamps[39] = 70000;
        this.timestamps[40] = 71010;
        this.timestamps[41] = 72130;
        this.timestamps[42] = 73150;
        this.timestamps[43] = 75040;
        this.timestamps[44] = 76200;
        this.timestamps[45] = 78090;
        this.timestamps[46] = 79170;
        this.timestamps[47] = 81060;
        this.timestamps[48] = 82100;
        this.timestamps[49] = 83200;
        this.timestamps[50] = 84350;
        this.timestamps[51] = 87040;
        this.timestamps[52] = 88050;
        this.timestamps[53] = 89150;
        this.timestamps[54] = 91000;
        this.timestamps[55] = 92140;
        this.timestamps[56] = 93280;
        this.timestamps[57] = 95000;
        this.timestamps[58] = 96100;
        this.timestamps[59] = 97220;
        this.timestamps[60] = 98250;
        this.timestamps[61] = 99040;
        this.timestamps[62] = 100500;
        this.timestamps[63] = 101170;
        this.timestamps[63] = 102160;
        this.timestamps[64] = 104040;
        this.timestamps[65] = 105240;
        this.timestamps[66] = 107140;
        this.timestamps[67] = 109030;
        this.timestamps[68] = 110150;
        this.timestamps[69] = 111240;
        this.timestamps[70] = 113130;
        this.timestamps[71] = 115000;
        this.timestamps[72] = 116060;
        this.timestamps[73] = 117100;
        this.timestamps[74] = 118270;
        this.timestamps[75] = 120160;
        this.timestamps[76] = 121960;
        this.timestamps[77] = 123160;
        this.timestamps[78] = 124120;
        this.timestamps[79] = 125020;
        this.timestamps[80] = 127130;
        this.timestamps[81] = 129000;
        this.timestamps[82] = 130140;
        this.timestamps[83] = 131500;
        this.timestamps[84] = 133240;
        this.timestamps[85] = 137210;
        this.timestamps[86] = 138110;
        this.timestamps[87] = 140100;
        this.timestamps[88] = 141910;
        this.timestamps[89] = 143010;
        this.timestamps[90] = 144810;
        this.timestamps[91] = 149010;
        this.timestamps[92] = 150330;
        this.timestamps[93] = 151220;
        this.timestamps[94] = 153120;
        this.timestamps[95] = 154580;
        this.timestamps[96] = 156000;
        this.timestamps[97] = 157608;
        this.timestamps[98] = 158908;
        // Last slot of the table. With 100 slots, indices 0 to 99 are the only valid ones, and
        // reading timestamps[100] would throw ArrayIndexOutOfBoundsException.
        this.timestamps[99] = 159030;


        // setTextSize(float) uses scaled pixels, so the 20 and 16 grow or shrink with the user's
        // font-size setting.
        this.nameText.setTextSize(20.0f);
        this.meaningText.setTextSize(16.0f);
        // Shows the first pair of nameEntries before playback starts, but without the
        // Arabic-script line and the "1/99" counter that the stored meaning string includes.
        this.nameText.setText("Allah");
        this.meaningText.setText("The Greatest Name");


        // Code 1 for next and code 2 for previous. The int alone tells PlayerControlListener which
        // button it serves.
        this.nextButton.setOnClickListener(new PlayerControlListener(this,1));

        this.previousButton.setOnClickListener(new PlayerControlListener(this,2));

    }

    /**
     * Public so that helper objects holding this activity can see that it is being torn down. It
     * is set at the start of onDestroy, before the player is released.
     */
    public boolean isDestroyed = false;
    /**
     * Tears down the player in every case: a null field gets a fresh player first, so isPlaying()
     * and release() always have a target.
     */
    @Override
    public final void onDestroy() {
        this.isDestroyed = true;
        if (this.mediaPlayer == null) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.audio);
        }
        // pause() before stop() applies only when the player is playing. Both are legal from the
        // Started state, and stop() leaves it in Stopped, ready for release.
        if (this.mediaPlayer.isPlaying()) {
            System.out.println("SUCCESSFull");
            this.mediaPlayer.pause();
            this.mediaPlayer.stop();
        }
        // Runs whether or not the player was playing, freeing the native player. The field still
        // points at the released object afterwards.
        this.mediaPlayer.release();
        System.out.println("SUCCESS");
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        // Audio must not keep running once the screen leaves the foreground. When the field is
        // null, a player is created first so that the check below has a target. Only a playing
        // player is paused: pause() on one that is prepared or stopped puts it in the Error state.
        super.onPause();
        Log.e("Pause", "Pause");
        if (this.mediaPlayer == null) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.audio);
        }
        // A player created just above from a null field is prepared but not started, so
        // isPlaying() returns false for it and this pause branch is skipped.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }

    }

    /**
     * Playback does not start again on its own when the screen comes back. A player that was
     * playing has already been paused in onPause, and this method brings the flag and icon in line
     * with that, so the user has to tap play to continue.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("Resume", "resume");
        // isPaused false means playback was running before the screen left the foreground. Calling
        // pause() on a player that onPause already paused is allowed: Paused stays Paused. The
        // null check covers the state right after onCompletion released the player.
        if (!this.isPaused && this.mediaPlayer != null) {
            this.mediaPlayer.pause();
            this.playButton.setImageResource(R.drawable.ic_play);
            this.isPaused = true;
        }
    }

}

/*
 * Shows one entry from a list of names with its meaning, picture and favourite state, and lets the
 * user step through the list, speak the meaning aloud and toggle the favourite flag. onCreate
 * picks the list from the "category" intent extra, either all names or only favourites. It then
 * finds the entry whose name equals the "name" extra and draws it. The int currentIndex is the
 * shared cursor into playList: the previous and next handlers move it one step with no
 * wrap-around, and the speak and favourite handlers act on the entry it points at. Each move, and
 * onPause, stops and shuts down any existing TextToSpeech engine and builds a fresh one set to
 * English.
 */
package com.example.myallahnames;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.BaseAdActivity;
import app.callbacks.ImageViewTarget;

import app.db.LocalDatabase;

import model.NameItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.as.allah.names.asmaul.husna.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Navigation exists in two forms with the same steps: the click listeners set on the nxtname and
 * prvname images in onCreate, and the public nextPlayListener and previousPlayListener methods, so
 * a change to one should be mirrored in the other.
 */
public class DetailActivity extends BaseAdActivity {

    /**
     * Which list to browse, from the intent: "detail" means all names, "fav" means favourites, and
     * any other value keeps the full list loaded first.
     */
    public String category;
    public TextToSpeech textToSpeech;
    public ImageView backButton;
    public TextView nameDetailText;
    /**
     * Despite its name, this shows the favourite state: ic_liked when the entry on screen is a
     * favourite, ic_disliked otherwise.
     */
    public ImageView playPauseButton;
    public ImageView nextNameImage;
    public ImageView prevNameImage;
    public ImageView pictureView;
    public ImageView speakButton;
    public ImageView gifImageView ;
    /**
     * Name of the entry to open first, matched exactly against NameItem.name.
     */
    public String targetName;
    /**
     * Position in playList of the entry on screen; read by the speak button and the favourite
     * toggle, moved by the navigation handlers, which keep it between 0 and size minus 1.
     */
    public int currentIndex=0;
    /**
     * Loaded only in onCreate and never reassigned, so favourites toggled here do not add or
     * remove entries while the screen is open.
     */
    public ArrayList<NameItem> playList  ;



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        playPauseButton = findViewById(R.id.ivpauseplay);
        ImageView nextButton = findViewById(R.id.ivnext);
        ImageView prevButton = findViewById(R.id.ivprev);


         nextNameImage = findViewById(R.id.nxtname);
          prevNameImage = findViewById(R.id.prvname);
            pictureView = findViewById(R.id.picture);
             speakButton = findViewById(R.id.ivspeak);
         nameDetailText = findViewById(R.id.namedetail);
            TextView nameMeanText = findViewById(R.id.namemean);
            backButton = findViewById(R.id.ivback);
           gifImageView = findViewById(R.id.gifImageView);

        getSupportActionBar().hide();

        showHighBanner(this);
        maybeShowInterstitial(this);


        // Loaded before the extras are read, so playList is set even when category matches neither
        // branch below.
        playList = new LocalDatabase(current, 0).getAllNames();


        Intent intent = getIntent();
        category = intent.getStringExtra("category");

         targetName = intent.getStringExtra("name");

        if (category.equals("detail"))
        {
            playList = new LocalDatabase(current, 0).getAllNames();
        }
        else if(category.equals("fav"))
        {
            playList = new LocalDatabase(current, 0).getFavourites();
        }





        // Animated background, cached on disk with every strategy.
        Glide.with(getApplicationContext())
                .asGif()
                .load(R.drawable.galaxyyyy)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(gifImageView);



        // Scans the whole list with no early exit, so if two entries share the target name the
        // later one wins; if none matches, currentIndex stays 0 and nothing is drawn from here.
        for (int j = 0; j < playList.size(); j++) {

            if (playList.get(j) != null) {
                if(playList.get(j).name.equals(targetName))
                {
                    currentIndex = j;

                    nameDetailText.setText(playList.get(j).meaning);

                    if (currentIndex < playList.size()) {
                        if (new LocalDatabase(current, 0).isFavourite(playList.get(j).id)) {
                            playPauseButton.setImageResource(R.drawable.ic_liked);
                        }else {
                            playPauseButton.setImageResource(R.drawable.ic_disliked);
                        }
                    }

                    if(playList!=null) {
                        System.out.println("aserjjjjjjjjjjjj" + j + "positionnnnnn" +playList.size());

                        RequestBuilder requestBuilder = Glide.with(getApplicationContext())
                                .asBitmap()
                                .load("file:///android_asset/" + playList.get(j).assetPath);
                        requestBuilder.into(new ImageViewTarget(this, 1));

                    } else {
                        playList = new ArrayList<NameItem>();
                    }
                   String pictureViewName = playList.get(j).name;
                    System.out.println("aserjjjjjjjj" +pictureViewName);
                }
            }
        }


        // Listener form of previousPlayListener, with the same steps.
        prevNameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speech of the old entry is cut off and the engine replaced on every move; the
                // new engine sets English only once its init callback reports no error.
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                    textToSpeech = new TextToSpeech(getApplicationContext(),
                            new TextToSpeech.OnInitListener() {
                                @Override
                                public void onInit(int i) {
                                    // if No error is found then only it will run
                                    if (i != TextToSpeech.ERROR) {
                                        // To Choose language of speech
                                        textToSpeech.setLanguage(Locale.ENGLISH);
                                    }
                                }
                            });
                }
                // Clamps at the first entry: from index 0 a press leaves it at 0 and redraws the
                // same entry.
                if (currentIndex > 0) {
                    currentIndex -= 1;
                }

                // With a non-empty list this always holds after the clamp; with an empty list, 0 <
                // 0 fails and nothing is redrawn.
                if (currentIndex < playList.size()) {

                    RequestBuilder requestBuilder = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load("file:///android_asset/" + playList.get(currentIndex).assetPath);
                    requestBuilder.into(new ImageViewTarget(DetailActivity.this, 2));

                    // The favourite icon is read again from the database on every move, so a
                    // toggle made on an earlier entry shows when the user returns to it.
                    if (new LocalDatabase(current, 0).isFavourite(playList.get(currentIndex).id)) {
                        playPauseButton.setImageResource(R.drawable.ic_liked);
                    }else {
                        playPauseButton.setImageResource(R.drawable.ic_disliked);
                    }

                }

                if (currentIndex < playList.size()) {
                    nameDetailText.setText(playList.get(currentIndex).meaning);
                }
            }
        });

        // Listener form of nextPlayListener, with the same steps.
        nextNameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                    textToSpeech = new TextToSpeech(getApplicationContext(),
                            new TextToSpeech.OnInitListener() {
                                @Override
                                public void onInit(int i) {
                                    // if No error is found then only it will run
                                    if (i != TextToSpeech.ERROR) {
                                        // To Choose language of speech
                                        textToSpeech.setLanguage(Locale.ENGLISH);
                                    }
                                }
                            });
                }
                // Clamps at the last entry: with 99 entries and index 98, 98 < 98 is false, so the
                // index stays 98.
                if (currentIndex < playList.size() - 1) {
                    currentIndex += 1;

                }

                if (currentIndex < playList.size()) {

                    RequestBuilder requestBuilder = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load("file:///android_asset/" + playList.get(currentIndex).assetPath);
                    requestBuilder.into(new ImageViewTarget(DetailActivity.this, 0));


                    if (new LocalDatabase(current, 0).isFavourite(playList.get(currentIndex).id)) {
                        playPauseButton.setImageResource(R.drawable.ic_liked);
                    }else {
                        playPauseButton.setImageResource(R.drawable.ic_disliked);
                    }
                }
                if (currentIndex < playList.size()) {
                    nameDetailText.setText(playList.get(currentIndex).meaning);
                }
            }
        });


        // First engine, created after the navigation listeners are set; the speak button calls it
        // directly, relying on the field being non-null.
        textToSpeech = new TextToSpeech(getApplicationContext(),new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // if No error is found then only it will run
                if (i != TextToSpeech.ERROR) {
                    // To Choose language of speech
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
            }
        });
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From API 21 the four-argument speak is used with no params bundle and no
                // utterance id; older versions use the three-argument form. QUEUE_FLUSH drops
                // anything still playing, so only the current meaning is heard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    textToSpeech.speak(playList.get(currentIndex).meaning, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                else {
                    textToSpeech.speak(playList.get(currentIndex).meaning, TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Toggles the favourite flag of the name on screen, at currentIndex.
     */
    public void pausePlayListener(View view)
    {
        // The database keeps the flag as the strings "true" and "false"; the icon and toast follow
        // the new state, so the screen matches the database without a reload.
        if (new LocalDatabase(current, 0).isFavourite(playList.get(currentIndex).id)) {
            new LocalDatabase(current, 0).updateFavourite(playList.get(currentIndex).id, "false");
            Toast.makeText(current, "Removed from Favourite", Toast.LENGTH_SHORT).show();
            playPauseButton.setImageDrawable(current.getResources().getDrawable(R.drawable.ic_disliked));

        }else {
            new LocalDatabase(current, 0).updateFavourite(playList.get(currentIndex).id, "true");
            playPauseButton.setImageDrawable(current.getResources().getDrawable(R.drawable.ic_liked));
            Toast.makeText(current, "Added to Favourite", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public final void onPause() {
        super.onPause();

        // The engine is shut down, not only stopped, while the screen is hidden, and a new one is
        // made at once so textToSpeech is still set for the speak button after the user returns.
        if (textToSpeech != null)
        {
                    textToSpeech.stop();
                    textToSpeech.shutdown();

                    textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int i) {
                            // if No error is found then only it will run
                            if (i != TextToSpeech.ERROR) {
                                // To Choose language of speech
                                textToSpeech.setLanguage(Locale.ENGLISH);
                            }
                        }
                    });

        }

    }
    /**
     * The engine that onPause made for the next visit is shut down when the screen goes.
     */
    @Override
    public final void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }


    /**
     * Same steps as the prvname click listener in onCreate, including the value 2 passed to
     * ImageViewTarget; the View argument is not used.
     */
    public void previousPlayListener(View view) {

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = new TextToSpeech(getApplicationContext(),
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int i) {
                            // if No error is found then only it will run
                            if (i != TextToSpeech.ERROR) {
                                // To Choose language of speech
                                textToSpeech.setLanguage(Locale.ENGLISH);
                            }
                        }
                    });
        }
        if (currentIndex > 0) {
            currentIndex -= 1;
        }

        if (currentIndex < playList.size()) {

            RequestBuilder requestBuilder = Glide.with(getApplicationContext())
                    .asBitmap()
                    .load("file:///android_asset/" +  playList.get(currentIndex).assetPath);
            requestBuilder.into(new ImageViewTarget(DetailActivity.this, 2));

            if (new LocalDatabase(current, 0).isFavourite(playList.get(currentIndex).id)) {
                playPauseButton.setImageResource(R.drawable.ic_liked);
            }else {
                playPauseButton.setImageResource(R.drawable.ic_disliked);
            }


        }
        if (currentIndex < playList.size()) {
            nameDetailText.setText(playList.get(currentIndex).meaning);
        }
    }


    /**
     * Same steps as the nxtname click listener, passing 0 to ImageViewTarget; at the last entry
     * the index does not move, but the speech engine is still replaced and the entry redrawn.
     */
    public void nextPlayListener(View view) {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = new TextToSpeech(getApplicationContext(),
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int i) {
                            // if No error is found then only it will run
                            if (i != TextToSpeech.ERROR) {
                                // To Choose language of speech
                                textToSpeech.setLanguage(Locale.ENGLISH);
                            }
                        }
                    });
        }
        if (currentIndex < playList.size() - 1) {
            currentIndex += 1;
        }

        if (currentIndex < playList.size()) {

            RequestBuilder requestBuilder = Glide.with(getApplicationContext())
                    .asBitmap()
                    .load("file:///android_asset/" +  playList.get(currentIndex).assetPath);
            requestBuilder.into(new ImageViewTarget(DetailActivity.this, 0));

            if (new LocalDatabase(current, 0).isFavourite(playList.get(currentIndex).id)) {
                playPauseButton.setImageResource(R.drawable.ic_liked);
            }else {
                playPauseButton.setImageResource(R.drawable.ic_disliked);
            }
        }
        // The meaning text is set after the picture request is queued, and Glide loads
        // asynchronously, so the new text may appear before the new picture.
        if (currentIndex < playList.size()) {
            nameDetailText.setText(playList.get(currentIndex).meaning);
        }
    }
    }

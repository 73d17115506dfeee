/*
 * Lets the user pick one of two characters for either a call screen or a message screen, as set by
 * the "type" extra, while background music plays through the app's helper MediaPlayer at the
 * stored music volume. Each card opens CallActivity for "call" or MessagesActivity for "message"
 * and passes "darling" or "valentine" as the character. The boolean flag marks that a card tap or
 * a back press has already stopped the music, so onPause stops it only when the screen is left
 * some other way.
 */
package com.welrotra.pchickengame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.welrotra.pchickengame.helper.Ads;
import com.welrotra.pchickengame.helper.MediaPlayer;

public class CharacterActivity extends AppCompatActivity {

    private ImageView backImg, char1Img, char2Img;
    private CardView darlingCard, valentineCard;
    private String type;
    private MediaPlayer mediaPlayer;
    /**
     * Becomes true once a card tap or a back press has stopped the music.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character);

        type = getIntent().getStringExtra("type");

        initView();
        playMusic();
        Ads.showBannerAd(this, findViewById(R.id.ad_layout));

        // Only "call" and "message" change the icons; any other type keeps the layout's images,
        // and tapping a card then opens nothing.
        if (type.equals("call")) {
            char1Img.setImageResource(R.drawable.icon_call);
            char2Img.setImageResource(R.drawable.icon_call);
        }
        if (type.equals("message")) {
            char1Img.setImageResource(R.drawable.icon_message);
            char2Img.setImageResource(R.drawable.icon_message);
        }

        setClickListener();
    }

    private void playMusic() {
        SharedPreferences shPre = getSharedPreferences("MediaPlayer", MODE_PRIVATE);
        // Read from the same "MediaPlayer" preferences that CallActivity uses for sound volume; 0
        // when never saved.
        int msVol = shPre.getInt("musicVol",0);

        // This is the helper class imported from the app's helper package, not
        // android.media.MediaPlayer.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.init(this);
        mediaPlayer.setStreamVolume(msVol);
    }

    private void setClickListener() {
        backImg.setOnClickListener(view -> onBackPressed());

        darlingCard.setOnClickListener(view -> {
            // Set before stopping, so the onPause that follows the launch does not stop the music
            // again.
            flag = true;
            mediaPlayer.stopMediaPlayer();
            if (type.equals("call")) {
                startActivity(new Intent(this, CallActivity.class).putExtra("character", "darling"));
            }
            if (type.equals("message")) {
                startActivity(new Intent(this, MessagesActivity.class).putExtra("character", "darling"));
            }
        });

        valentineCard.setOnClickListener(view -> {
            flag = true;
            mediaPlayer.stopMediaPlayer();
            if (type.equals("call")) {
                startActivity(new Intent(this, CallActivity.class).putExtra("character", "valentine"));
            }
            if (type.equals("message")) {
                startActivity(new Intent(this, MessagesActivity.class).putExtra("character", "valentine"));
            }
        });

    }

    private void initView() {
        backImg = findViewById(R.id.back_img);
        char1Img = findViewById(R.id.char1_img);
        char2Img = findViewById(R.id.char2_img);
        darlingCard = findViewById(R.id.darling_card);
        valentineCard = findViewById(R.id.valentine_card);
    }

    @Override
    protected void onPause() {

        Log.d("char==","paused");
        // Stops the music when the screen is left without a card tap or back press, for example
        // when the user goes home.
        if(!flag){
            mediaPlayer.stopMediaPlayer();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d("char==","resume");
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Log.d("char==","back");
        // Marks the music as stopped, so the onPause after finishing skips a second stop.
        flag = true;
        mediaPlayer.stopMediaPlayer();
        super.onBackPressed();
    }

}

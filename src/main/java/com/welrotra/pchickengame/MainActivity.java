package com.welrotra.pchickengame;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.welrotra.pchickengame.helper.Ads;
import com.welrotra.pchickengame.helper.MediaPlayer;

/**
 * Main menu: calls and messages open the character screen with their type, games opens the games
 * menu and settings opens the volume dialog.
 */
public class MainActivity extends AppCompatActivity {

    private CardView callsCard, messagesCard, gamesCard, settingsCard;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The interstitial shown when a call or a game ends is loaded here.
        Ads.createInterstitialAd(this);

        initView();
        setClickListener();
    }

    private void setClickListener() {
        callsCard.setOnClickListener(view -> startActivity(new Intent(this, CharacterActivity.class).putExtra("type", "call")));
        messagesCard.setOnClickListener(view -> startActivity(new Intent(this, CharacterActivity.class).putExtra("type", "message")));
        gamesCard.setOnClickListener(view -> startActivity(new Intent(this, GamesActivity.class)));
        settingsCard.setOnClickListener(view -> showSettings());
    }

    /**
     * The bars show the saved volumes and save each change under "musicVol" and "soundVol", which
     * the character, call and game screens read.
     */
    private void showSettings() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_settings);

        SeekBar seekBarMusic = dialog.findViewById(R.id.seekBar_music);
        SeekBar seekBarSound = dialog.findViewById(R.id.seekBar_sound);
        SharedPreferences shPre = getSharedPreferences("MediaPlayer", MODE_PRIVATE);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.init(this);
        mediaPlayer.setStreamMusic(seekBarMusic, shPre.getInt("musicVol", 0));
        mediaPlayer.setStreamMusic(seekBarSound, shPre.getInt("soundVol", 0));

        saveOnChange(seekBarMusic, "musicVol");
        saveOnChange(seekBarSound, "soundVol");

        dialog.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void saveOnChange(SeekBar seekBar, String key) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getSharedPreferences("MediaPlayer", MODE_PRIVATE).edit().putInt(key, progress).apply();
                // Only the music bar changes the music stream's volume at once.
                if (key.equals("musicVol")) {
                    mediaPlayer.setStreamVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initView() {
        callsCard = findViewById(R.id.calls_main);
        messagesCard = findViewById(R.id.messages_main);
        gamesCard = findViewById(R.id.games_main);
        settingsCard = findViewById(R.id.settings_main);
    }

}

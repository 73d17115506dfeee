/*
 * Simulates an incoming voice call from one of two characters, chosen by the "character" extra. A
 * looping ringtone plays until the answer button swaps it for that character's looping recording
 * and starts a call timer. The int flag records which of the three looping players is current, so
 * onPause stops that one and onResume rebuilds every player through createRingtone and restarts
 * the same one. Declining, ending or pressing back all go through startMainIntent, which sets
 * isExit, stops the current sound, may show a ready interstitial ad and restarts MainActivity in a
 * cleared task.
 */
package com.welrotra.pchickengame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrotra.pchickengame.helper.Ads;

public class CallActivity extends AppCompatActivity {

    private ShapeableImageView profileImg;
    private ImageView answerCall, declineCall, endCall;
    private RelativeLayout lytAnswerCall;
    private LinearLayout lytBottom;
    private LinearLayout addCall, holdCall, bluetooth, speaker, muteCall, keypad;
    private TextView callStatus;
    private Chronometer callTimer;
    private MediaPlayer callTune, darlingAnswer, valentineAnswer, endCallTone;
    private String character;
    private int soundVol;
    /**
     * Stays -1 until the ringtone first starts; it decides which player the pause, resume and exit
     * paths stop or restart.
     */
    private int flag = -1; // call:0, darling: 1, valentine: 2
    /**
     * Set once an exit begins, so the onPause that follows the switch to MainActivity does not try
     * to stop the sound a second time.
     */
    private boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        character = getIntent().getStringExtra("character");

        // createRingtone must run before playRingtone, which calls isPlaying on callTune; initView
        // must run before setClickListener, which uses the views it finds.
        createRingtone();
        playRingtone();
        initView();
        setClickListener();

    }

    private void createRingtone() {
        // Frees any players left from an earlier pass, for example when onResume rebuilds them
        // after onPause. Each release sits in its own try, so a missing player does not skip the
        // others.
        resetAll();
        SharedPreferences shPre = getSharedPreferences("MediaPlayer", MODE_PRIVATE);
        // Read from the "MediaPlayer" preferences and defaulting to 0 when never saved, which
        // mutes the three looping players below; the end-call tone keeps its default volume.
        soundVol = shPre.getInt("soundVol",0);

        callTune = MediaPlayer.create(this, R.raw.ringtone);
        darlingAnswer = MediaPlayer.create(this, R.raw.call_1);
        valentineAnswer = MediaPlayer.create(this, R.raw.call_2);
        endCallTone = MediaPlayer.create(this, R.raw.end_call);

        // The ringtone and both answers repeat until stopped, while the end-call tone plays once.
        callTune.setLooping(true);
        darlingAnswer.setLooping(true);
        valentineAnswer.setLooping(true);

        callTune.setVolume(soundVol, soundVol);
        darlingAnswer.setVolume(soundVol, soundVol);
        valentineAnswer.setVolume(soundVol, soundVol);
    }

    private void resetAll() {
        try{
            callTune.stop();
            callTune.release();
            callTune = null;
        }catch (Exception e){
        }

        try{
            valentineAnswer.stop();
            valentineAnswer.release();
            valentineAnswer = null;
        }catch (Exception e){
        }
        try{
            darlingAnswer.stop();
            darlingAnswer.release();
            darlingAnswer = null;
        }catch (Exception e){
        }
        try{
            endCallTone.stop();
            endCallTone.release();
            endCallTone = null;
        }catch (Exception e){
        }

    }

    private void playRingtone() {
        // The guard keeps a repeat call during ringing from restarting the tune or changing flag.
        if (!callTune.isPlaying()) {
            callTune.start();
            flag = 0;
        }
    }

    private void playDarlingAns() {
        if (!darlingAnswer.isPlaying()) {
            flag = 1;
            darlingAnswer.start();
        }
    }

    private void playValentineAns() {
        if (!valentineAnswer.isPlaying()) {
            flag = 2;
            valentineAnswer.start();
        }
    }

    /**
     * Besides stopping, this releases callTune and sets it to null, so a later play needs
     * createRingtone first, as onResume does.
     */
    private void stopRingTone() {
        if (callTune.isPlaying()) {
            Log.d("stop==","ring");
            callTune.stop();
            callTune.release();
            callTune = null;
        }
    }

    /**
     * These release the player but keep the field set; createRingtone later replaces it with a new
     * player.
     */
    private void stopDarling() {
        if (darlingAnswer.isPlaying()) {
            Log.d("stop==","dar");
            darlingAnswer.stop();
            darlingAnswer.release();
        }
    }

    private void stopValentine() {
        if (valentineAnswer.isPlaying()) {
            Log.d("stop==","val");
            valentineAnswer.stop();
            valentineAnswer.release();
        }
    }

    private void initView() {
        profileImg = findViewById(R.id.ivUserPic);

        answerCall = findViewById(R.id.btn_accept);
        declineCall = findViewById(R.id.btn_decline);
        endCall = findViewById(R.id.end_call);

        lytAnswerCall = findViewById(R.id.lyt_answer);
        lytBottom = findViewById(R.id.lyt_bottom);

        addCall = findViewById(R.id.add_call);
        holdCall = findViewById(R.id.hold_call);
        bluetooth = findViewById(R.id.bluetooth);
        speaker = findViewById(R.id.speaker);
        muteCall = findViewById(R.id.mute_call);
        keypad = findViewById(R.id.keypad);

        callStatus = findViewById(R.id.call_status_txt);
        callTimer = findViewById(R.id.call_timer);
    }

    private void setClickListener() {
        answerCall.setOnClickListener(view -> {
            // Disabled after the first tap so the answer sound and the timer start only once;
            // "darling" plays darlingAnswer and any other value plays valentineAnswer.
            answerCall.setClickable(false);
            if (character.equals("darling")) {
                playDarlingAns();
            } else {
                playValentineAns();
            }
            lytAnswerCall.setVisibility(View.VISIBLE);
            lytBottom.setVisibility(View.GONE);

            callStatus.setText(R.string.ongoing_call);
            // Setting the base to the current elapsed time makes the chronometer count from 00:00.
            callTimer.setBase(SystemClock.elapsedRealtime());
            callTimer.start();
            stopRingTone();
        });

        // Declining leaves without the end-call tone.
        declineCall.setOnClickListener(view -> startMainIntent());

        endCall.setOnClickListener(view -> {
            callTimer.stop();
            // The tone starts before leaving; onDestroy lets it play to its end.
            endCallTone.start();
            startMainIntent();
        });

        // Any value other than "darling" shows the valentine picture.
        if (character.equals("darling")) {
            profileImg.setImageResource(R.drawable.char_darling);
        } else {
            profileImg.setImageResource(R.drawable.char_valentine);
        }

        // The bluetooth button opens this app's store page through a web intent, and falls back to
        // the market scheme when no activity can handle that.
        bluetooth.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
    }

    @Override
    protected void onPause() {
        Log.d("stop==","pause");
        // Skipped once exiting, because startMainIntent has already stopped the current sound.
        if (!isExit) {
            if(flag == 0){
                stopRingTone();
            }
            if(flag == 1){
                stopDarling();
            }
            if(flag == 2){
                stopValentine();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d("stop==","res");
        // Runs on every resume, including the first one after onCreate, because onPause may have
        // released the current player; flag then restarts whichever sound was playing.
        createRingtone();
        if(flag == 0){
            playRingtone();
        }
        if(flag == 1){
            playDarlingAns();
        }
        if(flag == 2){
            playValentineAns();
        }
        super.onResume();
    }

    private void startMainIntent() {
        isExit = true;
        if(flag == 0){
            stopRingTone();
        }
        if(flag == 1){
            stopDarling();
        }
        if(flag == 2){
            stopValentine();
        }

        // The ad shows only when the shared interstitial exists and reports ready; MainActivity
        // starts either way.
        if (Ads.interstitialAd != null && Ads.interstitialAd.isReady()) {
            Ads.interstitialAd.showAd();
        }
        // NEW_TASK with CLEAR_TASK discards this activity and every other one in the task, so back
        // from MainActivity does not return to the call.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onDestroy() {
        // A started end-call tone plays to its end and releases itself; resetAll frees the rest.
        if (endCallTone != null && endCallTone.isPlaying()) {
            endCallTone.setOnCompletionListener(MediaPlayer::release);
            // Clearing the field keeps resetAll from stopping the tone that is still playing.
            endCallTone = null;
        }
        resetAll();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // startMainIntent already launches MainActivity; the super call then finishes this
        // activity as usual.
        startMainIntent();
        super.onBackPressed();
    }

}

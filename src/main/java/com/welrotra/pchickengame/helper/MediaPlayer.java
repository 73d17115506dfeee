package com.welrotra.pchickengame.helper;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

public class MediaPlayer
{
    private AudioManager audioManager;

    /**
     * Must run before the other methods, or audioManager is null. The application context keeps
     * the Activity from being held.
     */
    public void init(Context context) {
        this.audioManager = (AudioManager)context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

    }



    public void setStreamMusic(SeekBar seekBarMusic, int currentVolume) {
        // Stream 3 is AudioManager.STREAM_MUSIC, so the bar's range is that stream's volume steps.
        seekBarMusic.setMax(this.audioManager.getStreamMaxVolume(3));
        seekBarMusic.setProgress(currentVolume);
    }

    public void setStreamVolume(int currentVolume) {
        // Flag 0 changes the volume without showing the system volume UI.
        this.audioManager.setStreamVolume(3, currentVolume, 0);
    }

    public void stopMediaPlayer() {
    }



}

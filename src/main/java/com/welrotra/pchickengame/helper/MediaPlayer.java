/*
 * Wraps the system AudioManager to show and set the music stream volume through a SeekBar. init
 * must run first, because the other methods use the manager it stores.
 */
package com.welrotra.pchickengame.helper;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

public class MediaPlayer
{
    private AudioManager audioManager;

    public void init(Context context) {
        // The service is taken from the application context, so the caller's context is not kept.
        this.audioManager = (AudioManager)context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

    }



    public void setStreamMusic(SeekBar seekBarMusic, int currentVolume) {
        // The bar's range is the music stream's volume steps.
        seekBarMusic.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarMusic.setProgress(currentVolume);
    }

    public void setStreamVolume(int currentVolume) {
        // Flags of 0 change the volume without showing the system volume panel or playing a sound.
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
    }

    public void stopMediaPlayer() {
    }



}

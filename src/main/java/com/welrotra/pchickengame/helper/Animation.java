/*
 * Static helpers that run animation resources on views. Two of them inflate the flip_in or
 * flip_out animator set and start it on any target object. The third plays the zoom_out view
 * animation on an image and then hides it.
 */
package com.welrotra.pchickengame.helper;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welrotra.pchickengame.R;

public class Animation {
    public static void flipInAnim(Context context, Object o) {
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_in);
        animatorSet.setTarget(o);
        animatorSet.start();
    }

    public static void flipOutAnim(Context context, Object o) {
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_out);
        animatorSet.setTarget(o);
        animatorSet.start();
    }

    public static void zoomOutAnim(Context context, ImageView imageView) {
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
        // After 1000 ms the animation is cleared and the view set to GONE, whether or not the
        // animation has ended; the Handler posts to the calling thread's looper.
        new Handler().postDelayed(() -> {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }, 1000);
    }
}

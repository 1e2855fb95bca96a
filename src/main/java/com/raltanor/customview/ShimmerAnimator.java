package com.raltanor.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

/**
 * Animator helper class which abstracts the mechanics of animating a {@link Shimmerable} view
 * into a reusable class.
 * 
 */
@SuppressWarnings("JavadocReference")
public class ShimmerAnimator {

    /**
     * Extra listener that is added to the animator when set.
     * 
     * @see android.animation.ObjectAnimator#addListener(android.animation.Animator.AnimatorListener)
     */
    private Animator.AnimatorListener endListener;

    /**
     * Animator instance that is modified and launched in the
     * {@link #animateShimmer} method.
     */
    private ObjectAnimator animator;

    /**
     * The number of times the reflection effect will appear on screen.
     */
    private int repeatCount = ValueAnimator.INFINITE;

    /**
     * The length of time in milliseconds that a reflection effect takes to
     * cross the entire width of the view.
     */
    private long duration = 1000L;

    /**
     * The delay before a reflection effect will happen on screen.
     */
    private long startDelay = 0L;

    /**
     * Direction of the reflection: 0 moves it left to right, 1 right to left.
     */
    private int direction = 0;

    /**
     * Initiates the shimmer animation over the given ShimmerView. The animation will only launch
     * if the view is not currently shimmering.
     *
     * @param view The view over which the animation will shine.
     */
    public <V extends View & Shimmerable> void animateShimmer(final V view) {
        // A second call while the animator is running does nothing.
        if (!isAnimating()) {
            // The width is read when this runs, so starting is deferred until the view has been
            // sized.
            final Runnable starter = new Runnable() {

                @SuppressLint("NewApi")
                @Override
                public void run() {
                    view.setShimmering(true);

                    float start = 0;
                    // ShimmerHelper doubles gradientX when translating, so the range 0..width
                    // sweeps the highlight fully across the view. Direction 1 reverses the sweep.
                    float end = view.getWidth();

                    if (direction == 1) {
                        start = view.getWidth();
                        end = 0;
                    }

                    // "gradientX" is resolved by reflection to setGradientX and getGradientX on
                    // the view.
                    animator = ObjectAnimator.ofFloat(view, "gradientX", start, end);
                    animator.setRepeatCount(repeatCount);
                    animator.setDuration(duration);
                    animator.setStartDelay(startDelay);
                    animator.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clearing shimmering and the animator lets a later animateShimmer
                            // call start again.
                            view.setShimmering(false);
                            // postInvalidateOnAnimation exists only from Jelly Bean on.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                view.postInvalidate();
                            } else {
                                view.postInvalidateOnAnimation();
                            }

                            animator = null;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                    });

                    if (endListener != null) {
                        animator.addListener(endListener);
                    }

                    animator.start();
                }
            };

            // Here isShimmering reflects whether the helper's gradient exists. If it doesn't, the
            // start waits for the setup callback, which fires on the first size change.
            if (!view.isShimmering()) {
                view.setAnimationSetupCallback(new ShimmerHelper.ShimmerSetupCallback() {
                    @Override
                    public void onAnimationSetup(View view) {
                        starter.run();
                    }
                });
            } else {
                starter.run();
            }
        }
    }

    /**
     * Returns a boolean value indicating if the view is in the
     * middle of animation.
     *
     * @return Returns {@code true} if the shimmer animator is currently
     *         animating its view. Returns {@code false} if it is not currently
     *         animating.
     */
    public boolean isAnimating() {
        // This returns false once onAnimationEnd has cleared the animator.
        return animator != null && animator.isRunning();
    }
}

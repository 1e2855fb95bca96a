package com.raltanor.customview;

/**
 * Any view that wishes to animate shimmering through {@link ShimmerAnimator}
 * must implement this interface.
 * 
 * @see ShimmerAnimator
 */
public interface Shimmerable {

    /**
     * Returns a boolean value describing the state of shimmering.
     * 
     * @return Returns whether the view implementing the shimmer effect is currently
     *         shimmering.
     */
    public boolean isShimmering();

    /**
     * Sets a callback listener for after the shimmer is set up.
     *
     * @param callback The callback to be notified on setup success
     */
    public void setAnimationSetupCallback(ShimmerHelper.ShimmerSetupCallback callback);

    /**
     * A call to specify whether the view implementing the shimmer effect
     * should be shimmering.
     * 
     * @param shimmering Set this to {@code true} if the View wishes to
     *            shimmering. Set this to {@code false} if the view does
     *            not wish to shimmering.
     */
    public void setShimmering(boolean shimmering);
}

package com.raltanor.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with a shimmer effect on its text.
 */
public class SpangleTextView extends Button implements Shimmerable {

    /**
     * Specific mechanics of this view are delegated to a {@link ShimmerHelper}
     * instance.
     */
    private ShimmerHelper shimmerHelper;

    /**
     * @see android.widget.TextView#TextView(Context, AttributeSet)
     */
    public SpangleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper gets the button's own Paint, so shader changes apply to how the text is
        // drawn.
        shimmerHelper = new ShimmerHelper(this, getPaint(), attrs);
        // The primary gradient color starts from the text color resolved from XML.
        shimmerHelper.setPrimaryColor(getCurrentTextColor());
    }

    /**
     * @see android.widget.TextView#TextView(Context, AttributeSet, int)
     */
    public SpangleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shimmerHelper = new ShimmerHelper(this, getPaint(), attrs);
        shimmerHelper.setPrimaryColor(getCurrentTextColor());
    }

    @Override
    public boolean isShimmering() {
        return shimmerHelper.isAnimating();
    }

    /**
     * Retrieves the current position of the reflection gradient.
     * 
     * @return Returns the current position of the reflection gradient.
     */
    public float getGradientX() {
        return shimmerHelper.getGradientX();
    }

    /**
     * Returns the primary color of this view's gradient.
     * 
     * @return Returns the AARRGGBB color value of this view's primary gradient
     *         color as an int.
     */
    public int getPrimaryColor() {
        return shimmerHelper.getPrimaryColor();
    }

    /**
     * Returns the reflection color of this view's gradient.
     * 
     * @return Returns the reflection color of this view's gradient as an
     *         AARRGGBB value.
     */
    public int getReflectionColor() {
        return shimmerHelper.getReflectionColor();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Overridden methods can run from the superclass constructor before shimmerHelper is
        // assigned, hence the null checks here and below.
        if (shimmerHelper != null) {
            // The shader is synced before super draws the text, so each frame uses the current
            // gradient position.
            shimmerHelper.updateShader();
        }
        super.onDraw(canvas);
    }

    /**
     * @see android.view.View#onSizeChanged(int, int, int, int)
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (shimmerHelper != null) {
            // Each size change rebuilds the gradient for the new width. The first change also
            // fires the setup callback that starts the animator.
            shimmerHelper.startAnimation();
        }
    }

    @Override
    public void setAnimationSetupCallback(ShimmerHelper.ShimmerSetupCallback callback) {
        shimmerHelper.setSetupCallback(callback);
    }

    /**
     * Sets the position of the reflection gradient.
     * 
     * @param gradientX The position to move the gradient to, as a shift from
     *            the left edge of the view.
     */
    public void setGradientX(float gradientX) {
        // ShimmerAnimator drives this setter by the property name "gradientX", so renaming it
        // breaks the animation.
        shimmerHelper.setGradientX(gradientX);
    }

    /**
     * Sets the primary color of this view's gradient.
     * 
     * @param primaryColor The primary color in AARRGGBB format.
     */
    public void setPrimaryColor(int primaryColor) {
        shimmerHelper.setPrimaryColor(primaryColor);
    }

    /**
     * Sets the reflection color of this view's gradient.
     * 
     * @param reflectionColor The reflection color in AARRGGBB format.
     */
    public void setReflectionColor(int reflectionColor) {
        shimmerHelper.setReflectionColor(reflectionColor);
    }

    /**
     * @see Shimmerable#setShimmering(boolean)
     */
    @Override
    public void setShimmering(boolean shimmering) {
        shimmerHelper.setShimmering(shimmering);
    }

    /**
     * @see android.widget.TextView#setTextColor(int)
     */
    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
        if (shimmerHelper != null) {
            // getCurrentTextColor takes the color for the current state when a ColorStateList is
            // set.
            shimmerHelper.setPrimaryColor(getCurrentTextColor());
        }
    }

    /**
     * @see android.widget.TextView#setTextColor(ColorStateList)
     */
    @Override
    public void setTextColor(ColorStateList textColors) {
        super.setTextColor(textColors);
        if (shimmerHelper != null) {
            shimmerHelper.setPrimaryColor(getCurrentTextColor());
        }
    }
}

package com.raltanor.customview;

import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.valravel.led.flash.R;

/**
 * This class provides the necessary methods to apply the "shimmer" effect to a view's paint.
 *
 */
public class ShimmerHelper {
    /**
     * General callback interface.
     */
    public interface ShimmerSetupCallback {
        void onAnimationSetup(View view);
    }

    /**
     * The gradient which {@link #paint} accesses and alters to apply
     * the shimmer effect.
     */
    private LinearGradient gradient;

    /**
     * The color from which the shimmer gradient originates.
     */
    private int primaryColor;

    /**
     * The reflection color in the middle of the shimmer gradient.
     */
    private int reflectionColor;

    /**
     * Used to bind a 2D transformation matrix to the view's shader to create
     * the reflection effect.
     */
    private Matrix matrix;

    /**
     * The x-coordinate of the reflection.
     */
    private float gradientX;

    /**
     * View on which this helper is attached.
     */
    private View view;

    /**
     * The paint on which the gradient shader is set.
     */
    private Paint paint;

    /**
     * Whether the gradient shader is applied when drawing.
     */
    private boolean shimmering;

    /**
     * A callback called after the animation setup is done.
     */
    private ShimmerSetupCallback setupCallback;

    /**
     * Whether the gradient has been set up.
     */
    private boolean animating;

    /**
     * Sets the necessary parameters for {@link #view} to be able to shimmer.
     *
     * @param view The view to which you wish to attach this helper.
     * @param paint The paint instance that {@link #gradient} interacts with.
     * @param attrs The XML attributes belonging to the view
     */
    public ShimmerHelper(View view, Paint paint, AttributeSet attrs) {
        this.view = view;
        this.paint = paint;

        readAttributes(attrs);
    }

    /**
     * Returns the current position of the reflection gradient.
     *
     * @return Returns the current 2D position of the reflection gradient.
     */
    public float getGradientX() {
        return gradientX;
    }

    /**
     * Sets the current position of the reflection gradient.
     *
     * @param gradientX The new 2D position of gradient on {@link #view}.
     */
    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        // invalidate leads to onDraw, which calls updateShader to move the gradient.
        view.invalidate();
    }

    /**
     * Returns the primary color of the shader.
     *
     * @return Returns the AARRGGBB color value of this primary shimmer color as an int.
     */
    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Sets the primary color of the shader.
     *
     * @param primaryColor The primary color in AARRGGBB format.
     */
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        // Before startAnimation there is no gradient yet, so the color is only stored and is
        // applied when the gradient is created.
        if (animating) {
            createGradient();
        }
    }

    /**
     * Sets a callback to be called when the animation setup is complete.
     *
     * @param callback The callback to be called upon completion.
     */
    public void setSetupCallback(ShimmerSetupCallback callback) {
        this.setupCallback = callback;
    }

    /**
     * Sets whether the gradient shader is applied when drawing.
     *
     * @param shimmering Whether the view implementing this helper is shimmering.
     */
    public void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
    }

    /**
     * Returns the reflection color of this view's gradient.
     *
     * @return Returns the reflection color of this view's gradient as an
     *         AARRGGBB value.
     */
    public int getReflectionColor() {
        return reflectionColor;
    }

    /**
     * Sets the reflection color of this view's gradient.
     *
     * @param reflectionColor The reflection color in AARRGGBB format.
     */
    public void setReflectionColor(int reflectionColor) {
        this.reflectionColor = reflectionColor;
        if (animating) {
            createGradient();
        }
    }

    /**
     * Returns whether the gradient has been set up.
     *
     * @return Returns true once the gradient has been set up.
     */
    public boolean isAnimating() {
        return animating;
    }

    /**
     * Creates the reflection gradient and sets it on the paint.
     */
    private void createGradient() {
        // The band spans -width to 0 with the reflection in the middle at -width/2. CLAMP extends
        // primaryColor beyond both ends, so text outside the band stays in the primary color.
        gradient = new LinearGradient(-view.getWidth(), 0, 0, 0,
                new int[]{primaryColor, reflectionColor, primaryColor},
                new float[]{0, 0.5f, 1},
                Shader.TileMode.CLAMP
        );

        paint.setShader(gradient);
    }

    /**
     * Reads the view's XML attributes to set the {@link #reflectionColor}.
     *
     * @param attrs The XML attributes belonging to a view implementing this helper
     */
    private void readAttributes(AttributeSet attrs) {
        // The reflection is white unless the XML attribute overrides it.
        reflectionColor = 0xffffffff;
        if (attrs != null) {
            TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                    R.styleable.ShimmerView, 0, 0);
            if (a != null) {
                try {
                    // Index 0 is the first attribute of R.styleable.ShimmerView. The white default
                    // stays when it is absent.
                    reflectionColor = a.getColor(0, reflectionColor);
                } catch (Exception e) {
                    Log.e("SpangleTextView", "Error while creating the view:", e);
                } finally {
                    a.recycle();
                }
            }
        }
        matrix = new Matrix();
    }

    /**
     * Starts the gradient creation and animation.
     */
    protected void startAnimation() {
        // The gradient is rebuilt on every call to fit the current width. The setup callback fires
        // only on the first.
        createGradient();
        if (!animating) {
            animating = true;
            if (setupCallback != null) {
                setupCallback.onAnimationSetup(view);
            }
        }
    }

    /**
     * This should be called to sync the state of the paint
     */
    public void updateShader() {
        // When shimmering is true, startAnimation must already have created the gradient.
        if (shimmering) {
            // An earlier non-shimmering draw may have removed the shader, so it is restored here.
            if (paint.getShader() == null) {
                paint.setShader(gradient);
            }

            // For example, with width 200 the reflection sits at -100 and moves to 2·gradientX −
            // 100. gradientX 0 puts it at -100 and gradientX 200 at 300, off both edges.
            matrix.setTranslate((2 * gradientX), 0);
            gradient.setLocalMatrix(matrix);
        } else {
            // Without the shader, the text draws in its plain text color.
            paint.setShader(null);
        }
    }
}

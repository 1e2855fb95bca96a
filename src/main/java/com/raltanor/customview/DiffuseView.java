package com.raltanor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valravel.led.flash.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A core circle (with an optional image on it) from which rings spread out, fading as they reach
 * the maximum width. start() sets the rings going; each frame moves them out by one pixel.
 */
public class DiffuseView extends View {

    /**
     * Colour of the rings, which fade from it to transparent.
     */
    private int color = 0xffffffff;

    /**
     * Colour of the core circle.
     */
    private int coreColor = 0xff6495ed;

    /**
     * Image drawn centred on the core, or null.
     */
    private Bitmap coreImage;

    private float coreRadius = 150;

    /**
     * How far beyond the core a ring spreads before it has faded out.
     */
    private float maxWidth = 255;

    /**
     * Distance between two rings: a new ring starts when the newest has spread this far.
     */
    private float width = 40;

    /**
     * How far each ring has spread beyond the core, oldest first.
     */
    private List<Float> ringWidths = new ArrayList<Float>();

    private boolean diffusing;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyle, 0);
            try {
                color = a.getColor(R.styleable.DiffuseView_diffuse_color, color);
                coreColor = a.getColor(R.styleable.DiffuseView_diffuse_coreColor, coreColor);
                coreRadius = a.getDimension(R.styleable.DiffuseView_diffuse_coreRadius, coreRadius);
                maxWidth = a.getDimension(R.styleable.DiffuseView_diffuse_maxWidth, maxWidth);
                width = a.getDimension(R.styleable.DiffuseView_diffuse_width, width);
                int imageId = a.getResourceId(R.styleable.DiffuseView_diffuse_coreImage, 0);
                if (imageId != 0) {
                    coreImage = BitmapFactory.decodeResource(getResources(), imageId);
                }
            } finally {
                a.recycle();
            }
        }
        ringWidths.add(0f);
    }

    /**
     * Sets the rings spreading; they go on for as long as the view is drawn.
     */
    public void start() {
        diffusing = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(color);
        for (int i = 0; i < ringWidths.size(); i++) {
            float ringWidth = ringWidths.get(i);
            // Fully opaque at the core, transparent at maxWidth.
            paint.setAlpha((int) (Color.alpha(color) * (1 - ringWidth / maxWidth)));
            canvas.drawCircle(cx, cy, coreRadius + ringWidth, paint);
            if (diffusing) {
                ringWidths.set(i, ringWidth + 1);
            }
        }
        if (diffusing) {
            if (ringWidths.get(0) >= maxWidth) {
                ringWidths.remove(0);
            }
            if (ringWidths.isEmpty() || ringWidths.get(ringWidths.size() - 1) >= width) {
                ringWidths.add(0f);
            }
        }

        paint.setColor(coreColor);
        canvas.drawCircle(cx, cy, coreRadius, paint);
        if (coreImage != null) {
            canvas.drawBitmap(coreImage, cx - coreImage.getWidth() / 2f, cy - coreImage.getHeight() / 2f, null);
        }
        if (diffusing) {
            invalidate();
        }
    }
}

/*
 * Shows a full-screen LED-style message. onCreate reads the text, colors, movement, blink, speed
 * and size settings from SharedPreferences, and ScrollTextView draws them on its own thread.
 * onResume starts that thread and onPause stops it and waits for it to end, so drawing runs only
 * while the activity is in front. Each frame paints the background, the text (unless hidden by
 * blinking) and a screen-sized image from assets, then moves the text.
 */
package com.raltanor.acty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.valravel.led.flash.R;

import java.io.IOException;
import java.io.InputStream;

public class PlayActivity extends BaseActivity {
    private String message;// message to display
    private String textColor;// color in which message will be displayed
    private String backgroundColor;// background color to the screen
    /**
     * 0 keeps the text still, 1 scrolls it left to right, 2 right to left; the preference default
     * is 2.
     */
    private int movementType;// movement type- left to right | right to left
    private boolean blinking;// blinking of text yes|no
    /**
     * Divides the view width to give the pixels moved per frame, so larger values scroll slower.
     */
    private int speed;
    /**
     * Fraction of the display height used as text size; the default 1/3 gives a 360 px font on a
     * 1080 px tall display.
     */
    private float textSizeRatio;
    ScrollTextView scrollView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scrollView = new ScrollTextView(this);
        Window w = getWindow();
        // Must come before content is set below, as the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.setContentView(scrollView);

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout backgroundView = (LinearLayout) mLayoutInflater.inflate(R.layout.activity_play, null);

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // Adds the inflated layout as a second content view stacked above the surface, filling the
        // window.
        w.addContentView(backgroundView, mParams);

        SharedPreferences prefs = getSharedPreferences("SaveSate", MODE_PRIVATE);
        message = prefs.getString("printmessage", "Hello LED");
        textColor = prefs.getString("inputtextcolor", "#00FF00");
        backgroundColor = prefs.getString("backroundcolor", "#292929");
        movementType = prefs.getInt("movementtype", 2);
        blinking = prefs.getBoolean("isblinker", false);
        speed = prefs.getInt("speedtext", 50);
        textSizeRatio = prefs.getFloat("textsizeratio", 1/3f);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // handle back button's click listener
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onPause() {
        super.onPause();
        // Blocks until the drawing thread exits, so nothing draws on the surface after pause.
        scrollView.stop();
    }

    public void onResume() {
        super.onResume();
        scrollView.start();
    }

    /**
     * A SurfaceView painted by a background thread running run(); the running flag is the only
     * signal shared with the UI thread.
     */
    class ScrollTextView extends SurfaceView implements Runnable {
        Thread thread = null;
        /**
         * volatile so the drawing loop sees the false written by stop() on the UI thread.
         */
        volatile boolean running = false;
        SurfaceHolder holder;
        Context context;
        private Bitmap bitmap;
        private int viewWidth;
        private int viewHeight;
        private int textSize;

        public ScrollTextView(Context context) {
            super(context);
            holder = getHolder();
            this.context = context;
            Display defaultDisplay= ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Sizes come from the whole display, not the view's measured bounds, and are fixed at
            // construction.
            viewWidth = defaultDisplay.getWidth();
            viewHeight = defaultDisplay.getHeight();

        }

        public void start() {
            running = true;
            thread = new Thread(this);
            thread.start();
        }

        public void stop() {
            running = false;
            // Retries join until it returns normally, so an interruption cannot let stop() return
            // while the thread is still drawing.
            while (true) {
                try {
                    thread.join();
                    break;
                } catch (Exception e) {
                }
            }
        }

        public void run() {
            BitmapFactory.Options  bfo = new BitmapFactory.Options();
            bfo.inPreferredConfig = Bitmap.Config.RGB_565;
            bfo.inSampleSize = 1;
            bfo.inDither = true;
            bfo.inPurgeable = false;
            InputStream is = null;
            try {
                is = getApplicationContext().getAssets().open("play.png");
            } catch (IOException e) {
            }
            Bitmap bitmapOrg = BitmapFactory.decodeStream(is, null, bfo);

            try {
                is.close();
            } catch (IOException e) {
            }
            // Stretches the image to the display size; createScaledBitmap can return the source
            // itself when sizes already match, so the original is recycled only when a new bitmap
            // was made.
            bitmap = Bitmap.createScaledBitmap(bitmapOrg, viewWidth, viewHeight, false);
            if(bitmapOrg != bitmap) {
                bitmapOrg.recycle();
            }

            Paint p = new Paint();
            p.setDither(true);
            p.setFilterBitmap(true);
            p.setTypeface(Typeface.SERIF);
            p.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            textSize = (int) (viewHeight * textSizeRatio);
            p.setTextSize(textSize);
            int messageLength = (int) p.measureText(message);
            int xpos = 0;
            // Centers the text vertically on its baseline: ascent is negative, so with height
            // 1080, ascent -300 and descent 80 the baseline is 540 - (-220 / 2) = 650.
            int ypos = (int) ((viewHeight / 2) - ((p.descent() + p.ascent()) / 2));

            // Text narrower than the screen starts centered for every type: width 1920 and text
            // 800 give x = 560. Wider text starts at 0 for type 0, at its own width for type 1 and
            // at the right edge for type 2.
            if (movementType == 0){
                if (messageLength < viewWidth){
                    xpos = (viewWidth/2)-(messageLength/2);
                }
            } else if (movementType == 1){
                // left to right
                xpos = messageLength;
                if (messageLength < viewWidth){
                    xpos = (viewWidth/2)-(messageLength/2);
                }
            } else if (movementType == 2){
                // right to left
                xpos = viewWidth;
                if (messageLength < viewWidth){
                    xpos = (viewWidth/2)-(messageLength/2);
                }
            }

            boolean isTextVisible = true;
            long blinkCounter = 0;
            while (running) {
                // lockCanvas returns null while the surface is not ready; that frame is skipped
                // but the loop keeps sleeping and retrying.
                Canvas c = holder.lockCanvas();
                if(c != null){
                    try{
                        synchronized(holder){
                            p.setColor(Color.parseColor(backgroundColor));
                            c.drawRect(0, 0, viewWidth, viewHeight, p);

                            p.setColor(Color.parseColor(textColor));
                            // blinkCounter grows by 10 each frame. The text shows for 15 frames
                            // (until blinkCounter hits 150) and hides for 10 (until 100). The
                            // equality checks depend on the step being exactly 10.
                            if(blinking){
                            	blinkCounter += 10;
                                if(isTextVisible){
                                    if(blinkCounter == 150){
                                        blinkCounter = 0;
                                        isTextVisible = false;
                                    }
                                    c.drawText(message, xpos, ypos, p);
                                }
                                else{
                                    if(blinkCounter == 100){
                                        blinkCounter = 0;
                                        isTextVisible = true;
                                    }
                                    // The hidden phase draws nothing, leaving only the background.
                                    c.drawText("", xpos, ypos, p);
                                }
                            } else {
                                c.drawText(message, xpos, ypos, p);
                            }

                            // Drawn last, so the screen-sized image lies over the text and
                            // background.
                            c.drawBitmap(bitmap, 0, 0, p);

                            // Each frame moves the text by viewWidth / speed with integer
                            // division, e.g. 1920 / 50 = 38 px. Type 1 jumps to -messageLength
                            // once x passes the right edge, so it re-enters from the left; type 2
                            // resets to the right edge once fully off the left.
                            if (movementType != 0) {
                                if (movementType == 1){
                                    if(viewWidth < xpos){
                                        xpos = -messageLength;
                                    } else{
                                        xpos += (viewWidth / speed);
                                    }
                                } else if (movementType == 2){
                                    if( (xpos) < (-messageLength) ){
                                        xpos = viewWidth;
                                    } else{
                                        xpos -= (viewWidth / speed);
                                    }
                                }
                            }
                        }
                    } finally{
                        // In finally so the canvas is posted and unlocked even if drawing throws.
                        holder.unlockCanvasAndPost(c);
                    }
                }
                try{
                    Thread.sleep(10);
                } catch(Exception e){}
            }

            // Frees the scaled image once the loop ends; the next start() decodes it again.
            if(bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what) {
                default:
                    break;
            }
        }
    };
}

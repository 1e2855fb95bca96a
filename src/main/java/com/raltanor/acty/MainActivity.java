/*
 * Runs the editing screen of a scrolling LED-text display. A full-screen SurfaceView draws the
 * message on a colored band from its own thread. An inflated control layout sits on top of it and
 * lets the user change direction, size, speed, colors, blinking and the camera flash. onResume
 * loads the settings from the "SaveSate" preferences, and saveState writes them back before
 * PlayActivity is started or the app exits. Fields such as message, textSizeRatio, textX and
 * movementType are shared between UI listeners, the resize thread and the draw thread, and two ad
 * SDKs fill four icon slots.
 */
package com.raltanor.acty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.batmobi.Ad;
import com.batmobi.AdError;
import com.batmobi.BatAdBuild;
import com.batmobi.BatAdType;
import com.batmobi.BatNativeAd;
import com.batmobi.BatmobiLib;
import com.batmobi.IAdListener;
import com.valravel.led.flash.R;
import com.raltanor.tool.ActivityStack;
import com.raltanor.tool.AdConfig;
import com.raltanor.tool.ExitDialog;
import com.raltanor.tool.InterstitialAdHelper;
import com.raltanor.tool.MobVistaAds;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
	/**
	 * Four ad icon slots, filled in onCreate from iv1..iv4. The badge at the same index becomes
	 * visible once that slot has an ad.
	 */
	private ImageView[] adIcons = new ImageView[4];
	private ImageView[] adBadges = new ImageView[4];
	private ImageView adIcon1;
	private ImageView adIcon2;
	private ImageView adIcon3;
	private ImageView adIcon4;
	private ImageView adBadge1;
	private ImageView adBadge2;
	private ImageView adBadge3;
	private ImageView adBadge4;
	private MvNativeHandler nativeAdHandler;
	private BatNativeAd batNativeAd;
	ScrollTextView scrollView;
	private String message;

	private int screenWidth;
	private int screenHeight;
	/**
	 * Size of the drawn band: full screen width, with height = width² / screenHeight. On a
	 * 1080x1920 screen that is 1080 * 0.5625 = 607 px.
	 */
	private int scaledWidth;
	private int scaledHeight;
	/**
	 * 87.5% of the screen height, used by the draw thread to place the band vertically.
	 */
	private int viewHeight;
	private boolean resizing;
	/**
	 * Working text scale, three times the persisted value. Text size in px is textSizeRatio / 3 *
	 * scaledHeight, so the default saved 1/3 becomes 1.0 and gives scaledHeight / 3.
	 */
	private float textSizeRatio;
	private float savedTextSizeRatio;
	private int textWidth;
	private int textX;
	private int textY;
	private Paint paint;
	// 0 = stopped, 1 = left to right, 2 = right to left
	private int movementType;
	/**
	 * Pixels the text moves per frame. It is derived from speed, so a higher speed gives a smaller
	 * step.
	 */
	private int scrollStep;
	private boolean blinking;
	/**
	 * Seek bar progress plus 40, so it ranges from 40 to 100. This is the value that saveState
	 * persists.
	 */
	private int speed;
	private boolean pickingTextColor;
	private long lastBackPressTime;

	/**
	 * Flat palette rebuilt by each ColorAdapter. The dialog's click handler indexes it by grid
	 * position.
	 */
	private List<Integer> colorList;

	private ImageButton leftButton;
	private ImageButton rightButton;
	private ImageButton stopButton;
	private ImageButton minusButton;
	private ImageButton plusButton;
	private ImageButton colorButton;
	private ImageButton backgroundColorButton;
	private ImageButton blinkButton;
	private ImageButton lightButton;
	private ImageButton startButton;
	private boolean flashOn;
	private SeekBar speedBar;

	private EditText inputText;
	private String textColor;
	private String backgroundColor;

	private ImageView heartGift;
	private ImageView heartGiftTip;
	/**
	 * Message 0 shakes the gift icons and re-posts itself every 3 s. Message 2 loads an
	 * interstitial once, 4 s after onCreate.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Animation loadAnimation = AnimationUtils.loadAnimation(
						getApplication(), R.anim.button_shake);
				heartGift.startAnimation(loadAnimation);
				heartGiftTip.startAnimation(loadAnimation);
				// Re-posting keeps the shake repeating until onDestroy clears the queue.
				handler.sendEmptyMessageDelayed(0, 3000l);
			}
			if (msg.what == 2) {
				InterstitialAdHelper.loadInterstitial(MainActivity.this);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs the delegating handler only if one is not already the default, so recreating
		// the activity does not wrap it again.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtHandler))
			Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());
		initAdjust(getApplicationContext());// 奥金斯的统计
		this.handler.sendEmptyMessageDelayed(2, 4 * 1000l);

		com.catchgift.ads.d.a.a("777", MainActivity.this);
		scrollView = new ScrollTextView(this);
		Window window = getWindow();
		// The no-title feature must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The SurfaceView becomes the base content, and the control layout added below is stacked
		// over it, so the buttons overlay the drawing.
		window.setContentView(scrollView);

		// inflate your activity layout here!
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout mLinearLayout = (LinearLayout) mInflater.inflate(
				R.layout.activity_main, null);
		LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		window.addContentView(mLinearLayout, mParam);
		// keep screen on
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		DisplayMetrics dMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		screenWidth = dMetrics.widthPixels;
		screenHeight = dMetrics.heightPixels;

		// Example: 1920 px tall screen gives 1680 px.
		viewHeight = (int) (screenHeight * 0.875);
		// initialize screenfont width and height for letting the text scroll
		// across screen
		scaledWidth = screenWidth;
		scaledHeight = (int) (screenWidth * ((double) screenWidth / screenHeight));

		adIcon1 = (ImageView) findViewById(R.id.iv1);
		adIcon2 = (ImageView) findViewById(R.id.iv2);
		adIcon3 = (ImageView) findViewById(R.id.iv3);
		adIcon4 = (ImageView) findViewById(R.id.iv4);
		adBadge1 = (ImageView) findViewById(R.id.ivv1);
		adBadge2 = (ImageView) findViewById(R.id.ivv2);
		adBadge3 = (ImageView) findViewById(R.id.ivv3);
		adBadge4 = (ImageView) findViewById(R.id.ivv4);
		adIcons[0] = adIcon1;
		adIcons[1] = adIcon2;
		adIcons[2] = adIcon3;
		adIcons[3] = adIcon4;
		adBadges[0] = adBadge1;
		adBadges[1] = adBadge2;
		adBadges[2] = adBadge3;
		adBadges[3] = adBadge4;
		loadNativeAds(this);
		loadBannerAd();

		leftButton = (ImageButton) findViewById(R.id.left);
		// Left and right set the direction and re-seat textX through updateTextX. Each one swaps
		// the three direction icons so only the active one is highlighted.
		leftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				movementType = 2;
				updateTextX();
				leftButton.setImageResource(R.drawable.leftover);
				rightButton.setImageResource(R.drawable.right);
				stopButton.setImageResource(R.drawable.stop);
			}
		});
		rightButton = (ImageButton) findViewById(R.id.right);
		rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				movementType = 1;
				updateTextX();
				leftButton.setImageResource(R.drawable.left);
				rightButton.setImageResource(R.drawable.rightover);
				stopButton.setImageResource(R.drawable.stop);
			}
		});
		stopButton = (ImageButton) findViewById(R.id.stop);
		stopButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				movementType = 0;
				updateTextX();
				leftButton.setImageResource(R.drawable.left);
				rightButton.setImageResource(R.drawable.right);
				stopButton.setImageResource(R.drawable.stopover);
			}
		});
		minusButton = (ImageButton) findViewById(R.id.minus);
		// ACTION_DOWN sets resizing and starts a SizeChangeThread, which loops until ACTION_UP
		// clears the flag. Returning false lets the button still receive the event for its default
		// handling.
		minusButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					minusButton.setImageResource(R.drawable.minusover);
					resizing = true;
					startSizeChange(0);
					break;
				case MotionEvent.ACTION_UP:
					minusButton.setImageResource(R.drawable.minus);
					resizing = false;
					// In stopped mode the draw loop never moves textX, so the text is re-measured
					// and re-centered here. In moving modes the loop re-measures on every frame.
					if (movementType == 0) {
						paint.setTextSize((int) (textSizeRatio / 3 * scaledHeight));
						textWidth = (int) paint.measureText(message);
						updateTextX();
					}
					break;
				}
				return false;
			}
		});
		plusButton = (ImageButton) findViewById(R.id.plus);
		plusButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					plusButton.setImageResource(R.drawable.plusover);
					resizing = true;
					startSizeChange(1);
					break;
				case MotionEvent.ACTION_UP:
					plusButton.setImageResource(R.drawable.plus);
					resizing = false;
					if (movementType == 0) {
						paint.setTextSize((int) (textSizeRatio / 3 * scaledHeight));
						textWidth = (int) paint.measureText(message);
						updateTextX();
					}
					break;
				}
				return false;
			}
		});
		colorButton = (ImageButton) findViewById(R.id.color);
		colorButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The flag decides which palette ColorAdapter builds and which field the dialog's
				// click handler sets.
				pickingTextColor = true;
				colorDialog = new ColorPickerDialog(MainActivity.this);
				colorDialog.setTitle("Select Text Color");
				colorDialog.show();
			}
		});
		backgroundColorButton = (ImageButton) findViewById(R.id.color2);
		backgroundColorButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pickingTextColor = false;
				colorDialog = new ColorPickerDialog(MainActivity.this);
				colorDialog.setTitle("Select Background Color");
				colorDialog.show();

			}
		});
		blinkButton = (ImageButton) findViewById(R.id.blink);
		blinkButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (blinking) {
					blinking = false;
					blinkButton.setImageResource(R.drawable.blink);
				} else {
					blinking = true;
					blinkButton.setImageResource(R.drawable.blinkover);
				}
			}
		});
		speedBar = (SeekBar) findViewById(R.id.speedbar);
		speedBar.setMax(60);
		speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Example on 1080x1920 with progress 40: 1920 / 1080 ≈ 1.778, 80 / 1.778 = 45, and
				// 1080 / 45 = 24 px per frame. Progress 60 gives 19 px. The step updates live
				// while dragging, but speed is only stored when the touch ends.
				scrollStep = (int) (scaledWidth / ((progress + 40) / ((float) screenHeight / scaledWidth)));

			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				speed = seekBar.getProgress() + 40;
			}
		});
		lightButton = (ImageButton) findViewById(R.id.light);
		lightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Without a camera flash only a toast is shown, and flashOn stays as it was.
				if (!getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA_FLASH)) {
					Toast.makeText(getApplication(), "No Light",
							Toast.LENGTH_LONG).show();
				} else {
					// flashOn mirrors whether FlashLightService was last started or stopped from
					// this button.
					if (flashOn) {
						flashOn = false;
						lightButton.setImageResource(R.drawable.light);
						final Intent i = new Intent(getApplication(),
								FlashLightService.class);
						stopService(i);
					} else {
						flashOn = true;
						lightButton.setImageResource(R.drawable.lightover);
						final Intent i = new Intent(getApplication(),
								FlashLightService.class);
						startService(i);
					}
				}
			}
		});

		startButton = (ImageButton) findViewById(R.id.start);
		startButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startButton.setImageResource(R.drawable.startover);
					break;
				case MotionEvent.ACTION_UP:
					// Current settings are written to preferences before PlayActivity is started.
					saveState();
					startButton.setImageResource(R.drawable.start);
					Intent intent = new Intent(MainActivity.this,
							PlayActivity.class);
					startActivity(intent);
					break;
				}
				return false;
			}
		});

		heartGift = (ImageView) findViewById(R.id.heart_gift);
		heartGiftTip = (ImageView) findViewById(R.id.heart_gift_tip);
		// Starts the repeating shake loop handled by message 0.
		handler.sendEmptyMessage(0);
		heartGift.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MobVistaAds.showOfferWall(MainActivity.this);
			}
		});
		ImageView recommendus = (ImageView) findViewById(R.id.recommend);
		recommendus.setImageResource(R.drawable.recommend_selector);
		recommendus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the store listing for this package. Any exception, such as no app handling
				// the market URI, is caught and ignored.
				try {
					Uri uri = Uri.parse("market://details?id="
							+ getPackageName());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending shake and interstitial messages so the handler does not touch this
		// activity after it is destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// A second back press within 2 s of showing the dialog opens no further dialog.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {

				final ExitDialog exitDialog = new ExitDialog(MainActivity.this);
				exitDialog.setPositiveClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						exitDialog.dismiss();
						saveState();
						ActivityStack.exitApp(getApplicationContext());

					}
				});
				exitDialog.setNegativeClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						exitDialog.dismiss();
					}
				});
				exitDialog.show();
				lastBackPressTime = System.currentTimeMillis();
			}
			// Back is consumed here, so the default handling does not finish the editor behind
			// the dialog.
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// stopScroll ends the draw loop and waits for the thread to finish. onResume then starts a
		// fresh thread.
		scrollView.stopScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobVistaAds.preloadInterstitial(this);
		MobVistaAds.preloadNativeAds();
		MobVistaAds.preloadOfferWall(this);
		// Keys match those written by saveState, spelled as they stand, such as "backroundcolor".
		final SharedPreferences settings = getSharedPreferences("SaveSate", MODE_PRIVATE);
		message = settings.getString("printmessage",
				getString(R.string.app_name));
		textColor = settings.getString("inputtextcolor", "#00FF00");
		backgroundColor = settings.getString("backroundcolor", "#292929");
		movementType = settings.getInt("movementtype", 2);
		blinking = settings.getBoolean("isblinker", false);
		speed = settings.getInt("speedtext", 80);
		// Same formula as the seek bar, with speed in place of progress + 40. The default of 80
		// gives 24 px per frame on 1080x1920.
		scrollStep = (int) (scaledWidth / (speed / ((float) screenHeight / scaledWidth)));
		savedTextSizeRatio = settings.getFloat("textsizeratio", 1.0f / 3);
		// Converts the persisted value back to the working scale by multiplying by 3.
		textSizeRatio = savedTextSizeRatio * 3;
		inputText = (EditText) findViewById(R.id.input);
		// The text is set before the watcher is attached, so restoring it does not run
		// afterTextChanged. Removing the watcher first keeps repeated resumes from stacking
		// listeners.
		inputText.setText(message);
		inputText.removeTextChangedListener(textWatcher);
		inputText.addTextChangedListener(textWatcher);
		// Only the saved direction's icon is set to its highlighted form here.
		if (movementType == 0) {
			stopButton.setImageResource(R.drawable.stopover);
		} else if (movementType == 1) {
			rightButton.setImageResource(R.drawable.rightover);
		} else {
			leftButton.setImageResource(R.drawable.leftover);
		}
		if (blinking)
			blinkButton.setImageResource(R.drawable.blinkover);
		// Inverts speed = progress + 40. If the value changes, the seek bar listener recomputes
		// scrollStep from the same number.
		speedBar.setProgress(speed - 40);
		scrollView.startScroll();
	}

	TextWatcher textWatcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence charSequence, int i,
				int j, int k) {
		}

		public void onTextChanged(CharSequence charSequence, int i, int j,
				int k) {
		}

		// The draw loop picks up the new message on its next frame. Only stopped mode needs textX
		// recomputed, because nothing else moves it.
		public void afterTextChanged(Editable editable) {
			message = editable.toString();
			if (movementType == 0) {
				paint.setTextSize((int) (textSizeRatio / 3 * scaledHeight));
				textWidth = (int) paint.measureText(message);
				updateTextX();
			}
		}
	};

	// Grows (direction 1) or shrinks (direction 0) the text while the button is held
	private void startSizeChange(int direction) {
		new SizeChangeThread(direction).start();
	}

	/**
	 * Text narrower than the screen is centered in every mode. For example, with screenWidth 1080
	 * and textWidth 400, textX = 540 - 200 = 340. Wider text starts at 0 when stopped, at
	 * textWidth when moving right, and at the right edge when moving left. run() repeats this
	 * logic for its first frame.
	 */
	void updateTextX() {
		if (movementType == 0) {
			if (textWidth >= screenWidth) {
				textX = 0;
			} else {
				textX = screenWidth / 2 - textWidth / 2;
			}
		} else if (movementType == 1) {
			if (textWidth >= screenWidth) {
				textX = textWidth;
			} else {
				textX = screenWidth / 2 - textWidth / 2;
			}
		} else if (movementType == 2) {
			if (textWidth >= screenWidth) {
				textX = screenWidth;
			} else {
				textX = screenWidth / 2 - textWidth / 2;
			}
		}
	}

	/**
	 * Divides the working ratio by 3 before storing it, matching the multiply in onResume. commit
	 * writes synchronously, so the values are stored before the caller moves on.
	 */
	void saveState() {
		final SharedPreferences settings = getSharedPreferences("SaveSate", MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString("printmessage", message);
		editor.putString("inputtextcolor", textColor);
		editor.putString("backroundcolor", backgroundColor);
		editor.putInt("movementtype", movementType);
		editor.putBoolean("isblinker", blinking);
		editor.putInt("speedtext", speed);
		savedTextSizeRatio = textSizeRatio / 3;
		editor.putFloat("textsizeratio", savedTextSizeRatio);
		editor.commit();
	}

	/**
	 * A surface redrawn by its own thread. The volatile running flag lets the UI thread stop the
	 * loop, and each startScroll creates a new thread.
	 */
	class ScrollTextView extends SurfaceView implements Runnable {
		volatile boolean running = false;
		SurfaceHolder holder;
		Context context;

		Thread drawThread;

		public ScrollTextView(Context con) {
			super(con);
			context = con;
			holder = getHolder();
		}

		public void startScroll() {
			running = true;
			drawThread = new Thread(this);
			drawThread.start();
		}

		/**
		 * Sets the flag and then joins, retrying on interruption until the thread has ended. It
		 * relies on startScroll having created drawThread first.
		 */
		public void stopScroll() {
			running = false;
			while (true) {
				try {
					drawThread.join();
					break;
				} catch (Exception e) {
				}
			}
		}

		private Bitmap textBitmap;
		private int textSizePx;

		public void run() {
			// Places the band's center at a quarter of viewHeight. Example: 1680 / 4 = 420, and
			// 420 - 607 / 2 = 116 px. A band taller than half the view is placed at the top
			// instead.
			int spaceY = (int) ((viewHeight / 4.0) - (scaledHeight / 2.0));
			if (scaledHeight > (int) (viewHeight / 2.0))
				spaceY = 0;
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inSampleSize = 1;
			opt.inDither = true;
			opt.inPurgeable = false;
			InputStream isBM = null;
			try {
				isBM = getApplicationContext().getAssets().open("main.png");
			} catch (IOException e) {
			}
			// Decodes the "main.png" asset as RGB_565 to use as an overlay drawn over the text.
			Bitmap rawTextBitmap = BitmapFactory.decodeStream(isBM, null, opt);
			try {
				isBM.close();
			} catch (IOException e) {
			}
			// The asset is scaled to the band size. The source is recycled only when a new bitmap
			// was returned, because createScaledBitmap can return the same bitmap.
			textBitmap = Bitmap.createScaledBitmap(rawTextBitmap, scaledWidth,
					scaledHeight, false);
			if (rawTextBitmap != textBitmap)
				rawTextBitmap.recycle();
			paint = new Paint();
			paint.setDither(true);
			paint.setTypeface(Typeface.SERIF);
			paint.setFilterBitmap(true);
			// The bold sans-serif typeface replaces the serif one set just above.
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

			textSizePx = (int) (textSizeRatio / 3 * scaledHeight);
			paint.setTextSize(textSizePx);
			textWidth = (int) paint.measureText(message);
			textX = 0;
			// Ascent is negative and descent positive, so subtracting half their sum puts the
			// middle of the glyphs at the band's vertical center.
			textY = (int) (scaledHeight / 2 - (paint.descent() + paint
					.ascent()) / 2.0f) + spaceY;

			int blinkCounter = 0;
			boolean showText = true;
			if (movementType == 0) {
				if (textWidth >= screenWidth) {
					textX = 0;
				} else {
					textX = screenWidth / 2 - textWidth / 2;
				}
			} else if (movementType == 1) {
				if (textWidth >= screenWidth) {
					textX = textWidth;
				} else {
					textX = screenWidth / 2 - textWidth / 2;
				}
			} else if (movementType == 2) {
				if (textWidth >= screenWidth) {
					textX = screenWidth;
				} else {
					textX = screenWidth / 2 - textWidth / 2;
				}
			}
			// Each iteration draws one frame and then sleeps about 10 ms.
			while (running) {
				Canvas canvas = holder.lockCanvas();
				if (canvas != null) {
					try {
						synchronized (holder) {

							// Frame order: clear the whole screen to black, fill the band with the
							// background color, draw the text, then draw the overlay bitmap on
							// top.
							paint.setColor(Color.BLACK);
							canvas.drawRect(0, 0, screenWidth, screenHeight,
									paint);
							// Size and width are recomputed on every frame, so changes from the
							// resize thread and the text watcher appear without restarting the
							// thread.
							textSizePx = (int) (textSizeRatio / 3 * scaledHeight);
							paint.setTextSize(textSizePx);
							textY = (int) (scaledHeight / 2 - (paint.descent() + paint
									.ascent()) / 2.0f) + spaceY;
							textWidth = (int) paint.measureText(message);
							// The color strings are parsed on every frame. The dialog always
							// stores them as "#RRGGBB".
							paint.setColor(Color.parseColor(backgroundColor));

							canvas.drawRect(0, spaceY, scaledWidth,
									spaceY + scaledHeight, paint);
							paint.setColor(Color.parseColor(textColor));
							// The counter steps by 10 per frame. Text stays visible until it
							// reaches 150 (15 frames) and hidden until it reaches 100 (10 frames),
							// and the counter resets at each switch.
							if (blinking) {
								blinkCounter += 10;
								if (showText) {
									if (blinkCounter == 150) {
										showText = false;
										blinkCounter = 0;
									}
									canvas.drawText(message, textX, textY, paint);
								} else {
									if (blinkCounter == 100) {
										showText = true;
										blinkCounter = 0;
									}
									canvas.drawText("", textX, textY, paint);
								}
							} else
								canvas.drawText(message, textX, textY, paint);
							canvas.drawBitmap(textBitmap, 0, spaceY, paint);

							// Moving right, textX grows until it passes the right edge, then jumps
							// to -textWidth so the text re-enters fully from the left. Moving left
							// mirrors this. Stopped text keeps its position.
							if (movementType == 1) {
								if (screenWidth >= textX) {
									textX = textX + scrollStep;
								} else {
									textX = -textWidth;
								}
							} else if (movementType == 2) {
								if (textX >= -textWidth) {
									textX = textX - scrollStep;
								} else {
									textX = screenWidth;
								}
							}
						}
					} finally {
						// Posting in finally releases the canvas even if parsing a color throws.
						holder.unlockCanvasAndPost(canvas);
					}
				}
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
			// The overlay is freed when the loop ends, and the next run decodes it again.
			if (null != textBitmap && !textBitmap.isRecycled()) {
				textBitmap.recycle();
				textBitmap = null;
			}
		}
	}

	/**
	 * One thread per press of plus or minus, polling the shared resizing flag. The working ratio
	 * stays near 0.5 to 3.0, so on a 607 px band the text runs from about 101 px to 607 px.
	 */
	private class SizeChangeThread extends Thread {
		int direction;

		public SizeChangeThread(int dir) {
			direction = dir;
		}

		/**
		 * The loop steps the ratio by 0.1 every 100 ms until ACTION_UP clears resizing. Each
		 * bound is checked before the step, so float drift can leave the value one step past 0.5
		 * or 2.9.
		 */
		public void run() {
			super.run();
			while (resizing) {
				if (direction == 0) {
					if (textSizeRatio > 0.5)
						textSizeRatio = textSizeRatio - 0.1f;
				} else {
					if (textSizeRatio < 2.9)
						textSizeRatio = textSizeRatio + 0.1f;
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 * The palette is chosen once at construction from pickingTextColor: 9 rows of 6 (54 colors)
	 * for text, or 2 rows of 6 (12 colors) for the background. Cells are scaledWidth / 8 square,
	 * which is 135 px on a 1080 px wide screen.
	 */
	class ColorAdapter extends BaseAdapter {
		private Context context;
		int itemSize;
		private String[][] colorGroups;

		public ColorAdapter(Context con) {
			context = con;
			itemSize = scaledWidth / 8;
			if (pickingTextColor) {
				String[][] colorSets = {
						{ "#FF0000", "#AC2B16", "#CC3A21", "#E66550",
								"#EFA093", "#F6C5BE" },
						{ "#FFA500", "#CF8933", "#EAA041", "#FFBC6B",
								"#FFD6A2", "#FFE6C7" },
						{ "#FFFF00", "#D5AE49", "#F2C960", "#FCDA83",
								"#FCE8B3", "#FEF1D1" },
						{ "#008000", "#0B804B", "#149E60", "#44B984",
								"#89D3B2", "#B9E4D0" },
						{ "#0000FF", "#285BAC", "#3C78D8", "#6D9EEB",
								"#A4C2F4", "#C9DAF8" },
						{ "#41236D", "#653E9B", "#8E63CE", "#B694E8",
								"#D0BCF1", "#E4D7F5" },
						{ "#83334C", "#B65775", "#E07798", "#F7A7C0",
								"#FBC8D9", "#FCDEE8" },
						{ "#00FF00", "#00FFFF", "#FF1493", "#BA55D3",
								"#CCCCCC", "#FFFFFF" },
						{ "#A0522D", "#000080", "#ADFF2F", "#595959",
								"#797979", "#000000" } };
				// Rows are flattened in order, so grid position = row * 6 + column.
				colorList = new ArrayList<Integer>();
				for (int i = 0; i < colorSets.length; i++) {
					for (String color : colorSets[i]) {
						colorList.add(Color.parseColor(color));
					}
				}
			} else {
				colorGroups = new String[2][];
				String[] darkColors = { "#350000", "#352d00", "#313500", "#003504",
						"#002e35", "#3e013f" };
				String[] grayColors = { "#000000", "#292929", "#393939", "#797979",
						"#CCCCCC", "#FFFFFF" };
				colorGroups[0] = darkColors;
				colorGroups[1] = grayColors;
				colorList = new ArrayList<Integer>();
				for (int i = 0; i < colorGroups.length; i++) {
					for (String color : colorGroups[i]) {
						colorList.add(Color.parseColor(color));
					}
				}
			}
		}

		@Override
		public int getCount() {
			return colorList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			// Recycled views are reused, and the color and id are reset on every call so a reused
			// cell shows the right entry.
			if (convertView == null) {
				imageView = new ImageView(context);
				imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize,
						itemSize));
			} else {
				imageView = (ImageView) convertView;
			}
			imageView.setBackgroundColor(colorList.get(position));
			imageView.setId(position);
			return imageView;
		}
	}

	/**
	 * Builds a color grid whose item click writes the chosen color into textColor or
	 * backgroundColor and then closes the dialog.
	 */
	class ColorPickerDialog extends Dialog {
		Context context;

		public ColorPickerDialog(Context context) {
			super(context);
			this.context = context;
		}

		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.color_picker);
			GridView gridView = (GridView) findViewById(R.id.gridViewColors);
			gridView.setAdapter(new ColorAdapter(getContext()));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					if (pickingTextColor) {
						// Masking drops the alpha byte. For example, parseColor("#FF0000") is
						// 0xFFFF0000, which masks to 0xFF0000 and formats as "#FF0000", the form
						// the draw loop parses and saveState persists.
						textColor = String.format(
								"#%06X",
								0xFFFFFF & colorList.get(position));
					} else {
						backgroundColor = String.format(
								"#%06X",
								0xFFFFFF & colorList.get(position));
					}
					dismiss();
				}
			});
		}
	}

	Dialog colorDialog;

	/**
	 * The instance initializer captures whatever default handler exists before this one is
	 * installed, and every exception is passed on to it.
	 */
	public static class UncaughtHandler implements Thread.UncaughtExceptionHandler {
		private Thread.UncaughtExceptionHandler defaultUEH;
		{
			this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
		}

		public void uncaughtException(Thread t, Throwable e) {
			this.defaultUEH.uncaughtException(t, e);
		}

	}

	/**
	 * Starts the analytics SDK in its production environment with the application context.
	 */
	private static void initAdjust(Context context) {
		Adjust.onCreate(new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN",
				AdjustConfig.ENVIRONMENT_PRODUCTION));
	}

	/**
	 * Requests 10 native ads with 320x200 creatives. The first ad fills slot 3 and the second
	 * fills slot 4, stopping early when fewer arrive. loadNativeAds can also fill these slots, so
	 * whichever callback runs last decides the icon shown.
	 */
	private void loadBannerAd() {
		BatAdBuild.Builder builder = new BatAdBuild.Builder(this,
				"YOUR_BATMOBI_PLACEMENT_ID", BatAdType.NATIVE.getType(),
				new IAdListener() {

					@Override
					public void onAdClosed() {
					}

					@Override
					public void onAdShowed() {
					}

					@Override
					public void onAdLoadFinish(Object object) {
						if (object == null
								|| !(object instanceof BatNativeAd)) {
							return;
						}

						batNativeAd = (BatNativeAd) object;
						// Native ads
						List<Ad> ads = batNativeAd.getAds();
						if (ads.isEmpty()) {
							return;
						}
						Ad ad = ads.get(0);
						Picasso.with(getApplication()).load(ad.getIcon()).into(adIcon3);
						batNativeAd.registerView(adIcon3, ad);
						adBadge3.setVisibility(View.VISIBLE);
						if (ads.size() < 2) {
							return;
						}
						Ad ad1 = ads.get(1);
						Picasso.with(getApplication()).load(ad1.getIcon()).into(adIcon4);
						batNativeAd.registerView(adIcon4, ad1);
						adBadge4.setVisibility(View.VISIBLE);

					}

					@Override
					public void onAdError(AdError adError) {
						Log.i("wss", "onAdError");
					}

					@Override
					public void onAdClicked() {
					}
				});
		BatAdBuild build = builder.setAdsNum(10).setCreatives("320x200")
				.build();
		BatmobiLib.load(build);
	}

	/**
	 * Called only when the other native request returned at most one campaign. It needs at least 5
	 * ads and uses the fifth, at index 4, for slot 2.
	 */
	private void loadIconAd() {
		BatAdBuild.Builder builder = new BatAdBuild.Builder(this,
				"YOUR_BATMOBI_PLACEMENT_ID_2", BatAdType.NATIVE.getType(),
				new IAdListener() {

					@Override
					public void onAdClosed() {
					}

					@Override
					public void onAdShowed() {
					}

					@Override
					public void onAdLoadFinish(Object object) {
						if (object == null
								|| !(object instanceof BatNativeAd)) {
							return;
						}

						// This overwrites the same batNativeAd field set by loadBannerAd.
						batNativeAd = (BatNativeAd) object;
						// Native ads
						List<Ad> ads = batNativeAd.getAds();
						if (ads.size() < 5) {
							return;
						}
						Ad ad = ads.get(4);
						Picasso.with(getApplication()).load(ad.getIcon()).into(adIcon2);
						batNativeAd.registerView(adIcon2, ad);
						adBadge2.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAdError(AdError adError) {
						Log.i("wss", "onAdError");
					}

					@Override
					public void onAdClicked() {
					}
				});
		BatAdBuild build = builder.setAdsNum(10).setCreatives("320x200")
				.build();
		BatmobiLib.load(build);
	}

	/**
	 * Requests 10 campaigns and fills the icon slots in order. Each icon gets its badge and is
	 * registered as the campaign's click view. Example: 3 campaigns fill slots 1 to 3. One
	 * campaign fills only slot 1, and loadIconAd is then asked to fill slot 2.
	 */
	public void loadNativeAds(Context context) {

		Map<String, Object> properties = MvNativeHandler
				.getNativeProperties(AdConfig.nativeUnitId);

		// number of ads to request
		properties.put("ad_num", 10);
		nativeAdHandler = new MvNativeHandler(properties, context);

		nativeAdHandler.setAdListener(new MvNativeHandler.NativeAdListener() {
			@Override
			public void onAdLoaded(List<Campaign> campaigns, int template) {

				try {
					if (campaigns != null && campaigns.size() > 0) {
						// Bounded by both the campaign count and the four slots, so extra
						// campaigns are ignored.
						for (int i = 0; i < campaigns.size() && i < adIcons.length; i++) {
							Picasso.with(
									getApplication()).load(campaigns.get(i)
									.getIconUrl()).into(adIcons[i]);
							List<View> clickViews = new ArrayList<View>();
							clickViews.add(adIcons[i]);
							adBadges[i].setVisibility(View.VISIBLE);
							nativeAdHandler.registerView(null, clickViews,
									campaigns.get(i));
						}
						if (campaigns.size() <= 1) {
							loadIconAd();
						}
						// After a successful fill the shared ad helper preloads the next batch.
						MobVistaAds.preloadNativeAds();
					}
				} catch (Exception e) {
				}

			}

			@Override
			public void onAdLoadError(String message) {
				Log.e("", "onAdLoadError" + message);
			}

			@Override
			public void onAdFramesLoaded(List<Frame> arg0) {

			}

			@Override
			public void onAdClick(Campaign campaign) {

			}
		});
		nativeAdHandler.load();
	}
}

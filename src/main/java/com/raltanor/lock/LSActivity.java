package com.raltanor.lock;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravel.led.flash.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.raltanor.customview.DiffuseView;
import com.raltanor.customview.ShimmerAnimator;
import com.raltanor.customview.SpangleTextView;
import com.raltanor.tool.AdConfig;
import com.raltanor.tool.MobVistaAds;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LSActivity extends BackActivity implements com.facebook.ads.AdListener{
    NativeExpressAdView adView;
    NativeAd nativeAd;
    VideoController videoController;
    MvNativeHandler mvNativeHandler;

    private TextView timeText;
    private SpangleTextView skipView;
    private ImageView adImage;
    private ImageView adLogo;
    private ImageView ballView;
    private DiffuseView diffuseView;
    private ShimmerAnimator shimmerAnimator;
    private TextView dateText;
    private volatile boolean isPaused = false;
    private Thread clockThread;


    private void initViews() {
        timeText = (TextView)findViewById(R.id.tv_time);
        dateText = (TextView)findViewById(R.id.tv_date);
        skipView = (SpangleTextView)findViewById(R.id.skip);
        adView = (NativeExpressAdView) findViewById(R.id.admob_ad);
        adImage = (ImageView)findViewById(R.id.adimg);
        adLogo = (ImageView)findViewById(R.id.adlogo);
        ballView = (ImageView)findViewById(R.id.ball);
        diffuseView = (DiffuseView) findViewById(R.id.diffuseView);

        ballView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobVistaAds.showOfferWall(LSActivity.this);
            }
        });
    }

    private void vibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    // called from OnCreate only
    public void loadAdmobAd() {
        adView.setVisibility(View.VISIBLE);

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        adView.setVideoOptions(videoOptions);
        videoController = adView.getVideoController();

        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.INVISIBLE);
                // Fall back to a MobVista native ad
                loadMobvistaAd(getApplicationContext());
            }

            @Override
            public void onAdLoaded() {
                if (videoController.hasVideoContent()) {
                    Log.d("EXAMPLE", "Received an ad that contains a video asset.");
                } else {
                    Log.d("EXAMPLE", "Received an ad that does not contain a video asset.");
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void loadMobvistaAd(final Context context) {

        adImage.setVisibility(View.VISIBLE);

        Map<String, Object> properties = MvNativeHandler.getNativeProperties(AdConfig.nativeUnitId);
        properties.put("ad_num", 10);
        mvNativeHandler = new MvNativeHandler(properties, context);

        mvNativeHandler.addTemplate(new MvNativeHandler.Template(2, 1));
        mvNativeHandler.setAdListener(new MvNativeHandler.NativeAdListener() {
            @Override
            public void onAdFramesLoaded(final List<Frame> list) {                }
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                if(campaigns == null || campaigns.size() <= 0){
                    return;
                }
                Picasso.with(getApplication())
                        .load(campaigns.get(0).getImageUrl())
                        .into(adImage, new Callback() {
                            @Override
                            public void onError() {
                            }
                            @Override
                            public void onSuccess() {
                                adLogo.setVisibility(View.VISIBLE);
                            }
                        });
                List<View> allViewList = new ArrayList<>();
                allViewList.add(adImage);
                mvNativeHandler.registerView(null, allViewList, campaigns.get(0));
                MobVistaAds.preloadNativeAds();
            }

            @Override
            public void onAdLoadError(String s) {
                Log.e("","onAdLoadError" + s);
            }

            @Override
            public void onAdClick(Campaign campaign) {
            }
        });
        mvNativeHandler.load();
    }

    @Override
    public void onBackPressed() {

        // Do not call super
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        nativeAd.unregisterView();
        NativeAd.downloadAndDisplayImage(nativeAd.getAdCoverImage(), adImage);
        adLogo.setVisibility(View.VISIBLE);

        nativeAd.registerViewForInteraction(rootView);
        nativeAd.registerViewForInteraction(skipView);
        nativeAd.registerViewForInteraction(adImage);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show above the keyguard and dismiss it
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        setContentView(R.layout.activity_screenlock);

        initViews();

        diffuseView.start();
        shimmerAnimator = new ShimmerAnimator();
        shimmerAnimator.animateShimmer(skipView);

        loadAdmobAd();
    }

    @Override
    public void onDestroy() {
        vibrate();
        isPaused=true;
        if (nativeAd!=null){
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        adImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow all keys while the lock screen is shown
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused=true;
        // A sleeping clock thread would otherwise wake after a quick resume and keep running.
        clockThread.interrupt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused=false;

        timeText.setText(TimeText.getTime());
        dateText.setText(TimeText.getDate());
        //Update the clock every 30 seconds
        clockThread = new Thread(new Runnable(){
            @Override
            public void run(){
                while(!isPaused) {
                    try {
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        // interrupted by onPause
                        return;
                    }
                    timeHandler.sendEmptyMessage(1);
                }
            }

        });
        clockThread.start();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    private Handler timeHandler=new Handler(){
        public void handleMessage(Message msg){
            if(msg.what==1){
                timeText.setText(TimeText.getTime());
                dateText.setText(TimeText.getDate());
            }
        }
    };
}

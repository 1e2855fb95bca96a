/*
 * Shows a splash screen with a five-second countdown and a MobVista native ad, then opens
 * MainActivity. onCreate initialises the MobVista SDK with the AdConfig credentials, starts the
 * native preload and a service, binds the views, posts the first countdown message and requests
 * the native ad. The handler re-posts itself once a second and updates the text through
 * tickCountdown, which at zero shows a MobVista interstitial, starts MainActivity and finishes.
 * onDestroy drops any pending tick and releases the native handler, and onResume refreshes three
 * kinds of preloaded ads.
 */
package com.raltanor.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.batmobi.BatmobiLib;
import com.valravel.led.flash.R;
import com.raltanor.acty.MainActivity;
import com.raltanor.lock.LSService;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ADWelcomeActivity extends Activity {

    MvNativeHandler nativeHandler;
    Campaign campaign;

    private TextView countdownView;
    private ImageView adImage;
    private ImageView adLabel;
    private Animation fadeAnimation;

    /**
     * Seconds left on the splash. Each tick decrements before the value is shown, so the view
     * reads 4, 3, 2, 1, 0 and navigation happens on the fifth tick, about five seconds after
     * onCreate.
     */
    private int countdown = 5;

    /**
     * Decrements the counter and returns the new value. On reaching zero it shows the
     * interstitial, opens MainActivity and finishes this activity. This happens once only because
     * handleMessage stops re-posting once the count is no longer positive.
     */
    private int tickCountdown() {
        --countdown;
        if (countdown == 0) {
            MobVistaAds.showInterstitial(getApplication());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return countdown;
    }

    /**
     * Created with the no-argument constructor during construction, so it is bound to the main
     * looper and handleMessage may touch views. Message code 0 is the only one handled, and it is
     * the one onDestroy removes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Concatenating with an empty string turns the int into the text shown, for
                // example 3 becomes "3".
                countdownView.setText(tickCountdown() + "");
                // Stop ticking once the countdown has finished
                if (countdown > 0) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                // Rewinds the fade so that it replays from the start on every tick, including the
                // last one.
                fadeAnimation.reset();
                countdownView.startAnimation(fadeAnimation);
            }
        }
    };

    public void loadNativeAd() {
        // Asks for up to ten campaigns for the native unit, although only the first one returned
        // is displayed.
        Map<String, Object> properties = MvNativeHandler.getNativeProperties(AdConfig.nativeUnitId);
        properties.put("ad_num",10);
        nativeHandler = new MvNativeHandler(properties, this);
        // Uses the same Template(2,1) that MobVistaAds.preloadNativeAds registers for this unit.
        nativeHandler.addTemplate(new MvNativeHandler.Template(2,1));
        nativeHandler.setAdListener(new MvNativeHandler.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int i) {
                // A null or empty result leaves the ad area as it was, and the countdown still
                // runs to zero.
                if (campaigns == null || campaigns.size() <= 0) {
                    return;
                }
                campaign = campaigns.get(0);
                WindowManager wm = (WindowManager) ADWelcomeActivity.this.getSystemService(Context.WINDOW_SERVICE);
                // The image is resized to the full display width by 1000 pixels. For example, a
                // 1080-pixel-wide screen gives a 1080x1000 bitmap.
                int width = wm.getDefaultDisplay().getWidth();
                //通过url显示一张大图；
                Picasso.with(getApplicationContext())
                        .load(campaign.getImageUrl())
                        .resize(width, 1000)
                        .into(adImage, new Callback() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onSuccess() {
                                // The scale type and the ad label change only after a successful
                                // load. On error the label stays hidden.
                                adImage.setScaleType(ImageView.ScaleType.CENTER);
                                adLabel.setVisibility(View.VISIBLE);
                                adLabel.setImageResource(R.drawable.native_ad_lable);
                            }
                        });
                List<View> list = new ArrayList<>();
                list.add(adImage);
                //点击事件结果回调
                nativeHandler.registerView(null, list, campaign);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onAdLoadError(String s) {
                Log.e("","onAdLoadError"+s);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                Log.e("","onAdClick");
            }
        });
        // The tracking callbacks only log download start, finish and progress. Returning false
        // from onInterceptDefaultLoadingDialog means the default loading dialog is not taken over.
        nativeHandler.setTrackingListener(new MvNativeHandler.NativeTrackingListener(){

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                Log.e("pro", "start---");
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                Log.e("pro", "finish---");
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.e("pro", "progress----" + i);
            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {

            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {

            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {

            }
        });
        //请求广告数据
        nativeHandler.load();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the window feature is requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ad_welcome);

        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, String> map = sdk.getMVConfigurationMap(AdConfig.appId,AdConfig.appKey);
        // The SDK is initialised here, before the preload and the native load further down use the
        // shared SDK instance.
        sdk.init(map, this);

        //预加载原生广告
        MobVistaAds.preloadNativeAds();

        BatmobiLib.init(getApplicationContext(), "YOUR_BATMOBI_APP_KEY");

        com.catchgift.ads.d.a.a("777", this);

        //启动锁屏服务
        Intent intent = new Intent(this, LSService.class);
        startService(intent);

        // The views and the animation are bound here, before the first delayed message runs,
        // because handleMessage dereferences countdownView and fadeAnimation.
        countdownView = (TextView) findViewById(R.id.textView);
        adImage = (ImageView) findViewById(R.id.adimg);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_text);
        adLabel = (ImageView) findViewById(R.id.native_ad_lable);

        //倒计时语句；
        handler.sendEmptyMessageDelayed(0, 1000);

        // Started after the views are bound, since onAdLoaded writes into adImage and adLabel.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still queued would open the editor from this destroyed splash.
        handler.removeMessages(0);
        // This is null only if loadNativeAd never ran.
        if (nativeHandler != null) {
            nativeHandler.release();
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first launch the native preload is
        // requested twice.
        super.onResume();
        //恢复的时候，预加载刷新广告;
        MobVistaAds.preloadNativeAds();
        MobVistaAds.preloadOfferWall(this);
        MobVistaAds.preloadInterstitial(this);
    }
}

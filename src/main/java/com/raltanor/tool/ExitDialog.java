/*
 * Implements an exit-confirmation dialog with two buttons and one ad slot that falls back across
 * ad networks. The constructor inflates dialog_exit and at once requests an AdMob native express
 * ad. If that fails, the AdMob view is hidden and a MobVista native ad is loaded into adImage. As
 * a Facebook AdListener the class also reacts to the ad held in facebookAd: a load fills adImage,
 * and an error retries AdMob. The overridden setContentView variants do nothing, so only the
 * layout installed through super in initViews is used.
 */
package com.raltanor.tool;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.valravel.led.flash.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExitDialog extends Dialog implements com.facebook.ads.AdListener {
    private Button positiveButton;
    private Button negativeButton;
    private ImageView adImage;
    private ImageView adBanner;
    NativeAd facebookAd;
    NativeExpressAdView admobExitAd;
    VideoController videoController;
    /**
     * Kept because the AdMob failure callback needs a Context to start the MobVista fallback.
     */
    private Context hostContext;

    MvNativeHandler mobvistaHandler;
    Campaign mobvistaCampaign;

    public ExitDialog(Context context) {
        super(context, R.style.Dialog);
        hostContext = context;
        initViews(context);
    }

    private void initViews(Context context) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exit, null);
        positiveButton = (Button) v.findViewById(R.id.positiveButton);
        negativeButton = (Button) v.findViewById(R.id.negativeButton);
        adImage = (ImageView) v.findViewById(R.id.adimg);
        adBanner = (ImageView) v.findViewById(R.id.ad);
        admobExitAd = (NativeExpressAdView) v.findViewById(R.id.admob_ad_exit);
        // Calls super directly because this class's own setContentView overrides are empty.
        super.setContentView(v);
        loadAdmobAd();
    }

    public void loadAdmobAd(){
        // Made visible on every call because the failure path hides it, and onError may call this
        // method again.
        admobExitAd.setVisibility(View.VISIBLE);
        // Set its video options.
        admobExitAd.setVideoOptions(new VideoOptions.Builder()
                .setStartMuted(true)
                .build());

        // The VideoController can be used to get lifecycle events and info about an ad's video
        // asset. One will always be returned by getVideoController, even if the ad has no video
        // asset.
        videoController = admobExitAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // The AdMob listener drives the fallback. Success only logs whether the ad has video,
        // while failure switches to MobVista.
        admobExitAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hides the failed AdMob view and loads MobVista with the stored context. If
                // MobVista also fails, the error is only logged.
                admobExitAd.setVisibility(View.INVISIBLE);
                loadMobvistaAd(hostContext);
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

        AdRequest request = new AdRequest.Builder().build();

        // Load ads into Native Express Ad Views
        admobExitAd.loadAd(request);
    }

    public void loadMobvistaAd(final Context context){
        // The image slot is shown before the request finishes, so it is visible while empty.
        adImage.setVisibility(View.VISIBLE);
        Map<String, Object> properties = MvNativeHandler.getNativeProperties(AdConfig.nativeUnitId);
        //设置广告请求条数
        properties.put("ad_num", 3);
        mobvistaHandler = new MvNativeHandler(properties, context);
        mobvistaHandler.addTemplate(new MvNativeHandler.Template(2,
                1));
        mobvistaHandler.setAdListener(new MvNativeHandler.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int i) {
                if (campaigns == null || campaigns.size() <= 0) {
                    return;
                }
                mobvistaCampaign = campaigns.get(0);
                // The image is resized to 330x200 and centre-cropped to fill the slot. The banner
                // appears only when the image loads.
                Picasso.with(context)
                        .load(mobvistaCampaign.getImageUrl())
                        .resize(330, 200)
                        .centerCrop()
                        .into(adImage, new Callback() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onSuccess() {
                                adBanner.setVisibility(View.VISIBLE);
                            }
                        });
                // Both the image and the banner act as click targets for the campaign.
                List<View> list = new ArrayList<>();
                list.add(adImage);
                list.add(adBanner);
                mobvistaHandler.registerView(null, list, mobvistaCampaign);
                // Refreshes the shared native preload once a campaign has been taken.
                MobVistaAds.preloadNativeAds();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onAdLoadError(String s) {
                Log.e("", "onAdLoadError" + s);
            }

            @Override
            public void onAdClick(Campaign campaign) {

            }
        });
        //请求广告数据
        mobvistaHandler.load();
    }

    /**
     * Without a call to this setter or the negative one, the matching button has no click
     * behaviour.
     */
    public void setPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks when no Facebook ad is held or when the callback is for a different ad
        // object.
        if (facebookAd == null || facebookAd != ad) {
            return;
        }
        // Clears any earlier binding before adImage is filled and registered again.
        facebookAd.unregisterView();
        NativeAd.downloadAndDisplayImage(facebookAd.getAdCoverImage(), adImage);
        adBanner.setVisibility(View.VISIBLE);
        facebookAd.registerViewForInteraction(adImage);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("facebook广告失败", "............");
        // Hides the image slot and retries AdMob, whose own failure then leads on to MobVista.
        adImage.setVisibility(View.INVISIBLE);
        loadAdmobAd();
    }

    // 不接受某些方式的设置
    @Override
    public void setContentView(int layoutResID) {
    }

    /**
     * Like the other two overrides, this swallows later content changes so the inflated exit
     * layout stays in place.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void setContentView(View view) {
    }
}

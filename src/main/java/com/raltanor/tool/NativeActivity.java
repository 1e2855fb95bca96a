/*
 * Implements a full-screen activity that shows a single MobVista native ad. onCreate installs an
 * empty LinearLayout and requests up to three campaigns. The first campaign returned is inflated
 * into mul_template_ad_content: Picasso loads the large image, UrlDrawableTask loads the icon, and
 * the title, description and a close button that finishes the activity are filled in. The view is
 * then swapped into the container and registered for clicks, and the shared native preload is
 * refreshed. onDestroy releases the handler.
 */
package com.raltanor.tool;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravel.led.flash.R;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeActivity extends Activity {

    MvNativeHandler nativeHandler;
    Campaign campaign;

    LinearLayout container;

    public void loadNativeAd() {
        Map<String, Object> properties = MvNativeHandler.getNativeProperties(AdConfig.nativeUnitId);
        //设置广告请求条数
        properties.put("ad_num", 3);
        nativeHandler = new MvNativeHandler(properties, this);
        nativeHandler.addTemplate(new MvNativeHandler.Template(2,
                1));
        nativeHandler.setAdListener(new MvNativeHandler.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int i) {
                // With no campaign the container stays empty. The only close button sits inside
                // the ad layout, so Back is then the only way out.
                if (campaigns == null || campaigns.size() <= 0) {
                    return;
                }
                campaign = campaigns.get(0);
                // Inflated without a parent, so it is added to the container only further down,
                // once every field has been filled.
                View nativeview = LayoutInflater.from(NativeActivity.this).inflate(R.layout
                        .mul_template_ad_content, null);
                ImageView imageview = (ImageView) nativeview.findViewById(R.id.background);
                final ImageView imgIcon = (ImageView) nativeview.findViewById(R.id.icon);
                //通过url显示一张大图；
                Picasso.with(getApplicationContext())
                        .load(campaign.getImageUrl())
                        .resize(1000, 500)
                        .centerCrop()
                        .into(imageview);

                // UrlDrawableTask delivers onImageReady on the main thread, so the icon can be set
                // directly. imgIcon is final so that the anonymous subclass can capture it.
                new UrlDrawableTask(campaign.getIconUrl()) {
                    @Override
                    public void onImageReady(Drawable drawable) {
                        imgIcon.setImageDrawable(drawable);
                    }
                }.execute();
                Button btDetail = (Button) nativeview.findViewById(R.id.button);

                TextView tv = (TextView) nativeview.findViewById(R.id.title);
                tv.setText(campaign.getAppName());
                TextView des = (TextView) nativeview.findViewById(R.id.description);
                ImageView close = (ImageView) nativeview.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NativeActivity.this.finish();
                    }
                });
                des.setText(campaign.getAppDesc());
                // Clearing first means a repeated onAdLoaded replaces the ad rather than stacking
                // a second copy.
                container.removeAllViews();
                container.addView(nativeview);
                List<View> list = new ArrayList<>();
                list.add(imageview);
                list.add(nativeview);
                list.add(btDetail);
                // btDetail is passed as the first argument and is also in the list, together with
                // the image and the whole ad view, so all three react to clicks.
                nativeHandler.registerView(btDetail, list, campaign);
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
        // As in the splash screen, the tracking callbacks only log download events.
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        container = new LinearLayout(this);
        container.setLayoutParams(lp);
        // The container must be installed before loadNativeAd, because onAdLoaded writes into it.
        setContentView(container);

        loadNativeAd();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeHandler != null) {
            nativeHandler.release();
        }
    }
}

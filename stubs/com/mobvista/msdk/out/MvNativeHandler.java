// Stand-in for the MobVista SDK: native ad handler. No ad server is reachable, so load()
// answers onAdLoadError("no ad") on the main looper, unless a test handed campaigns in with
// setTestCampaigns, in which case it answers onAdLoaded with those. Logs under "MobVista".
package com.mobvista.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {
    private static volatile List<Campaign> testCampaigns;

    private final Map<String, Object> properties;
    private final List<Template> templates = new ArrayList<>();
    private NativeAdListener adListener;
    private boolean released;

    public MvNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("unit_id", unitId);
        return map;
    }

    public static String getTemplateString(List<Template> templates) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < templates.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            Template t = templates.get(i);
            sb.append("{\"id\":").append(t.getId()).append(",\"ad_num\":").append(t.getAdNum()).append('}');
        }
        return sb.append(']').toString();
    }

    /** For tests only: campaigns that load() answers with; null clears. */
    public static void setTestCampaigns(List<Campaign> campaigns) {
        testCampaigns = campaigns == null ? null : new ArrayList<>(campaigns);
    }

    public void addTemplate(Template template) {
        templates.add(template);
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The tracking listener is dropped in this stub, so none of its loading, download or
     * redirection callbacks ever fire, unlike the MobVista SDK, which reports those events through
     * it.
     */
    public void setTrackingListener(NativeTrackingListener trackingListener) {
    }

    public void load() {
        final List<Campaign> campaigns = testCampaigns;
        final Object unitId = properties == null ? null : properties.get("unit_id");
        if (campaigns != null) {
            Log.i("MobVista", "native load unit " + unitId + ": answering " + campaigns.size()
                    + " test campaigns");
        } else {
            Log.i("MobVista", "native load unit " + unitId + ": no ad server, no ad");
        }
        final NativeAdListener listener = adListener;
        if (listener == null) {
            return;
        }
        final int template = templates.isEmpty() ? 0 : templates.get(0).getId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                if (campaigns != null) {
                    listener.onAdLoaded(new ArrayList<>(campaigns), template);
                } else {
                    listener.onAdLoadError("no ad");
                }
            }
        });
    }

    /** Clicks on the given views report onAdClick(campaign) to the ad listener. */
    public void registerView(View view, List<View> views, final Campaign campaign) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdListener listener = adListener;
                if (listener != null && !released) {
                    listener.onAdClick(campaign);
                }
            }
        };
        if (view != null) {
            view.setOnClickListener(click);
        }
        if (views != null) {
            for (View v : views) {
                if (v != null) {
                    v.setOnClickListener(click);
                }
            }
        }
    }

    public void release() {
        released = true;
        adListener = null;
    }

    public static class Template {
        private final int id;
        private final int adNum;

        public Template(int id, int adNum) {
            this.id = id;
            this.adNum = adNum;
        }

        public int getId() {
            return id;
        }

        public int getAdNum() {
            return adNum;
        }
    }

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdFramesLoaded(List<Frame> frames);

        void onAdClick(Campaign campaign);
    }

    public interface NativeTrackingListener {
        boolean onInterceptDefaultLoadingDialog();

        void onShowLoading(Campaign campaign);

        void onDismissLoading(Campaign campaign);

        void onDownloadStart(Campaign campaign);

        void onDownloadFinish(Campaign campaign);

        void onDownloadProgress(int progress);

        void onStartRedirection(Campaign campaign, String url);

        void onRedirectionFailed(Campaign campaign, String url);

        void onFinishRedirection(Campaign campaign, String url);
    }
}

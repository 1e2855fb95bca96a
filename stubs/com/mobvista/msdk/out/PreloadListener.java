// Stand-in for the MobVista SDK: preload result callback ("Faild" is the SDK's spelling).
package com.mobvista.msdk.out;

public interface PreloadListener {
    void onPreloadSucceed();

    void onPreloadFaild(String msg);
}

// Stand-in for the Adjust analytics SDK: every call does nothing.
package com.adjust.sdk;

public class Adjust {
    public static void onCreate(AdjustConfig config) {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }
}

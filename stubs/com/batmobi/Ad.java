// Stand-in for the Batmobi SDK: one native ad (delivered only when a test hands it in).
package com.batmobi;

public class Ad {
    private final String icon;

    public Ad(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }
}

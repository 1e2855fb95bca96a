// Stand-in for the Facebook Audience Network SDK: an ad. Nothing in the app creates one.
package com.facebook.ads;

public interface Ad {
}

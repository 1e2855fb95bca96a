// Stand-in for the Facebook Audience Network SDK (obfuscated name): an ad. Nothing in the app
// creates one.
package com.facebook.ads;

public interface a {
}

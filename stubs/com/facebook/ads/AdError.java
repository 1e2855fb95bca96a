// Stand-in for the Facebook Audience Network SDK: a load error. Never delivered.
package com.facebook.ads;

public class AdError {
}

// Stand-in for the Facebook Audience Network SDK (obfuscated name): a load error. Never delivered.
package com.facebook.ads;

public class c {
}

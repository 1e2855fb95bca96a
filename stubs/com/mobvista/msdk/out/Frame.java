// Stand-in for the MobVista SDK: a frame of native ads (never delivered).
package com.mobvista.msdk.out;

public class Frame {
}

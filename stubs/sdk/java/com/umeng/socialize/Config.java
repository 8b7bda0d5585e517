// Stand-in for the Umeng share SDK (com.umeng.socialize): its global switches.
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG;
    public static boolean dialogSwitch;
}

/*
 * Keeps one-time UI hint flags in the private SharedPreferences file "firsttime". Each flag has a
 * setter that writes with apply() and a getter with a fixed default. "Shown" flags (mobile tips,
 * the three guides, the pop menu) default to false. "First time" flags (first run and the tip
 * flags) default to true, so callers clear them after showing. Separate instances open the same
 * file and therefore see the same flags.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class FirstTimeUtil {

    /**
     * Set once in the constructor; every accessor reads or writes through it.
     */
    SharedPreferences sp;

    public FirstTimeUtil(Context context){
        // The file name "firsttime" must stay the same or every flag falls back to its default.
        sp = context.getSharedPreferences("firsttime", Context.MODE_PRIVATE);

    }
    private static final String SHOWSHAIDANTABTIPS = "showshaidantabtips";
    private static final String SHOWSHAIDANBNTIPS = "showshaidanbntips";
    private static final String SHOWMOBILECOMPLETETIPS = "mobilecompletetips";
    private static final String GUIDE01SHOWN = "guide01shown";
    private static final String GUIDE02SHOWN = "guide02shown";
    private static final String GUIDE03SHOWN = "guide03shown";
    private static final String GUIDE_POP_MENU_SHOWN = "guide_pop_menu";
    private static final String LIJIGOUMAI_TIPS = "lijigoumaitips";
    private static final String ZHIGOUBUZHOU_TIPS = "zhigoubuzhoutips";

    public void sethasShowMobileCompleteTips(boolean value){
        // apply() updates the in-memory values at once and writes to disk later, so a getter
        // called right after sees the new value.
        Editor editor = sp.edit();
        editor.putBoolean(SHOWMOBILECOMPLETETIPS, value);
        editor.apply();;
    }

    /**
     * Paired with sethasShowMobileCompleteTips; a missing key reads as false, meaning not yet
     * shown.
     */
    public boolean hasShowMobileComleteTips(){
        return sp.getBoolean(SHOWMOBILECOMPLETETIPS,false);
    }

    public void setGuide01shown(boolean value){
        Editor editor = sp.edit();
        editor.putBoolean(GUIDE01SHOWN, value);
        editor.apply();
    }

    /**
     * The three guide flags use separate keys and default to false, so each guide is tracked on
     * its own.
     */
    public boolean isGuide01shown(){
        return sp.getBoolean(GUIDE01SHOWN,false);
    }

    public void setGuide02shown(boolean value){
        Editor editor = sp.edit();
        editor.putBoolean(GUIDE02SHOWN, value);
        editor.apply();
    }

    public boolean isGuide02shown(){
        return sp.getBoolean(GUIDE02SHOWN,false);
    }

    public void setGuide03shown(boolean value){
        Editor editor = sp.edit();
        editor.putBoolean(GUIDE03SHOWN, value);
        editor.apply();
    }

    public boolean isGuide03shown(){
        return sp.getBoolean(GUIDE03SHOWN,false);
    }

    public void setIsFristTimeRun(boolean value){
        Editor editor = sp.edit();
        // The key is an inline literal, not a constant, and isFirstTimeRun must use the identical
        // string. Changing it here alone would make every install read the default true again.
        editor.putBoolean("firsttimerun340", value);

        editor.apply();
    }

    public boolean isFirstTimeRun(){
        // With no stored key this returns true, so a fresh install counts as a first run until
        // setIsFristTimeRun(false) is called.
        return sp.getBoolean("firsttimerun340", true);
    }

    public void setGuideOfPopMenushown(boolean value){
        Editor editor = sp.edit();
        editor.putBoolean(GUIDE_POP_MENU_SHOWN, value);
        editor.apply();

    }
    /**
     * Defaults to false, like the guide flags, so a missing key means the pop menu guide has not
     * been shown.
     */
    public boolean isGuideOfPopMenushown(){
        return sp.getBoolean(GUIDE_POP_MENU_SHOWN, false);
    }


    public void setIsFirstTimeShowLijigoumaiTips(boolean value){
        Editor editor = sp.edit();
        editor.putBoolean(LIJIGOUMAI_TIPS, value);

        editor.apply();
    }

    public boolean isFirstTimeShowLijigoumaiTips(){
        // Defaults to true: until the setter stores false, the tip counts as not yet seen.
        return sp.getBoolean(LIJIGOUMAI_TIPS, true);
    }

    public void setIsFirstTimeShowZhiGouBuZhouTips(boolean value){
        Editor editor = sp.edit();
        editor.putBoolean(ZHIGOUBUZHOU_TIPS, value);

        editor.apply();
    }

    /**
     * Same default-true rule as the other "first time" tip flags.
     */
    public boolean isFirstTimeShowZhiGouBuZhouTips(){
        return sp.getBoolean(ZHIGOUBUZHOU_TIPS, true);
    }

    /**
     * Defaults to true; uses a key separate from the button tips flag, so each tip is cleared on
     * its own.
     */
    public boolean isFirstTimeShowShaiDanTabTips(){
        return sp.getBoolean(SHOWSHAIDANTABTIPS,true);
    }

    public void setIsFirstTimeShowShaiDanTabTips(boolean value){
        Editor editor = sp.edit();
        editor.putBoolean(SHOWSHAIDANTABTIPS, value);
        editor.apply();
    }

    public boolean isFirstTimeShowShaiDanBnTips() {
        // Defaults to true, independent of the tab tips flag above.
        return sp.getBoolean(SHOWSHAIDANBNTIPS,true);
    }

    public void setIsFirstTimeShowShaiDanBnTips(boolean value){
        Editor editor = sp.edit();
        editor.putBoolean(SHOWSHAIDANBNTIPS, value);
        editor.apply();
    }
}

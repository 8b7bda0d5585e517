/*
 * Directory under external storage for saved modified images, fixed when the class loads.
 */
package com.miremex.shareorder.jmodimage.util;

import com.miremex.library.PathUtil;

public class ModImageConst {

    public static final String MOD_IMG_SAVE_DIR = PathUtil.getSDPath() + "Miremex/ModImage/";
}

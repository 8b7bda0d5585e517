/*
 * Callback receiving the captcha text the user confirmed in the image captcha dialog.
 */
package com.miremex.common.inter;

public interface OnImageCaptchaDialogClick {

    void onConfirmClick(String captcha);
}

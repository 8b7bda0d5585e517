/*
 * Dialog that shows a captcha image loaded from a URL and hands back the code the user types. The
 * URL is kept in the fragment arguments, and tapping the image reloads it. The confirm button
 * passes the trimmed input to the callback given at creation. The dialog does not dismiss itself
 * on confirm, so closing it is left to that callback's owner.
 */
package com.miremex.usercenter.login;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.inter.OnImageCaptchaDialogClick;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ImageCaptchaDialog extends DialogFragment {

	private static final String CAPTCHAURL_KEY = "captchaUrl";

	private ImageView captcha_iv;
	private EditText code_et;
	private OnImageCaptchaDialogClick onImageCaptchaDialogClick;

	public static ImageCaptchaDialog newInstance(String captchaUrl, OnImageCaptchaDialogClick onImageCaptchaDialogClick) {
		ImageCaptchaDialog dialog = new ImageCaptchaDialog();
		Bundle args = new Bundle();
		args.putString(CAPTCHAURL_KEY, captchaUrl);
		dialog.setArguments(args);
		// No title bar; a theme of 0 keeps the default theme for that style.
		dialog.setStyle(STYLE_NO_TITLE, 0);
		dialog.onImageCaptchaDialogClick = onImageCaptchaDialogClick;
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_image_captcha, container, false);
		captcha_iv = (ImageView) view.findViewById(R.id.captcha_iv_dialog_image_captcha);
		code_et = (EditText) view.findViewById(R.id.code_et_dialog_image_captcha);
		captcha_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshCaptCha();
			}
		});
		view.findViewById(R.id.confirm_bn_dialog_image_captcha).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onImageCaptchaDialogClick.onConfirmClick(code_et.getText().toString().trim());
			}
		});
		// Loads the first image as soon as the view exists, because refreshCaptCha does nothing
		// while captcha_iv is still null.
		refreshCaptCha();
		return view;
	}

	/**
	 * Skips Picasso's memory cache and the network cache for both reading and writing. Each call
	 * therefore fetches a fresh image from the same URL instead of showing the previous captcha.
	 */
	public void refreshCaptCha() {
		if (captcha_iv != null) {
			Picasso.with(captcha_iv.getContext()).load(getArguments().getString(CAPTCHAURL_KEY))
					.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
					.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
					.into(captcha_iv);
		}
	}
}

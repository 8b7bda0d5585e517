/*
 * Full-screen activity that shows one image, given by the "img_url" intent extra, in a zoomable
 * PhotoView with a spinner while it loads. A tap on the photo or the view closes it. A long press
 * opens a save/cancel list, and that list and the save button both call saveImage, which turns the
 * shown drawable into a bitmap and writes a JPEG. initView must run before initData, because
 * initData uses the views it looks up.
 */
package com.miremex.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.PathUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageZoomDialog extends Activity {
	
	private PhotoView imgView;
	private Button backiv;
	private CircularProgressBar pb;
	private Button btnSave;
	
	private Bitmap bitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_image_zoom);
		initView();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// EventUtil's pause and resume calls are kept paired with the activity lifecycle.
		EventUtil.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventUtil.onResume(this);
	}

	private void initView() {

		pb = (CircularProgressBar) findViewById(R.id.ProgressBar_imagezoom);
		backiv = (Button) findViewById(R.id.back_iv);
		backiv.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
		});
		imgView =  (PhotoView) findViewById(R.id.imagezoomdialog_image);
		btnSave = (Button) findViewById(R.id.btn_save);
		
		//返回
		imgView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				finish();
			}
		});
		//返回
		imgView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				finish();
			}
		});
		//长按弹出保存选项
		imgView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				showItemDialog();
				// Returning false leaves the long press unconsumed, so the view's own handling
				// still runs.
				return false;
			}
		});

		//点击保存
		btnSave.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				saveImage();

			}
		});
	}

	private void saveImage(){
		// 保存图片
		if (imgView.getDrawable() != null) {
			bitmap = BitmapUtil.drawableToBitmap(imgView.getDrawable());
			if (bitmap != null) {
				try {
					// The file goes into a picture folder under the SD path, named
					// ImageUtils.getTempFileName() plus ".jpg", at quality 100. Any exception
					// during the save shows a failure toast.
					String saveImagePath = PathUtil.getSDPath() + "Miremex/Picture/";

					ImageUtils.saveImageToSD(ImageZoomDialog.this, saveImagePath
										+ ImageUtils.getTempFileName() + ".jpg",
										bitmap, 100);

					UIHelper.ToastMessage(ImageZoomDialog.this, "保存成功,路径：" + saveImagePath);
				} catch (Exception e) {
					e.printStackTrace();
					UIHelper.ToastMessage(ImageZoomDialog.this, "保存失败");
				}

			} else {
				UIHelper.ToastMessage(ImageZoomDialog.this, "图片加载完成后才能保存");
			}
		} else {
			UIHelper.ToastMessage(ImageZoomDialog.this, "图片加载完成后才能保存");
		}
	}
	//弹出保存选项Dialog
	public void showItemDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		CharSequence[] items = { "保存","取消"};

		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Index 0 is "保存" and saves the image; "取消" or any other index only closes the
				// list.
				switch (which) {
					case 0:
						saveImage();

						break;
					default:
						break;
				}
				dialog.cancel();
			}
		});
		builder.create().show();
	}

	private void initData(){
		pb.setVisibility(View.VISIBLE);

		final String imgURL = getIntent().getStringExtra("img_url");


		// Shows the image at once without cache. The Picasso fetch runs at the same time; on
		// success it hides the spinner and loads again through the normal path. On error the
		// spinner stays visible and a network-error toast is shown.
		ImageLoader.getImageLoader(this).loadImageNoCache(imgURL, imgView);

		Picasso.with(this).load(imgURL).fetch(new Callback() {
			@Override
			public void onSuccess() {
				pb.setVisibility(View.GONE);
				ImageLoader.getImageLoader(ImageZoomDialog.this).loadImage(imgURL, imgView);
			}

			@Override
			public void onError() {
				UIHelper.showNetErrorToast(ImageZoomDialog.this);
			}
		});
	}


}

/*
 * Loads image URLs into ImageViews through Picasso, using the context given at creation. Empty
 * strings are turned into null, because Picasso rejects an empty path but accepts null and then
 * leaves the view without an image.
 */
package com.miremex.common.util.nfts;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class ImageLoader {
    private Context mContext;

    private ImageLoader(Context context) {
        this.mContext = context;
    }

    public static ImageLoader getImageLoader(Context context) {
        return new ImageLoader(context);
    }

    public void loadImage(String url, ImageView imageView) {
        Picasso.with(mContext).load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }

    public void loadImageNoCache(String url, ImageView imageView) {
        // Neither reads from nor writes to Picasso's memory cache, so the image is decoded again
        // each time. Disk or HTTP caching may still apply.
        Picasso.with(mContext).load(TextUtils.isEmpty(url) ? null : url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView);
    }
}

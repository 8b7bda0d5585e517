// Stand-in for the com.squareup.picasso.OkHttp3Downloader of newer Picasso releases, which Picasso 2.5.2 lacks:
// it hands the work to com.jakewharton.picasso.OkHttp3Downloader (picasso2-okhttp3-downloader 1.1.0, a final class).
package com.squareup.picasso;

import android.net.Uri;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class OkHttp3Downloader implements Downloader {

    private final com.jakewharton.picasso.OkHttp3Downloader downloader;

    public OkHttp3Downloader(OkHttpClient client) {
        downloader = new com.jakewharton.picasso.OkHttp3Downloader(client);
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        return downloader.load(uri, networkPolicy);
    }

    @Override
    public void shutdown() {
        downloader.shutdown();
    }
}

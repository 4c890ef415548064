/*
 * Loads a picture by fetching its bytes through ApiClient and decoding them into the given
 * ImageView.
 */
package com.torrorio.shoppingguide.util.image;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.torrorio.shoppingguide.data.net.ApiClient;

/**
 * 按数据中的图片地址加载图片
 */
public class ImageLoader {

    public static void load(final ImageView view, String pic) {
        ApiClient.getBytes(view.getContext(), pic, new ApiClient.Callback<byte[]>() {
            @Override
            public void onResult(byte[] result) {
                // decodeByteArray returns null for bytes it cannot decode, which clears the image.
                // On error the view is left unchanged.
                view.setImageBitmap(BitmapFactory.decodeByteArray(result, 0, result.length));
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}

/*
 * Decodes an image asset into a Bitmap in two passes. The first pass reads only the image's
 * dimensions. Those pick a power-of-two sample size against the requested maximum width and
 * height. The second pass reopens the asset and decodes the pixels at that reduced size.
 */
package org.obverix.edgescreenapps.setEdgeStyle;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapLoader {

    public static Bitmap loadFromAsset(Context context, int[] resize, String asset) {
        int inSampleSize = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. Turning
        // inScaled off keeps density scaling out of the size used below.
        options.inJustDecodeBounds = true;
        options.inScaled = false;

        AssetManager manager = context.getAssets();
        InputStream inputStream = null;

        try {
            inputStream = manager.open(asset);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;

        int maxResizeW = resize[0];
        int maxResizeH = resize[1];

        // Worked example: a 1000x800 image with a 200x200 limit has halves of 500x400. Both exceed
        // 200 at sample 1, so the sample becomes 2. At 2, 250 exceeds 200 but 200 does not, so the
        // loop stops and the image decodes at about 500x400.
        if (actualHeight > maxResizeH || actualWidth > maxResizeW) {
            final int halfWidth = actualWidth / 2;
            final int halfHeight = actualHeight / 2;
            while ((halfHeight / inSampleSize) > maxResizeH
                    && (halfWidth / inSampleSize) > maxResizeW) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;

        options.inJustDecodeBounds = false;

        Bitmap bitmap = null;

        try {
            // The asset is opened again because the bounds pass already read through the first
            // stream.
            inputStream = manager.open(asset);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (Exception ex) {

        }

        return bitmap;

    }
}

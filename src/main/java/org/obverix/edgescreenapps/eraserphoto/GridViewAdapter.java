/*
 * Shows each image file in a grid cell as a small thumbnail. The caller passes an array of file
 * paths, and each cell is decoded straight from disk every time it is drawn. Each file is read
 * twice: once for its size only, then again with a sample size picked from that size.
 */
package org.obverix.edgescreenapps.eraserphoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.obverix.edgescreenapps.R;

public class GridViewAdapter extends BaseAdapter {

    private Activity activity;
    private String[] filepath;
    /**
     * Holds the bitmap only while getView sets it on the cell, and is cleared at the end of each
     * call.
     */
    Bitmap bmp = null;

    /**
     * Static, so every adapter shares it, and each new adapter replaces it with an inflater from
     * its own activity.
     */
    private static LayoutInflater inflater = null;

    public GridViewAdapter(Activity activity, String[] fpath) {
        this.activity = activity;
        filepath = fpath;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (filepath != null) {
            return filepath.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path, so callers look up the file in their own
        // array.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.gridview_item, null);
        }
        ImageView imageview = (ImageView) vi.findViewById(R.id.image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag, decodeFile only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath[position],options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // Downsample based on the smaller side so thumbnails stay around 100px
        if (imageHeight > 100 || imageWidth > 100) {
            if (imageWidth > imageHeight) {
                // The ratio comes from the shorter side. For example, 800x400 gives round(400/100)
                // = 4, so the image decodes at 200x100. A shorter side under 50 rounds to 0, which
                // BitmapFactory treats like 1.
                int ratio = Math.round((float) imageHeight / (float) 100);
                options.inSampleSize = ratio;
            } else {
                int ratio  = Math.round((float) imageWidth / (float) 100);
                options.inSampleSize = ratio;
            }
        } else {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;

        bmp = BitmapFactory.decodeFile(filepath[position], options);

        imageview.setImageBitmap(bmp);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);

        // The ImageView keeps its own reference to the bitmap, so clearing the field leaves the
        // cell's image in place.
        bmp = null;

        return vi;
    }

}

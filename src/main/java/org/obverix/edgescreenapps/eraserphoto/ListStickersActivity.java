/*
 * Lists the saved sticker images in a grid. A tapped sticker becomes the icon of the item named by
 * the launching intent. It reads the sticker folder on external storage and gives the paths to
 * GridViewAdapter. On a tap it decodes the file, scales it and rounds its corners, then stores it
 * through Utility in a Realm transaction. The Realm instance opens with the activity and is closed
 * in onDestroy. The add button opens MainEraserActivity and closes this screen.
 */
package org.obverix.edgescreenapps.eraserphoto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import java.io.File;
import java.util.Objects;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;

/**
 * Show all Stickers list
 * When touch sticker item, it is saved as the icon of the current item.
 */

public class ListStickersActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity. It holds the picked sticker only between decoding and
     * saving, and is set to null afterwards.
     */
    public static Bitmap bmp;
    private String FilePathStrings[];
    private File file;
    private File[] listFile;
    GridView grid;
    ImageView exit, add;
    private Context context;
    private String itemIdCurrent = null;
    private String folderIdCurrent = null;
    private int itemStateCurrent = -1;
    /**
     * Opened when the activity is constructed, used inside the click transaction, and closed only
     * in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_stickers);
        // Runs before context and the intent fields are set. This works because those fields are
        // read only later, inside the click listener.
        loadListEarse();
        context = this;
        itemIdCurrent = getIntent().getStringExtra("itemId");
        folderIdCurrent = getIntent().getStringExtra("slotId");
        // When the intent has no "state" extra, the state is 1, not the field's initial -1.
        itemStateCurrent = getIntent().getIntExtra("state", 1);

        exit = findViewById(R.id.exit_list_eraser);
        add = findViewById(R.id.add_list_eraser);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainEraserActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }

    public void loadListEarse() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // external storage not available
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
        } else {
            // The folder is the app's own folder on external storage, then the app name with "2"
            // appended; MainEraserActivity saves the stickers there.
            file = new File(getExternalFilesDir(null).getPath() + "/" + this.getString(R.string.app_name)+"2");
        }
        // When storage is not mounted, file stays null and FilePathStrings stays null. The
        // adapter's getCount then returns 0, so the grid is empty.
        if (file != null && file.isDirectory()) {
            listFile = file.listFiles();
            // Create a String array for FilePathStrings
            FilePathStrings = new String[Objects
                    .requireNonNull(listFile).length];
            for (int i = 0; i < listFile.length; i++) {
                // Get the path of the image file
                FilePathStrings[i] = listFile[i].getAbsolutePath();
            }
        }
        grid = findViewById(R.id.gridview);

        // The adapter gets the same array the click listener indexes, so a grid position always
        // matches its file path.
        GridViewAdapter adapter = new GridViewAdapter(this, FilePathStrings);
        grid.setAdapter(adapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bmp = BitmapFactory.decodeFile(FilePathStrings[position], options);
                // A file that is no image, such as a folder, gives no bitmap and changes nothing.
                if (bmp == null) {
                    return;
                }
                // Stretches the image to a 512x512 square whatever its aspect ratio. The false
                // flag turns off filtering during scaling.
                bmp = Bitmap.createScaledBitmap(bmp, 512, 512, false);
                SharedPreferences sharedPreferences = getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE);
                // When the shared preference is set, it passes 256, half of the 512 side, in place
                // of 30.
                if (sharedPreferences.getBoolean("changeIconShape", false)) {
                    bmp = Utility.getRoundedCornerBitmap(bmp, Color.WHITE, 256, 10, context);
                } else {
                    bmp = Utility.getRoundedCornerBitmap(bmp, Color.WHITE, 30, 10, context);
                }

                // executeTransaction runs the save on this thread and commits before finish is
                // called.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The item id, slot id and state all come from the launching intent, so
                        // the icon goes to whichever item opened this screen.
                        Utility.saveIconBitmap(realm, bmp, itemIdCurrent, folderIdCurrent, itemStateCurrent);
                    }
                });

                bmp = null;
                finish();
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}

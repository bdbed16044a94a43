package evmedex.crazyfacemaker.photowrapfunnycartoon;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.Arrays;

/**
 * Shows each image saved under <external storage>/Glob.Edit_Folder_name, newest first. With no
 * folder or no files the list stays empty.
 */
public class My_Creation extends Activity {

    LinearLayout creationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evmedex_activity_my_creation);
        creationList = findViewById(R.id.creationList);

        File dir = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Names are yyyyMMdd_HHmmss, so the reverse name order puts the newest first.
        Arrays.sort(files);
        for (int i = files.length - 1; i >= 0; i--) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(BitmapFactory.decodeFile(files[i].getAbsolutePath()));
            creationList.addView(image);
        }
    }
}

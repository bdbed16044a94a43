package evmedex.crazyfacemaker.photowrapfunnycartoon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows the picked photo, Glob.startBmp, fitted in a frame the size of the editor's image holder.
 * Done hands that frame on to Edit_Screen as the image to edit.
 */
public class ImageSet extends Activity implements View.OnClickListener {

    FrameLayout frame;
    ImageView image, done;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evmedex_activity_image_set);
        frame = findViewById(R.id.imageSetFrame);
        image = findViewById(R.id.imageSetImage);
        image.setImageBitmap(Glob.startBmp);
        done = findViewById(R.id.imageSetDone);
        done.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The frame is transparent around the photo, which Save later crops away.
        Bitmap framed = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(),
                Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(framed));
        Glob.endBmp = framed;
        // selectedId 1 tells Edit_Screen to edit Glob.endBmp instead of the default image.
        Glob.selectedId = 1;
        startActivity(new Intent(ImageSet.this, Edit_Screen.class));
        finish();
    }
}

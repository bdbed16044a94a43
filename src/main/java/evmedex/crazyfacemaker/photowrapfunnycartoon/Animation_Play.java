/*
 * Warps a bitmap between two vertex arrays, src and dst, taken from the launching intent, drawing
 * the shared animPoints array through the inner AnimateView. While nothing plays, the seek bar
 * scrubs between the shapes by hand. Play starts a background thread that steps animPoints from
 * src to dst and back in a loop. Pause clears isRunning so that loop stops at its next check, and
 * startThread ends any earlier thread before resetting the points.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;

public class Animation_Play extends Activity  implements Runnable, View.OnClickListener{

    LinearLayout layout, animViewHolder;
    /**
     * Vertex arrays in x,y pairs. drawBitmapMesh needs at least (WIDTH+1)*(HEIGHT+1)*2 = 91*121*2
     * = 22022 floats, and src is indexed up to animPoints.length (the length of dst), so src must
     * be no shorter than dst.
     */
    float[] src, dst;
    boolean isRunning = false;
    View animateView;
    Thread thread;
    ImageView play, pause, b;
    float[] animPoints;
    SeekBar animBar;
    Bitmap bmp;
    int numFrames = 0, shareChk;
    /**
     * Mesh columns and rows: the bitmap is split into 90 by 120 cells.
     */
    private static final int WIDTH = 90, HEIGHT = 120;
    File ShareFile;
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        animateView = new AnimateView(this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.evmedex_activity_animation_play);
        bindViews();
        Intent intent = getIntent();
        src = intent.getFloatArrayExtra("src");
        dst = intent.getFloatArrayExtra("dst");

        // Copied so edits to animPoints leave dst intact; the first frame shows dst, matching the
        // bar set to its maximum of 50 below.
        animPoints = dst.clone();

        animBar = this.findViewById(R.id.animSeekbar);
        animBar.setMax(50);

        layout = this.findViewById(R.id.animLayout);

        animViewHolder = this.findViewById(R.id.animViewHolder);
        animBar.setProgress(50);
        animViewHolder.addView(animateView, 0);
        animBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the setProgress calls the play thread makes, so only a drag
                // recomputes the points. Example: progress 25 with src 10 and dst 30 gives 10 + 20
                // * 0.5 = 20.
                if (fromUser && !isRunning) {
                    for (int i = 0; i < animPoints.length; i++) {
                        animPoints[i] = src[i] + ((dst[i] - src[i]) * (progress / 50.0f));
                        animateView.invalidate();
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
    private void bindViews() {
        play = this.findViewById(R.id.animate_play);
        play.setOnClickListener(this);
        pause = this.findViewById(R.id.animate_pause);
        pause.setOnClickListener(this);
    }
    class AnimateView extends View{
        public AnimateView(Context context) {
            super(context);
            // The bitmap reference is taken once, when the view is built, and onDraw reuses it, so
            // Glob.endBmp must be set before this activity is created.
            bmp = Glob.endBmp;
        }
        @Override
        public void onDraw(Canvas canvas){
            super.onDraw(canvas);
            canvas.drawBitmapMesh(bmp, WIDTH, HEIGHT, animPoints, 0, null, 0, null);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.animate_play:
                if(isRunning != true)
                    startThread();
                break;
            case R.id.animate_pause:
                isRunning = false;
                break;
        }
    }
    private void startThread() {
        // A paused thread may still be sleeping: it is interrupted and waited for, so only one
        // thread moves the points.
        if (thread != null) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        thread = new Thread(this);
        // Playback always restarts from src, whatever the bar showed.
        animPoints = src.clone();
        numFrames = 0;
        // Set before the thread starts, so a pause tapped at once is not overwritten.
        isRunning = true;
        thread.start();
    }
    @Override
    public void run() {
        try{
            // Frames 1-49 morph towards dst, 50 holds dst, 51-99 morph back, 100 holds src and restarts the cycle
            while(numFrames++ < 101 && isRunning == true){
                if(numFrames < 50){
                    animBar.setProgress(numFrames);
                    for(int i=0; i< animPoints.length; i++){
                        // Each step adds one fiftieth of the gap, so after 49 steps from src a
                        // point is 49/50 of the way; frame 50 then snaps it to dst.
                        animPoints[i] = animPoints[i] + ((dst[i]-src[i])/50.0f);
                    }
                    animateView.postInvalidate();
                }
                else if(numFrames > 50 && numFrames < 100){
                    for(int i=0; i< animPoints.length; i++){
                        animPoints[i] = animPoints[i] + ((src[i]-dst[i])/50.0f);
                    }
                    animateView.postInvalidate();
                    // The bar falls from 49 at frame 51 to 1 at frame 99.
                    animBar.setProgress(50-(numFrames-50));
                }
                else if(numFrames == 50){
                    // Exact copies replace the accumulated float sums, so rounding drift does not
                    // build up across cycles.
                    animPoints = dst.clone();
                    animateView.postInvalidate();
                    Thread.sleep(1000);
                }
                else if(numFrames == 100){
                    animPoints = src.clone();
                    animateView.postInvalidate();
                    Thread.sleep(1000);
                    numFrames = 0;
                }
                // At 50 ms per frame, each direction takes about 2.5 s, plus a 1 s hold at each
                // end.
                Thread.sleep(50);
            }
        }catch (InterruptedException ex){
            ex.printStackTrace();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The file is deleted only when shareChk is positive; with its default of 0 it is
                // left alone.
                if(shareChk > 0){
                    ShareFile.delete();
                }
                // The morph loop never ends by itself, so it is interrupted here.
                if (thread != null) {
                    thread.interrupt();
                }
                this.finish();
                // Returning true consumes the back key; every other key returns false and gets the
                // default handling.
                return true;
        }
        return false;
    }
}

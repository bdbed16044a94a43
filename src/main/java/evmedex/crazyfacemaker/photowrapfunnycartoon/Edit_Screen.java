/*
 * Lets the user warp a picture by touch on a mesh, then save the result or play it as an
 * animation. On create, CheckNullValues settles the holder size in Glob, using fixed sizes per
 * screen density when layout has not yet given one. It then puts either Glob.endBmp or a
 * center-cropped default image into a SampleView. The view warps the shared static vertex array
 * mVerts away from the undistorted grid in mOrig, from touch events and from a background thread
 * while a non-move tool is held. onClick sets the static MODE and radius that warp() reads. Play
 * hands both arrays to Animation_Play, after an interstitial when one is loaded, and save writes
 * the framed result as a JPEG.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class Edit_Screen extends Activity implements View.OnClickListener {

	/**
	 * View id of the active tool (R.id.move, twirl, twirlcw, grow, shrink or remove); static so
	 * the warp thread and touch handler read the same value.
	 */
	static int MODE;
	Bitmap bmp;

	/**
	 * Mesh has WIDTH columns by HEIGHT rows of cells, so (WIDTH + 1) * (HEIGHT + 1) = 91 * 121 =
	 * 11011 vertices.
	 */
	private static final int WIDTH = 90;
	private static final int HEIGHT = 120;

	/**
	 * Undistorted vertex positions as interleaved x,y pairs, row by row; vertex (col, row) starts
	 * at float index 2 * (row * 91 + col). Filled by the SampleView constructor and also sent to
	 * Animation_Play.
	 */
	public static final float[] mOrig = new float[((WIDTH + 1) * (HEIGHT + 1) * 2)];

	/**
	 * Current warped positions in the same layout as mOrig; drawn by onDraw and changed by warp()
	 * and dstFix().
	 */
	public static final float[] mVerts = new float[((WIDTH + 1) * (HEIGHT + 1) * 2)];

	/**
	 * Brush radius in pixels; onCreate and the radius buttons scale a dp-like base by density,
	 * e.g. 66 * 1.5 = 99 px.
	 */
	static int radius = 66;
	ImageView pickGallery, erase, move, rotcw, rotccw, zoom, zoomout, r1, r2,
			r3, r4, r5, save, play;
	private static final int RESULT_LOAD_IMAGE = 101;
	private static final int CAMERA_REQUEST = 202;
	Uri imgUri;
	Bitmap startingBmp;
	LinearLayout brushLayout, imagePickLayout;
	RelativeLayout radiusLayout;
	View img;

	FrameLayout imageHolder;
	RelativeLayout MainFram;
	public static Bitmap finalEditedBitmapImage;
	Animation moveLeft, moveRight, moveLeftShort, moveRightShort;
	ViewTreeObserver observer;

	ProgressDialog ringProgressDialog;
	/**
	 * Placeholder until onCreate reads the real display density; CheckNullValues compares it
	 * against 1.0, 1.5 and 2.0.
	 */
	float density = 1.5f;

	private String _url;

	/****** Admob Interstitial ********/
	int admobad = 0;
	public InterstitialAd Admob_mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evmedex_activity_edit_screen);

		Glob.startBmp = bmp;
		Glob.startBmp = startingBmp;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		density = metrics.density;
		// Start with the smallest brush, matching the r1 highlight set below; density 2.0 gives
		// 132 px.
		radius = (int) (66 * density);

		// Ad SDK setup runs asynchronously; the interstitial is requested only once initialization
		// reports back, after logging each adapter's status.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
				for (String adapterClass : statusMap.keySet()) {
					AdapterStatus status = statusMap.get(adapterClass);
					Log.e("MyApp", String.format(
							"Adapter name: %s, Description: %s, Latency: %d",
							adapterClass, status.getDescription(), status.getLatency()));
				}
				initAdmobInterstitial();


			}
		});


		imageHolder = findViewById(R.id.mainImageHolder);

		// execute() runs onPreExecute, which reads imageHolder's observer and shows the progress
		// dialog, right away on this thread, so imageHolder must be found first. onPostExecute
		// runs later, after the views below are bound.
		new CheckNullValues().execute();

		// bindViews must run before the background and listener calls that follow, which use the
		// fields it fills.
		bindViews();
		r1.setBackgroundResource(R.drawable.extrasmall_onclick);
		move.setBackgroundResource(R.drawable.smudge_onclick);
		radiusLayout.setVisibility(View.VISIBLE);
		ButtonListeners();
		MODE = R.id.move;

	}

	/**
	 * Center-crops startingBmp into a bitmap exactly the holder's size: it takes the larger of the
	 * two scale factors so both sides cover the target, then centers the overflow. Example: holder
	 * 480x680 and a 1000x1000 image give scaleX 0.48 and scaleY 0.68, so the image becomes
	 * 680x680, shifted by (480 - 680) / 2 = -100 px in x and 0 in y. Needs startingBmp set and
	 * positive Glob.holderWidth and holderHeight.
	 */
	public Bitmap scaledBitmap() {
		int targetwidth = Glob.holderWidth;
		int targetheight = Glob.holderHeight;

		// get your bitmap width and height
		int bmpwidth = startingBmp.getWidth();
		int bmpheight = startingBmp.getHeight();
		// determine the scaling factors

		float scaleX = targetwidth / (float) bmpwidth;
		float scaleY = targetheight / (float) bmpheight;
		float scale = Math.max(scaleX, scaleY);
		// The canvas takes the holder's size, so the scaled image covers it.
		Bitmap newBitmap = Bitmap.createBitmap(targetwidth, targetheight,
				startingBmp.getConfig());
		Canvas canvas = new Canvas(newBitmap);
		Matrix transformation = new Matrix();
		transformation.postScale(scale, scale);

		transformation.postTranslate((targetwidth - (bmpwidth * scale)) / 2.0f,
				(targetheight - (bmpheight * scale)) / 2.0f);

		canvas.drawBitmap(startingBmp, transformation, null);

		return newBitmap;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel instead of four, with no alpha, to keep large photos
		// smaller in memory.
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		// Gallery result: decode the picked content URI and hand the bitmap to ImageSet through
		// Glob.startBmp.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
				&& null != data) {

			Uri selectedImage = data.getData();

			try (InputStream in = getContentResolver()
					.openInputStream(selectedImage)) {
				bmp = BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {

				e.printStackTrace();
			}

			// decodeStream returns null for unreadable data, and bmp stays as before if opening
			// the stream threw.
			if (bmp == null) {

				Toast.makeText(getApplicationContext(),
						"Image could not be loaded..", Toast.LENGTH_SHORT)
						.show();
			} else {

				Intent toImageSet = new Intent(Edit_Screen.this,
						ImageSet.class);
				Glob.startBmp = bmp;
				startActivity(toImageSet);
			}

		} else if (requestCode == CAMERA_REQUEST
				&& resultCode == Activity.RESULT_OK) {

			bmp = BitmapFactory.decodeFile(imgUri.getPath(), options);
			if (bmp == null) {

				Toast.makeText(getApplicationContext(),
						"Image could not be loaded..", Toast.LENGTH_SHORT)
						.show();
			} else {

				Intent toImageSet = new Intent(Edit_Screen.this,
						ImageSet.class);
				Glob.startBmp = bmp;

				startActivity(toImageSet);
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"Image could not be loaded..", Toast.LENGTH_SHORT).show();
		}
	}

	public class ExifUtils {
		/**
		 * Reads the EXIF orientation tag of the file at src, returning 1 (normal) when the
		 * platform is older than ECLAIR or any reflective lookup fails; failures are printed and
		 * not rethrown.
		 */
		private int getExifOrientation(String src) throws IOException {
			int orientation = 1;

			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
					return orientation;
				}
				// ExifInterface is looked up by reflection
				Class<?> classExifInterface = Class
						.forName("android.media.ExifInterface");
				Constructor<?> exifInterfaceConstructor = classExifInterface
						.getConstructor(new Class[] { String.class });
				Object exifInterface = exifInterfaceConstructor
						.newInstance(new Object[] { src });

				Method getAttributeInt = classExifInterface.getMethod(
						"getAttributeInt", new Class[] { String.class,
								Integer.TYPE });

				Field tagOrientationField = classExifInterface
						.getField("TAG_ORIENTATION");
				String tagOrientation = (String) tagOrientationField.get(null);

				// getAttributeInt is given 1 as its default, so a file without the tag also reads
				// as normal orientation.
				orientation = ((Integer) getAttributeInt.invoke(exifInterface,
						new Object[] { tagOrientation, Integer.valueOf(1) }))
						.intValue();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			return orientation;

		}

		/**
		 * Turns the bitmap upright per the EXIF orientation codes 2 to 8, which mirror, rotate, or
		 * rotate then mirror. Codes 1 and unknown codes return the input unchanged. On success the
		 * input is recycled, so the caller must use only the returned bitmap. On OutOfMemoryError
		 * or IOException the input is returned untouched.
		 */
		public Bitmap rotateBitmap(String src, Bitmap bitmap) {
			try {
				int orientation = getExifOrientation(src);

				if (orientation == 1) {
					return bitmap;
				}

				Matrix matrix = new Matrix();
				switch (orientation) {
				case 2:
					matrix.setScale(-1, 1);
					break;
				case 3:
					matrix.setRotate(180);
					break;
				case 4:
					matrix.setRotate(180);
					matrix.postScale(-1, 1);
					break;
				case 5:
					matrix.setRotate(90);
					matrix.postScale(-1, 1);
					break;
				case 6:
					matrix.setRotate(90);
					break;
				case 7:
					matrix.setRotate(-90);
					matrix.postScale(-1, 1);
					break;
				case 8:
					matrix.setRotate(-90);
					break;
				default:
					return bitmap;
				}

				try {
					Bitmap oriented = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix, true);
					bitmap.recycle();
					return oriented;
				} catch (OutOfMemoryError e) {
					return bitmap;
				}
			} catch (IOException e) {
				return bitmap;
			}
		}
	}

	/**
	 * Wires the tool and radius buttons to this activity's onClick. pickGallery, play and save are
	 * only looked up here and get their own listeners in ButtonListeners.
	 */
	private void bindViews() {
		move = findViewById(R.id.move);
		move.setOnClickListener(this);
		erase = findViewById(R.id.remove);
		erase.setOnClickListener(this);
		rotcw = findViewById(R.id.twirl);
		rotcw.setOnClickListener(this);
		rotccw = findViewById(R.id.twirlcw);
		rotccw.setOnClickListener(this);
		zoom = findViewById(R.id.grow);
		zoom.setOnClickListener(this);
		zoomout = findViewById(R.id.shrink);
		zoomout.setOnClickListener(this);
		brushLayout = findViewById(R.id.brush_selector_layout);
		imagePickLayout = findViewById(R.id.photo_selector_layout);
		radiusLayout = findViewById(R.id.radius_layout);

		pickGallery = findViewById(R.id.pick_gallery);

		play = findViewById(R.id.play_video);
		save = findViewById(R.id.save_image);

		r1 = findViewById(R.id.radius_extra_small);
		r1.setOnClickListener(this);
		r2 = findViewById(R.id.radius_small);
		r2.setOnClickListener(this);
		r3 = findViewById(R.id.radius_medium);
		r3.setOnClickListener(this);
		r4 = findViewById(R.id.radius_large);
		r4.setOnClickListener(this);
		r5 = findViewById(R.id.radius_extra_large);
		r5.setOnClickListener(this);

		moveLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.moveleft);
		moveRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.moveright);
		moveLeftShort = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_left_short);
		moveRightShort = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_right_short);

		MainFram = findViewById(R.id.mainframe);

	}

	/**
	 * Draws its bitmap through the shared mesh and warps the mesh on touch. warp() is synchronized
	 * because both the UI thread and warpThread call it.
	 */
	private class SampleView extends View {

		Runnable warpLoop;
		private Thread warpThread;
		/**
		 * Far off-screen start; onTouchEvent overwrites it on ACTION_DOWN before the move tool
		 * reads it.
		 */
		private float mLastWarpX = -9999; // allow warping the first time
		private float mLastWarpY;
		Paint paint = new Paint();
		public float x, y;
		/**
		 * Set by onTouchEvent on a down and cleared on an up, but only for tools other than move;
		 * while true the loop keeps applying the effect at the last touch point.
		 */
		public boolean fxActive;
		private final Bitmap mBitmap;

		public SampleView(Context context, Bitmap bmp) {
			super(context);
			setFocusable(true);
			setBackgroundColor(Color.TRANSPARENT);
			mBitmap = bmp;
			paint.setColor(Color.RED);
			fxActive = false;

			// keeps warping at the last touch point while an effect is held down
			warpLoop = new Runnable() {

				@Override
				public void run() {

					// Runs until interrupted: about every 80 ms it warps at (x, y) and posts a
					// redraw from this non-UI thread. An interrupt during warp() is seen at the
					// next sleep.
					while (true) {

						try {
							if (fxActive) {
								warp(x, y);
								postInvalidate();

							}
							Thread.sleep(80);
						} catch (InterruptedException e) {
							// onDestroy interrupts the thread to end it.
							return;
						}

					}

				}

			};

			warpThread = new Thread(warpLoop);
			warpThread.start();

			// construct our mesh
			float bmpWidth = mBitmap.getWidth();
			float bmpHeight = mBitmap.getHeight();

			int index = 0;
			// Lays out an evenly spaced grid over the bitmap. Vertex column x sits at bmpWidth * x
			// / WIDTH, so a 480 px wide bitmap puts columns about 5.33 px apart, with the last one
			// exactly on the right edge.
			for (int y = 0; y <= HEIGHT; y++) {
				float fy = bmpHeight * y / HEIGHT;
				for (int x = 0; x <= WIDTH; x++) {
					float fx = bmpWidth * x / WIDTH;
					// mVerts and mOrig are static, so building a new view resets any earlier warp.
					setXY(mVerts, index, fx, fy);
					setXY(mOrig, index, fx, fy);
					index += 1;
				}
			}

		}

		private void setXY(float[] array, int index, float x, float y) {
			array[index * 2 + 0] = x;
			array[index * 2 + 1] = y;
		}

		@Override
		public void onDraw(Canvas canvas) {

			// drawBitmapMesh stretches each bitmap cell onto the quad formed by its four vertices
			// in mVerts, so moving vertices distorts the picture.
			canvas.drawBitmapMesh(mBitmap, WIDTH, HEIGHT, mVerts, 0, null, 0,
					null);

		}

		/**
		 * Moves every vertex of mVerts according to MODE, using its distance d from the touch
		 * point (cx, cy) and the shared radius. Border vertices are then pinned back with dstFix.
		 * Touches past the bitmap's right or bottom edge are ignored.
		 */
		public synchronized void warp(float cx, float cy) {
			if (cx <= mBitmap.getWidth() && cy <= mBitmap.getHeight()) {

				final float[] src = mOrig;
				final float[] dst = mVerts;

				for (int i = 0; i < mVerts.length; i += 2) {

					float x = dst[i + 0];
					float y = dst[i + 1];

					float dx = cx - x;
					float dy = cy - y;
					float dd = (dx * dx + dy * dy);
					float d = (float) Math.sqrt(dd);

					float pull = 0;

					// Twirl strength is (radius - d) / sqrt(radius) / 72 radians, falling linearly
					// to zero at the radius. With radius 99, a vertex at the center turns about
					// 9.95 / 72 ≈ 0.138 rad per call.
					if (MODE == R.id.twirl || MODE == R.id.twirlcw) {
						if (d < radius) {
							pull = (float) (Math.sqrt(radius) - d
									/ Math.sqrt(radius)) / 72.0f;
							if (pull < 0) {
								pull = 0;
							}

						} else {
							pull = 0;
						}

					} else {
						// Other tools use a Gaussian falloff, e^-(2d/radius)^2 / 10: 0.1 at the
						// touch point, about 0.037 at half the radius and about 0.0018 at the
						// radius.
						pull = (float) Math.pow(Math.E, -Math.pow(d * 2.0
								/ radius, 2.0)) / 10.0f;
					}

					if (pull >= 1) { // if TOO close don't restore to normal
						dst[i + 0] = cx;
						dst[i + 1] = cy;
						if (MODE == R.id.remove) {
							dst[i + 0] = src[i + 0];
							dst[i + 1] = src[i + 1];
						}

					} else {

						// Subtracting dx * pull moves the vertex away from the touch point, so
						// nearby content swells.
						if (MODE == R.id.grow) {
							// push deform
							dst[i + 0] = x - dx * pull;
							dst[i + 1] = y - dy * pull;
						} else if (MODE == R.id.twirl) { // twirl deform
							// atan2(-dy, -dx) is the vertex's angle as seen from the touch point;
							// the vertex keeps distance d and its angle grows by pull, which on a
							// y-down screen turns it clockwise.
							float dxy = (float) Math.atan2(-dy, -dx);
							dst[i + 0] = (float) (cx + (d) * Math.cos(dxy + pull));
							dst[i + 1] = (float) (cy + (d) * Math.sin(dxy + pull));
						} else if (MODE == R.id.twirlcw) { // cw rotation
							// Same as twirl but the angle shrinks by pull, so vertices turn the
							// opposite way.
							float dxy = (float) Math.atan2(-dy, -dx);
							dst[i + 0] = (float) (cx + (d) * Math.cos(dxy - pull));
							dst[i + 1] = (float) (cy + (d) * Math.sin(dxy - pull));
						} else if (MODE == R.id.remove) {
							// restore towards the original mesh
							float dxx = src[i + 0] - dst[i + 0];
							float dyy = src[i + 1] - dst[i + 1];
							dst[i + 0] += dxx * pull * 20;
							dst[i + 1] += dyy * pull * 20;
						} else if (MODE == R.id.move) {
							// drag deform
							float dxx = cx - mLastWarpX;
							float dyy = cy - mLastWarpY;
							if (dyy == 0 && dxx == 0) {
								// do nothing if the finger did not move
							} else {
								float dxy = (float) Math.atan2(dyy, dxx);
								float dlen = (float) Math.sqrt(dyy * dyy + dxx
										* dxx);
								dst[i + 0] = (float) (x
										+ dlen * Math.cos(dxy) * pull * 5.0);
								dst[i + 1] = (float) (y
										+ dlen * Math.sin(dxy) * pull * 5.0);

							}
						} else {
							// pull deform
							dst[i + 0] = x + dx * pull;
							dst[i + 1] = y + dy * pull;
						}
					}
				}

				dstFix();
			}
		}

		@SuppressLint("ClickableViewAccessibility") 
		@Override
		public boolean onTouchEvent(MotionEvent event) {

			// Coordinates are stored in fields so warpThread can keep using the latest finger
			// position.
			x = event.getX();
			y = event.getY();

			// Only non-move tools start the timed loop; move acts only on actual finger motion,
			// below.
			if (MODE != R.id.move) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					fxActive = true;

					break;
				case MotionEvent.ACTION_UP:
					fxActive = false;
					break;
				}
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Starting point for the move tool's step on the first ACTION_MOVE.
				mLastWarpX = x;
				mLastWarpY = y;
				break;
			case MotionEvent.ACTION_UP:
				warp(x, y);
				break;
			// The last point is updated after warping, so each move step is measured from the
			// previous event.
			case MotionEvent.ACTION_MOVE:
				warp(x, y);
				mLastWarpX = x;
				mLastWarpY = y;
				break;
			}
			invalidate();
			// Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
			return true;
		}

		// method to fix outer edges
		public void dstFix() {
			// Restores the top row (floats 0 to 2 * WIDTH + 1) and the bottom row, which starts at
			// vertex (WIDTH + 1) * HEIGHT, i.e. float 91 * 120 * 2 = 21840, so the image edges
			// never move.
			for (int i = 0; i <= WIDTH; i++) {
				// i=0 means all the things from top
				mVerts[i * 2] = mOrig[i * 2];
				mVerts[i * 2 + 1] = mOrig[i * 2 + 1];

				int bottom = ((WIDTH + 1) * (HEIGHT) *2);
				mVerts[bottom+2*i] = mOrig[bottom+2*i];
				mVerts[bottom+2*i+1] = mOrig[bottom+2*i+1];

			}
			// The left and right edges run down all HEIGHT+1 rows.
			for (int i = 0; i <= HEIGHT; i++) {
				// Row i spans floats tLeft to tRight - 1; its first vertex is at tLeft and its
				// last at tRight - 2. For row 1 these are 182 and 362.
				int tLeft = ((i) * (WIDTH + 1) *2);
				int tRight = ((i + 1) * (WIDTH + 1) *2);
				mVerts[tLeft] = mOrig[tLeft];
				mVerts[tLeft+1] = mOrig[tLeft+1];
				mVerts[tRight-2] = mOrig[tRight-2];
				mVerts[tRight-1] = mOrig[tRight-1];
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Each tool case sets MODE and highlights only the chosen button, and shows the radius bar
		// if it was hidden. Each radius case sets the brush size and highlights only that size.
		switch (v.getId()) {
		case R.id.move:
			MODE = R.id.move;
			move.setBackgroundResource(R.drawable.smudge_onclick);
			zoom.setBackgroundResource(R.drawable.bloat);
			zoomout.setBackgroundResource(R.drawable.plucker);
			rotcw.setBackgroundResource(R.drawable.leftswril);
			rotccw.setBackgroundResource(R.drawable.rightswril);
			erase.setBackgroundResource(R.drawable.eraser);

			if (radiusLayout.getVisibility() == RelativeLayout.GONE) {
				radiusLayout.setVisibility(RelativeLayout.VISIBLE);
			}

			break;

		case R.id.twirl:
			MODE = R.id.twirl;
			move.setBackgroundResource(R.drawable.smudge);
			zoom.setBackgroundResource(R.drawable.bloat);
			zoomout.setBackgroundResource(R.drawable.plucker);
			rotcw.setBackgroundResource(R.drawable.leftswril_onclick);
			rotccw.setBackgroundResource(R.drawable.rightswril);
			erase.setBackgroundResource(R.drawable.eraser);

			if (radiusLayout.getVisibility() == RelativeLayout.GONE) {
				radiusLayout.setVisibility(RelativeLayout.VISIBLE);
			}

			break;

		case R.id.twirlcw:
			MODE = R.id.twirlcw;
			move.setBackgroundResource(R.drawable.smudge);
			zoom.setBackgroundResource(R.drawable.bloat);
			zoomout.setBackgroundResource(R.drawable.plucker);
			rotcw.setBackgroundResource(R.drawable.leftswril);
			rotccw.setBackgroundResource(R.drawable.rightswril_onclick);
			erase.setBackgroundResource(R.drawable.eraser);
			if (radiusLayout.getVisibility() == RelativeLayout.GONE) {
				radiusLayout.setVisibility(RelativeLayout.VISIBLE);
			}

			break;
		case R.id.grow:
			MODE = R.id.grow;
			move.setBackgroundResource(R.drawable.smudge);
			zoom.setBackgroundResource(R.drawable.bloat_onclick);
			zoomout.setBackgroundResource(R.drawable.plucker);
			rotcw.setBackgroundResource(R.drawable.leftswril);
			rotccw.setBackgroundResource(R.drawable.rightswril);
			erase.setBackgroundResource(R.drawable.eraser);
			if (radiusLayout.getVisibility() == RelativeLayout.GONE) {
				radiusLayout.setVisibility(RelativeLayout.VISIBLE);
			}

			break;
		case R.id.shrink:
			MODE = R.id.shrink;
			move.setBackgroundResource(R.drawable.smudge);
			zoom.setBackgroundResource(R.drawable.bloat);
			zoomout.setBackgroundResource(R.drawable.plucker_onclick);
			rotcw.setBackgroundResource(R.drawable.leftswril);
			rotccw.setBackgroundResource(R.drawable.rightswril);
			erase.setBackgroundResource(R.drawable.eraser);
			if (radiusLayout.getVisibility() == RelativeLayout.GONE) {
				radiusLayout.setVisibility(RelativeLayout.VISIBLE);
			}

			break;

		case R.id.remove:
			MODE = R.id.remove;
			move.setBackgroundResource(R.drawable.smudge);
			zoom.setBackgroundResource(R.drawable.bloat);
			zoomout.setBackgroundResource(R.drawable.plucker);
			rotcw.setBackgroundResource(R.drawable.leftswril);
			rotccw.setBackgroundResource(R.drawable.rightswril);
			erase.setBackgroundResource(R.drawable.eraser_onclick);
			if (radiusLayout.getVisibility() == RelativeLayout.GONE) {
				radiusLayout.setVisibility(RelativeLayout.VISIBLE);
			}

			break;
		case R.id.radius_extra_small:

			// Radius presets are 66, 99, 132, 165 and 198 times density; the (int) cast truncates,
			// e.g. 99 * 1.5 = 148.5 becomes 148 px.
			radius = (int) (66 * density);
			r1.setBackgroundResource(R.drawable.extrasmall_onclick);
			r2.setBackgroundResource(R.drawable.small);
			r3.setBackgroundResource(R.drawable.medium);
			r4.setBackgroundResource(R.drawable.large);
			r5.setBackgroundResource(R.drawable.extralarge);

			break;
		case R.id.radius_small:

			radius = (int) (99 * density);
			r1.setBackgroundResource(R.drawable.extrasmall);
			r2.setBackgroundResource(R.drawable.small_onclick);
			r3.setBackgroundResource(R.drawable.medium);
			r4.setBackgroundResource(R.drawable.large);
			r5.setBackgroundResource(R.drawable.extralarge);

			break;
		case R.id.radius_medium:

			radius = (int) (132 * density);
			r1.setBackgroundResource(R.drawable.extrasmall);
			r2.setBackgroundResource(R.drawable.small);
			r3.setBackgroundResource(R.drawable.medium_onclick);
			r4.setBackgroundResource(R.drawable.large);
			r5.setBackgroundResource(R.drawable.extralarge);

			break;
		case R.id.radius_large:

			radius = (int) (165 * density);
			r1.setBackgroundResource(R.drawable.extrasmall);
			r2.setBackgroundResource(R.drawable.small);
			r3.setBackgroundResource(R.drawable.medium);
			r4.setBackgroundResource(R.drawable.large_onclick);
			r5.setBackgroundResource(R.drawable.extralarge);

			break;
		case R.id.radius_extra_large:

			radius = (int) (198 * density);
			r1.setBackgroundResource(R.drawable.extrasmall);
			r2.setBackgroundResource(R.drawable.small);
			r3.setBackgroundResource(R.drawable.medium);
			r4.setBackgroundResource(R.drawable.large);
			r5.setBackgroundResource(R.drawable.extralarge_onclick);

			break;

		}
	}

	/**
	 * Makes sure Glob has holder dimensions, then puts the working bitmap into a new SampleView
	 * behind a non-cancelable progress dialog.
	 */
	class CheckNullValues extends AsyncTask<Void, Integer, Integer> {

		@Override
		public void onPreExecute() {

			observer = imageHolder.getViewTreeObserver();
			ringProgressDialog = ProgressDialog.show(Edit_Screen.this,
					"Please wait ...", "Loading! ...", true);
			ringProgressDialog.setCancelable(false);
			ringProgressDialog.setCanceledOnTouchOutside(false);
			super.onPreExecute();
		}

		@Override
		public Integer doInBackground(Void... params) {
			// The listener fires on a later layout pass, records the holder's real size into Glob
			// and removes itself so it runs once.
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Glob.holderHeight = imageHolder.getHeight();
					Glob.holderWidth = imageHolder.getWidth();
					Log.i("Height,Width", Glob.holderHeight + "/"
							+ Glob.holderWidth);

					imageHolder.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);

				}

			});
			// fall back to fixed sizes when the holder has not been laid out yet
			if (Glob.holderHeight == 0 && Glob.holderWidth == 0) {
				Log.i("Density", String.valueOf(density));
				if (density == 2.0) {
					Glob.holderHeight = 680;
					Glob.holderWidth = 480;

				} else if (density == 1.5) {
					Glob.holderHeight = 675;
					Glob.holderWidth = 510;

				} else if (density == 1.0) {
					Glob.holderHeight = 580;
					Glob.holderWidth = 420;

				} else {
					Glob.holderHeight = 680;
					Glob.holderWidth = 480;

				}

				Log.i("CHECK", "Fixed Values");

			}

			Log.i("CHECK", "DO-IN-BACKGROUND");

			return Glob.holderHeight;
		}

		@Override
		public void onPostExecute(Integer result) {
			Log.i("Asynch", Glob.holderHeight + "/" + Glob.holderWidth);
			// selectedId 1 means Glob.endBmp already holds the image to edit; it is shown as is
			// and the flag is cleared so later loads use the default picture.
			if (Glob.selectedId == 1) {
				Glob.selectedId = 0;
				img = new SampleView(getApplicationContext(), Glob.endBmp);
				imageHolder.removeAllViews();
				imageHolder.addView(img);
			} else {
				// Otherwise the bundled default image is center-cropped to the holder size and
				// becomes Glob.endBmp.
				startingBmp = BitmapFactory.decodeResource(getResources(),
						R.drawable.default_image);
				Glob.endBmp = scaledBitmap();
				img = new SampleView(getApplicationContext(), Glob.endBmp);
				imageHolder.removeAllViews();
				imageHolder.addView(img);
			}

			ringProgressDialog.dismiss();
			super.onPostExecute(result);
		}

	}

	public void ButtonListeners() {
		pickGallery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent galleryIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);

			}
		});

		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With no loaded interstitial, playback starts at once with both mesh arrays.
				// Otherwise the ad is shown, and playback starts from its dismissal callback in
				// SetAdmobInterListners.
				if (Admob_mInterstitialAd == null) {
					Intent videoPlay = new Intent(getApplicationContext(),
							Animation_Play.class);
					videoPlay.putExtra("src", mOrig);
					videoPlay.putExtra("dst", mVerts);
					startActivity(videoPlay);
				} else {
					if (Admob_mInterstitialAd != null) {
						Admob_mInterstitialAd.show(Edit_Screen.this);
					} else {
						Intent videoPlay = new Intent(getApplicationContext(),
								Animation_Play.class);
						videoPlay.putExtra("src", mOrig);
						videoPlay.putExtra("dst", mVerts);
						startActivity(videoPlay);
					}

				}

			}
		});

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CreateFile();

			}
		});

	}

	/**
	 * Captures what is on screen in MainFram, saves it, then opens My_Creation.
	 * finalEditedBitmapImage is static, so the captured image stays reachable from other code.
	 */
	public void CreateFile() {
		Log.v("TAG", "saveImageInCache is called");

		finalEditedBitmapImage = getMainFrameBitmap(MainFram);

		saveImage(finalEditedBitmapImage);
		startActivity(new Intent(Edit_Screen.this, My_Creation.class));
	}

	/**
	 * Draws the view into an ARGB_8888 bitmap of its current size, then trims fully transparent
	 * margins. The view must already be laid out with non-zero size.
	 */
	private Bitmap getMainFrameBitmap(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.draw(c);

		b = CropBitmapTransparency(b);
		return b;
	}

	private void saveImage(Bitmap bitmap) {

		Log.v("TAG", "saveImageInCache is called");

		// Find the SD Card path

		File filepath = Environment.getExternalStorageDirectory();

		// Create a new folder in SD Card

		File dir = new File(filepath.getAbsolutePath() + "/"
				+ Glob.Edit_Folder_name);

		// mkdirs creates any missing parent folders; its result is not checked, so a failure shows
		// up when the stream is opened.
		dir.mkdirs();

		// Create a name for the saved image

		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");

		String date = df.format(new Date());

		String fName = date + ".jpeg";

		File file = new File(dir, fName);
		File file1 = new File(dir, fName);

		file.renameTo(file1);

		String p = "file://" + filepath.getAbsolutePath() + "/"
				+ Glob.Edit_Folder_name + "/" + fName;

		_url = filepath.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/"
				+ fName;

		Log.d("cache uri=", p);

		try (OutputStream output = new FileOutputStream(file)) {
			// JPEG stores no alpha channel, so any transparent pixels are written without
			// transparency.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
			output.flush();
			output.close();
			// Asks the media scanner to index the new file so gallery apps can list it.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.fromFile(file));
			sendBroadcast(intent);

			Toast.makeText(getApplicationContext(), "Image Saved",
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Finds the bounding box of all pixels with non-zero alpha by checking every pixel with
	 * getPixel, then copies out that box. Example: opaque pixels in columns 10 to 469 and rows 0
	 * to 679 give a 460x680 result. Returns null when no pixel has alpha.
	 */
	public Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
		int minX = sourceBitmap.getWidth();
		int minY = sourceBitmap.getHeight();
		int maxX = -1;
		int maxY = -1;
		for (int y = 0; y < sourceBitmap.getHeight(); y++) {
			for (int x = 0; x < sourceBitmap.getWidth(); x++) {
				// Shifting right by 24 and masking with 255 takes the alpha byte of the ARGB
				// color.
				int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
				if (alpha > 0) // pixel is not 100% transparent
				{
					if (x < minX)
						minX = x;
					if (x > maxX)
						maxX = x;
					if (y < minY)
						minY = y;
					if (y > maxY)
						maxY = y;
				}
			}
		}
		if ((maxX < minX) || (maxY < minY))
			return null; // Bitmap is entirely transparent

		// crop bitmap to non-transparent area and return:
		return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1,
				(maxY - minY) + 1);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (img != null) {
			((SampleView) img).warpThread.interrupt();
		}
		super.onDestroy();
	}


	/**************** Admob Interstitial AD ******************/


	private void initAdmobInterstitial() {
		if (Admob_mInterstitialAd == null) {
			AdRequest adRequest = new AdRequest.Builder().build();

			// Load an ad.
			InterstitialAd.load(Edit_Screen.this, getResources().getString(R.string.admob_interstitial), adRequest,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
							// The Admob_mInterstitialAd reference will be null until
							// an ad is loaded.
							Admob_mInterstitialAd = interstitialAd;
							// Callbacks are attached as soon as the ad exists, so dismissal and
							// failure lead into playback.
							SetAdmobInterListners();

						}

						@Override
						public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
							// Handle the error
							Log.e("tag", "=====" + loadAdError.getMessage());
							Admob_mInterstitialAd = null;
						}
					});
		}
	}

	private void SetAdmobInterListners() {
		Admob_mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				// Called when fullscreen content is dismissed.
				Log.e("tag", "=====The ad was dismissed.");
				// Preload the next ad first, then start playback with the current mesh.
				initAdmobInterstitial();
				Intent videoPlay = new Intent(getApplicationContext(),
						Animation_Play.class);
				videoPlay.putExtra("src", mOrig);
				videoPlay.putExtra("dst", mVerts);
				startActivity(videoPlay);

			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when fullscreen content failed to show.
				Log.e("tag", "=====The ad failed to show.");
				// The ad is spent, so it is dropped and play goes on as after a dismissal.
				Admob_mInterstitialAd = null;
				onAdDismissedFullScreenContent();
			}

			@Override
			public void onAdShowedFullScreenContent() {
				// Called when fullscreen content is shown.
				// Make sure to set your reference to null so you don't
				// show it a second time.
				Admob_mInterstitialAd = null;

				Log.e("tag", "=====The ad was shown.");
			}
		});
	}


}

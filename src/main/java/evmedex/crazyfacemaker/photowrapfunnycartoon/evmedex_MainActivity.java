/*
 * Home screen with two image buttons: one picks a gallery photo, decodes it into Glob.startBmp and
 * opens ImageSet; the other opens My_Creation. Once the ads library finishes initializing, the
 * activity loads one interstitial and adds a medium-rectangle banner to banner_layout. Before
 * showing a loaded interstitial, each button sets admobad. When the ad closes, the dismissal
 * callback reads admobad to open the matching screen and starts loading the next ad. If no ad is
 * loaded, the screen opens at once. On API 23 and later, six runtime permissions are requested at
 * start if any of them is missing.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import evmedex.crazyfacemaker.photowrapfunnycartoon.adpter.splash_app_adpter;
import evmedex.crazyfacemaker.photowrapfunnycartoon.module.splash_app_module;

public class evmedex_MainActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView gallery;
    ImageView mycreation;
    ArrayList<splash_app_module> splashAppModules=new ArrayList<>();
    splash_app_adpter splashAppAdpter;
    private Intent intent;
    /**
     * Null until a load succeeds, and set back to null once the ad is shown or fails to show, so
     * each loaded ad is shown at most once.
     */
    public InterstitialAd Admob_mInterstitialAd;
    /**
     * Tells the dismissal callback which screen to open: 1 opens My_Creation, 2 opens ImageSet,
     * and any other value opens nothing.
     */
    int admobad;
    private LinearLayout banner_layout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evmedex_activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        banner_layout = findViewById(R.id.banner_layout);


        // Ads may only be requested after initialization, so the interstitial load and the banner
        // start inside this callback, after each adapter's name, description and latency are
        // logged.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.e("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }

                initAdmobInterstitial();
                ShowBigBannerAds(evmedex_MainActivity.this,banner_layout);
            }
        });

        // Runtime permissions exist only from API 23. A single missing permission is enough to
        // request all six at once, under request code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(evmedex_MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 10);
            }

        }
        bindview();

        if (isOnline()) {
            return;
        }
    }
    private void bindview() {
        gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(this);

        mycreation = findViewById(R.id.mycreation);
        mycreation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gallery:
                opengallery();
                break;

            case R.id.mycreation:
                // Set before the ad shows so the dismissal callback later opens My_Creation.
                admobad = 1;
                if (Admob_mInterstitialAd == null) {
                    startActivity(new Intent(evmedex_MainActivity.this, My_Creation.class));
                } else {
                    if (Admob_mInterstitialAd != null) {
                        Admob_mInterstitialAd.show(evmedex_MainActivity.this);

                    } else {
                        startActivity(new Intent(evmedex_MainActivity.this, My_Creation.class));
                    }

                }
                break;
        }

}
    private void opengallery() {
        Intent photo_pick = new Intent(Intent.ACTION_PICK);
        photo_pick.setType("image/*");
        // Request code 11 marks a gallery pick, which onActivityResult checks for before decoding.
        startActivityForResult(Intent.createChooser(photo_pick, "Select Picture"), 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick does nothing. An OK result with any other
        // request code skips decoding and goes straight to callnext.
        switch (resultCode) {
            case RESULT_OK:

                // If decoding throws IOException, the trace is printed and nothing opens.
                if (requestCode == 11) {
                    try {
                        // The picked image's content uri is decoded on the main thread into the
                        // shared Glob.startBmp before callnext, so the bitmap is already set when
                        // ImageSet is started.
                        Glob.startBmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                        callnext();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    callnext();
                }
        }
    }

    private void callnext() {
        // A value of 2 sends the dismissal callback to ImageSet once the ad closes.
        admobad = 2;
        if (Admob_mInterstitialAd == null) {
            startActivity(new Intent(evmedex_MainActivity.this, ImageSet.class));
        } else {
            if (Admob_mInterstitialAd != null) {
                Admob_mInterstitialAd.show(evmedex_MainActivity.this);

            } else {
                startActivity(new Intent(evmedex_MainActivity.this, ImageSet.class));
            }

        }

    }

    /**
     * Returns true only when there is an active network that is connected or connecting. Returns
     * false when there is no active network at all.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity directly instead of using the default back handling.
        finish();
    }
    private void initAdmobInterstitial() {
        // The guard keeps a loaded, unshown ad from being replaced. The unit id comes from the
        // admob_interstitial string resource.
        if (Admob_mInterstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // This method will be called when the ad is successfully loaded
                    Admob_mInterstitialAd = interstitialAd;
                    // The content callback is attached as soon as the ad arrives, so that
                    // dismissal routing is in place before any show call.
                    SetAdmobInterListners();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // This method will be called if the ad fails to load
                    Log.e("tag", "=====" + loadAdError.getMessage());
                    // While the field is null, both buttons open their screens directly until a
                    // later load succeeds.
                    Admob_mInterstitialAd = null;
                }
            });
        }
    }
    private void SetAdmobInterListners() {
        Admob_mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // This method will be called when the ad is closed by the user
                Log.e("tag", "=====" + "The ad was dismissed.");
                // The reload starts before the activity opens. The field was already cleared when
                // the ad showed, so the guard in initAdmobInterstitial lets the new load through.
                initAdmobInterstitial(); //re-load ads

                if(admobad == 1) {
                    startActivity(new Intent(evmedex_MainActivity.this, My_Creation.class));
                }else if(admobad == 2){
                    startActivity(new Intent(evmedex_MainActivity.this, ImageSet.class));
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // This method will be called if the ad fails to show
                Log.e("tag", "=====" + "The ad failed to show.");
                // The ad is spent, so it is dropped and the tap goes on as after a dismissal.
                Admob_mInterstitialAd = null;
                // Because the field is now null, this call also starts a fresh load before opening
                // the screen chosen by admobad.
                onAdDismissedFullScreenContent();
            }

            // Clearing the field at show time means taps made before the reload completes open
            // their screens directly.
            @Override
            public void onAdShowedFullScreenContent() {
                // This method will be called when the ad is shown to the user
                Admob_mInterstitialAd = null;
                Log.e("tag", "=====" + "The ad was shown.");
            }
        });
    }


    //    ..........................................banner_ads....................................................
    public static void ShowBigBannerAds(final Context context, final LinearLayout banner_layout) {
        // Each call builds a new AdView from the admob_banner string and appends it to the layout,
        // so calling twice adds two banners.
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(context.getResources().getString(R.string.admob_banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        banner_layout.addView(mAdView);
    }

    private void appbindview() {
    }
}

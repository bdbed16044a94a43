/*
 * Checks the morph player that Edit_Screen's play_video button opens. openPlayer warps the default
 * image with grow and presses play with the interstitial loaded, already shown, or absent. It then
 * follows the started Animation_Play and confirms that the player received the editor's mOrig and
 * mVerts as src and dst. One test drives the seek bar by hand. The other drives the play, pause
 * and back controls, which run the morph on a background thread.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.SeekBar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;

public class AnimationPlayTest extends AppTest {

    /** Edit_Screen after a grow warp, its play_video pressed with an ad "loaded", "spent" or "none". */
    Animation_Play openPlayer(String ad) {
        Edit_Screen editor = start(Edit_Screen.class, null);
        editor.findViewById(R.id.grow).performClick();
        // A 10 pixel grow drag at (150, 200) makes dst differ from src near that point, so the
        // blend checks below have something to measure.
        EditScreenTest.drag(editor, 150, 200, 10);
        InterstitialAd loaded = editor.Admob_mInterstitialAd;
        if (ad.equals("none")) {
            editor.Admob_mInterstitialAd = null;
        } else if (ad.equals("spent")) {
            // An ad shows once: shown again it fails, and play goes on without it.
            editor.findViewById(R.id.play_video).performClick();
            shadowOf(editor).clearNextStartedActivities();
            editor.Admob_mInterstitialAd = loaded;
        }
        editor.findViewById(R.id.play_video).performClick();
        if (!ad.equals("none")) {
            // Each press with an ad in the field replaces that field, whether the show worked or
            // failed.
            assertNotSame(loaded, editor.Admob_mInterstitialAd);
        }
        Animation_Play player = follow(editor, Animation_Play.class);
        // Delta 0 means the arrays must arrive exactly, not approximately.
        assertArrayEquals(Edit_Screen.mOrig, player.src, 0);
        assertArrayEquals(Edit_Screen.mVerts, player.dst, 0);
        return player;
    }

    @Test
    public void playVideoOpensTheMorphAndTheSeekBarBlends() {
        for (String ad : new String[] {"loaded", "spent", "none"}) {
            Animation_Play player = openPlayer(ad);
            SeekBar bar = player.findViewById(R.id.animSeekbar);
            // Progress 50 is the dst end, so the player opens on the fully warped mesh.
            assertEquals(50, bar.getProgress());
            assertArrayEquals(player.dst, player.animPoints, 0);

            bar.setProgress(25);
            // The listener is invoked directly, as a user drag would invoke it. At 25 each point
            // sits halfway: src 100 and dst 110 give 105.
            shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 25, true);
            for (int i = 0; i < player.animPoints.length; i++) {
                assertEquals((player.src[i] + player.dst[i]) / 2, player.animPoints[i], 0.001f);
            }
        }
    }

    @Test
    public void playMorphsPauseStopsBackCloses() throws Exception {
        Animation_Play player = openPlayer("none");
        int i = 0;
        // Picks the coordinate that moves most, so a partial step is large enough to tell apart
        // from src.
        for (int j = 0; j < player.src.length; j++) {
            if (Math.abs(player.dst[j] - player.src[j]) > Math.abs(player.dst[i] - player.src[i])) {
                i = j;
            }
        }
        player.findViewById(R.id.animate_play).performClick();
        // Polls every 20 ms, for at most 5 seconds, until the playing thread first moves that
        // coordinate.
        for (long until = System.currentTimeMillis() + 5000;
             player.animPoints[i] == player.src[i] && System.currentTimeMillis() < until; ) {
            Thread.sleep(20);
        }
        // Fraction of the way from src to dst: a value of 104 with src 100 and dst 110 gives 0.4.
        // A result of 0 would mean nothing played; 1 would mean a jump straight to the end.
        float travelled = (player.animPoints[i] - player.src[i]) / (player.dst[i] - player.src[i]);
        assertTrue("moved toward dst: " + travelled, travelled > 0 && travelled < 1);
        // While playing, the bar has left 50, the dst end, so it follows the running morph.
        assertTrue(((SeekBar) player.findViewById(R.id.animSeekbar)).getProgress() < 50);

        // Play right after pause: the paused thread is still asleep, and must not run beside the new one.
        Thread paused = player.thread;
        player.findViewById(R.id.animate_pause).performClick();
        player.findViewById(R.id.animate_play).performClick();
        // Checked at once, with no join, so pressing play itself must have ended the paused
        // thread.
        assertFalse(paused.isAlive());

        player.findViewById(R.id.animate_pause).performClick();
        // Join waits up to 2 s; a thread still alive after that was not stopped by pause.
        player.thread.join(2000);
        assertFalse(player.thread.isAlive());

        player.findViewById(R.id.animate_play).performClick();
        // Back is handled and returns true. It finishes the screen and must also end the thread
        // that the play just before started.
        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(player.isFinishing());
        player.thread.join(2000);
        assertFalse("back stops the morph", player.thread.isAlive());
    }
}

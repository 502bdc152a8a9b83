/*
 * Robolectric tests that start MainActivity from the manifest's launcher intent and check its
 * keys, its SoundPool playback and how it drives the ad stubs. The ad stubs log each call under
 * "Ads", and adCalls() reads those log entries back in order. The stubs answer loads 200 ms later
 * on the main looper, so each test decides how far to advance that looper. That choice sets
 * whether the interstitial is loaded when back is pressed.
 */
package bueh.virtualgamelanbali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app as Android starts it: the manifest's launcher intent. */
    private static ActivityController<MainActivity> launch() {
        // Asserting the launcher component makes every test fail if the manifest stops launching
        // MainActivity. The controller is returned before create, so a caller can change device
        // state first.
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    /** What the app asked of the ad stand-in, which logs each call under "Ads". */
    private static List<String> adCalls() {
        // ShadowLog keeps Log.d entries in call order; only the message text is kept, so tests
        // compare calls as plain strings.
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void launcherOpensInstrumentScreenWithBannerAndTwentyKeys() {
        MainActivity activity = launch().setup().get();

        assertNotNull(activity.findViewById(R.id.adView));
        int[] keys = {R.id.saron_satu, R.id.saron_dua, R.id.saron_tiga, R.id.saron_empat,
                R.id.saron_lima, R.id.saron_enam, R.id.saron_tujuh, R.id.saron_delapan,
                R.id.saron_sembilan, R.id.saron_sepuluh, R.id.saron_sebelas, R.id.saron_duabelas,
                R.id.saron_tigabelas, R.id.saron_empatbelas, R.id.saron_limabelas,
                R.id.saron_enambelas, R.id.saron_tujuhbelas, R.id.saron_delapanbelas,
                R.id.saron_sembilanbelas, R.id.saron_duapuluh};
        for (int key : keys) {
            assertTrue(activity.findViewById(key).isShown());
        }
        // The banner request is built with the emulator test device, so AdRequest.toString gives
        // "AdRequest[emulator]". The interstitial request has no test device, which gives
        // "AdRequest[]".
        assertTrue(adCalls().contains("AdView.loadAd AdRequest[emulator]"));
        assertTrue(adCalls().contains("InterstitialAd.loadAd AdRequest[]"));
    }

    @Test
    public void keyPlaysItsOwnSampleOnceLoadedAtStreamVolume() {
        ActivityController<MainActivity> controller = launch();
        AudioManager audio = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
        // The volume is set before setup() creates the activity. For example, with a maximum of 15
        // the expected gain on each channel is 5/15, about 0.333.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        float volume = 5f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        MainActivity activity = controller.setup().get();
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        View gangsa = activity.findViewById(R.id.saron_satu);
        View reong = activity.findViewById(R.id.saron_tigabelas);

        // No sample is reported loaded yet, so this click must neither play a sound nor start the
        // key's animation.
        gangsa.performClick();
        assertFalse(pool.wasResourcePlayed(R.raw.gangsag3));
        assertNull(gangsa.getAnimation());

        // The test expects reong1 to play as well, even though it is never reported loaded; only
        // gangsag3 is.
        pool.notifyResourceLoaded(R.raw.gangsag3, true);
        gangsa.performClick();
        reong.performClick();

        for (int sample : new int[] {R.raw.gangsag3, R.raw.reong1}) {
            List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
            // Exactly one playback of gangsag3 shows that the click made before loading was
            // dropped, not queued and replayed.
            assertEquals(1, plays.size());
            assertEquals(volume, plays.get(0).leftVolume, 1e-6);
            assertEquals(volume, plays.get(0).rightVolume, 1e-6);
            // A loop value of 0 asks SoundPool to play the sample once with no repeat.
            assertEquals(0, plays.get(0).loop);
        }
        assertNotNull(gangsa.getAnimation());
        assertNotNull(reong.getAnimation());
    }

    @Test
    public void backShowsLoadedInterstitialAndFinishesOnlyWhenItCloses() {
        MainActivity activity = launch().setup().get();
        // Idling for 1 s runs the interstitial's 200 ms delayed load, so isLoaded() is true when
        // back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // show() only posts the open and close callbacks, so the activity is not finishing until
        // the looper runs them.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeInterstitialLoadsFinishesAtOnce() {
        MainActivity activity = launch().setup().get();

        // The main looper is not advanced here, so the 200 ms load is still pending, isLoaded() is
        // false, and back must finish at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerFollowsPauseResumeAndDestroyWhichAlsoReleasesTheSamples() {
        ActivityController<MainActivity> controller = launch().setup();
        // Clearing the log drops setup's setAdListener and loadAd entries, leaving only the
        // lifecycle calls for the comparison.
        ShadowLog.clear();

        // The expected list has no entry for stop(), so stopping must not call the banner.
        controller.pause().resume().pause().stop().destroy();

        assertEquals(Arrays.asList("AdView.pause", "AdView.resume", "AdView.pause", "AdView.destroy"),
                adCalls());
        // SoundPool.release() marks the player released; the shadow keeps no other trace of it.
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                (int) ReflectionHelpers.getField(controller.get().soundPool, "mState"));
    }
}

/*
 * Turns twenty tappable images into a percussion instrument, and shows a banner ad and an
 * interstitial ad. onCreate binds the twenty image views and calls soundgacor, which builds a
 * SoundPool and queues all twenty samples. It then loads the banner and calls iklan to load the
 * interstitial. Each tap handler checks the shared loaded flag, animates its own image and plays
 * its own sample at the volume captured once at creation. The lifecycle methods pause, resume and
 * destroy the banner, onDestroy also releases the pool, and onBackPressed shows the interstitial
 * first if it is ready.
 */
package bueh.virtualgamelanbali;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity  {

    AudioManager audioManager;
    /**
     * Created in soundgacor during onCreate and released in onDestroy; every tap handler plays
     * through it.
     */
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load, one per key. sound1 to sound12 come from gangsag3 to
     * gangsag14, and sound13 to sound20 from reong1 and reong3 to reong9. Each ID is played only
     * by its matching handler.
     */
    int sound1, sound2, sound3, sound4, sound5,sound6,sound7,sound8,sound9,sound10,
            sound11,sound12,sound13,sound14,sound15,sound16,sound17,sound18,sound19,sound20;
    /**
     * Fraction of the music stream's maximum volume, read once in soundgacor and used as both
     * channel gains on every tap. Later volume key changes do not update it.
     */
    float volume;
    /**
     * Set by the load-complete listener and never cleared. It turns true after the first sample
     * finishes loading, whatever its status, and then opens all twenty handlers at once.
     */
    boolean loaded;
    ImageView saron1, saron2, saron3 ,saron4 ,saron5 ,saron6 ,saron7 ,saron8 ,saron9 ,saron10 ,
            saron11 ,saron12 ,saron13 ,saron14 ,saron15 ,saron16 ,saron17 ,saron18 ,saron19 ,saron20;
    /**
     * Created and set loading by iklan during onCreate, so onBackPressed depends on onCreate
     * having run.
     */
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    AdRequest adRequest;

    /**
     * The volume reading, the hardware volume keys and the pre-Lollipop pool all use this music
     * stream.
     */
    final static int streamType = AudioManager.STREAM_MUSIC;
    /**
     * At most five samples sound at once; a sixth play makes SoundPool stop one, and all plays
     * here use priority 1.
     */
    final static int MAX_STREAMS = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAdView = findViewById(R.id.adView);

        saron1 = findViewById(R.id.saron_satu);
        saron2 = findViewById(R.id.saron_dua);
        saron3 = findViewById(R.id.saron_tiga);
        saron4 = findViewById(R.id.saron_empat);
        saron5 = findViewById(R.id.saron_lima);
        saron6 = findViewById(R.id.saron_enam);
        saron7 = findViewById(R.id.saron_tujuh);
        saron8 = findViewById(R.id.saron_delapan);
        saron9 = findViewById(R.id.saron_sembilan);
        saron10 = findViewById(R.id.saron_sepuluh);
        saron11 = findViewById(R.id.saron_sebelas);
        saron12 = findViewById(R.id.saron_duabelas);
        saron13 = findViewById(R.id.saron_tigabelas);
        saron14 = findViewById(R.id.saron_empatbelas);
        saron15 = findViewById(R.id.saron_limabelas);
        saron16 = findViewById(R.id.saron_enambelas);
        saron17 = findViewById(R.id.saron_tujuhbelas);
        saron18 = findViewById(R.id.saron_delapanbelas);
        saron19 = findViewById(R.id.saron_sembilanbelas);
        saron20 = findViewById(R.id.saron_duapuluh);


        // Builds the pool and queues the loads, which finish asynchronously; until the first one
        // completes, every tap is ignored.
        soundgacor();

        // The request marks the emulator as a test device, so emulator runs receive test banners.
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd. Only the failure callback adds behaviour, logging
        // a fixed message and the numeric error code; the other callbacks just call super.
        mAdView.setAdListener(new AdListener() {
                                  @Override
                                  public void onAdLoaded() {
                                      super.onAdLoaded();
                                  }

                                  @Override
                                  public void onAdOpened() {
                                      super.onAdOpened();
                                  }

                                  @Override
                                  public void onAdClosed() {
                                      super.onAdClosed();
                                  }

                                  @Override
                                  public void onAdFailedToLoad(int errorCode) {
                                      super.onAdFailedToLoad(errorCode);
                                      Log.d("hasilnyaoaa","gagal");
                                      Log.d("hasilnya",String.valueOf(errorCode));
                                  }

                                  @Override
                                  public void onAdLeftApplication() {
                                      super.onAdLeftApplication();
                                  }
                              }
        );
        // The interstitial starts loading at creation so it has time to be ready by the time back
        // is pressed.
        iklan();


    }

    /**
     * The banner pauses before super here and resumes after super in onResume, so the two orders
     * mirror each other.
     */
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * The banner is destroyed first, then the pool is released, and super runs last.
     */
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // So are the sound pool and its twenty loaded samples.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the interstitial has finished loading, back shows it and the activity closes only
        // when the user dismisses the ad. Otherwise back behaves as usual, so a press made while
        // the ad is still loading leaves at once.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            // Replaces any earlier listener on the interstitial. Setting it right after show puts
            // it in place before the user can close the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        }else{
            super.onBackPressed();
        }

    }

    private void iklan()
    {
        // Builds a new interstitial on each call, and its request names no test device.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void soundgacor(){
        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        // For example, a stream at 10 of a maximum 15 gives a volume of 0.667. A muted stream
        // gives 0, so every tap stays silent until the activity is created again.
        float actualVolume = audioManager.getStreamVolume(streamType);
        float maxVolume = audioManager.getStreamMaxVolume(streamType);
        volume = actualVolume/maxVolume;
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        this.setVolumeControlStream(streamType);
        //jika android sudah 5
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // From API 21 the pool is built with game-usage and sonification attributes. Older
            // devices use the constructor instead, whose last argument is sample-rate quality,
            // where 0 is the default.
            AudioAttributes audioAttr =
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttr).setMaxStreams(MAX_STREAMS);
            soundPool = builder.build();
        }else{
            soundPool = new SoundPool(MAX_STREAMS,AudioManager.STREAM_MUSIC,0);
        }
        // Runs once per sample load; it ignores sampleId and status.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Later callbacks set the same value again, so one completed load is enough to
                // unlock every key.
                loaded = true;
            }
        });
        // Each load uses priority 1, and the returned ID is stored in the field of the key that
        // will play it.
        sound1 = soundPool.load(this, R.raw.gangsag3,1);
        sound2 = soundPool.load(this, R.raw.gangsag4,1);
        sound3 = soundPool.load(this, R.raw.gangsag5,1);
        sound4 = soundPool.load(this, R.raw.gangsag6,1);
        sound5 = soundPool.load(this, R.raw.gangsag7,1);
        sound6 = soundPool.load(this, R.raw.gangsag8,1);
        sound7 = soundPool.load(this, R.raw.gangsag9,1);
        sound8 = soundPool.load(this, R.raw.gangsag10,1);
        sound9 = soundPool.load(this, R.raw.gangsag11,1);
        sound10 = soundPool.load(this, R.raw.gangsag12,1);
        sound11 = soundPool.load(this, R.raw.gangsag13,1);
        sound12 = soundPool.load(this, R.raw.gangsag14,1);
        // Keys 13 to 20 use the reong samples. Number 2 is skipped, so sound14 is reong3.
        sound13 = soundPool.load(this, R.raw.reong1,1);
        sound14 = soundPool.load(this, R.raw.reong3,1);
        sound15 = soundPool.load(this, R.raw.reong4,1);
        sound16 = soundPool.load(this, R.raw.reong5,1);
        sound17 = soundPool.load(this, R.raw.reong6,1);
        sound18 = soundPool.load(this, R.raw.reong7,1);
        sound19 = soundPool.load(this, R.raw.reong8,1);
        sound20 = soundPool.load(this, R.raw.reong9,1);

    }

    /**
     * Every tap handler has this shape and ignores its View argument. If loaded is true, it starts
     * a fresh button animation on its own image. It then plays the key's sample with volume on
     * both channels, priority 1, loop 0 (play once) and rate 1f (normal speed). Before loaded is
     * true, a tap does nothing.
     */
    public void satu(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron1.startAnimation(btnanimation);
            soundPool.play(sound1, volume, volume, 1, 0 ,1f);
        }
    }

    public void dua(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron2.startAnimation(btnanimation);
            soundPool.play(sound2, volume, volume, 1, 0 ,1f);
        }
    }

    public void tiga(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron3.startAnimation(btnanimation);
            soundPool.play(sound3, volume, volume, 1, 0 ,1f);
        }
    }

    public void empat(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron4.startAnimation(btnanimation);
            soundPool.play(sound4, volume, volume, 1, 0 ,1f);
        }
    }

    public void lima(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron5.startAnimation(btnanimation);
            soundPool.play(sound5, volume, volume, 1, 0 ,1f);
        }
    }

    public void enam(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron6.startAnimation(btnanimation);
            soundPool.play(sound6, volume, volume, 1, 0 ,1f);
        }
    }

    public void tujuh(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron7.startAnimation(btnanimation);
            soundPool.play(sound7, volume, volume, 1, 0 ,1f);
        }
    }

    public void delapan(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron8.startAnimation(btnanimation);
            soundPool.play(sound8, volume, volume, 1, 0 ,1f);
        }
    }

    public void sembilan(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron9.startAnimation(btnanimation);
            soundPool.play(sound9, volume, volume, 1, 0 ,1f);
        }
    }

    public void sepuluh(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron10.startAnimation(btnanimation);
            soundPool.play(sound10, volume, volume, 1, 0 ,1f);
        }
    }

    public void sebelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron11.startAnimation(btnanimation);
            soundPool.play(sound11, volume, volume, 1, 0 ,1f);
        }
    }

    /**
     * Last gangsag key, playing gangsag14 through sound12.
     */
    public void duabelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron12.startAnimation(btnanimation);
            soundPool.play(sound12, volume, volume, 1, 0 ,1f);
        }
    }

    /**
     * First reong key, playing reong1 through sound13.
     */
    public void tigabelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron13.startAnimation(btnanimation);
            soundPool.play(sound13, volume, volume, 1, 0 ,1f);
        }
    }

    public void empatbelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron14.startAnimation(btnanimation);
            soundPool.play(sound14, volume, volume, 1, 0 ,1f);
        }
    }

    public void limabelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron15.startAnimation(btnanimation);
            soundPool.play(sound15, volume, volume, 1, 0 ,1f);
        }
    }

    public void enambelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron16.startAnimation(btnanimation);
            soundPool.play(sound16, volume, volume, 1, 0 ,1f);
        }
    }

    public void tujuhbelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron17.startAnimation(btnanimation);
            soundPool.play(sound17, volume, volume, 1, 0 ,1f);
        }
    }

    public void delapanbelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron18.startAnimation(btnanimation);
            soundPool.play(sound18, volume, volume, 1, 0 ,1f);
        }
    }

    public void sembilanbelas(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron19.startAnimation(btnanimation);
            soundPool.play(sound19, volume, volume, 1, 0 ,1f);
        }
    }

    /**
     * Last key, playing reong9 through sound20; like the others, it is silent until loaded is
     * true.
     */
    public void duapuluh(View view) {
        if(loaded){
            Animation btnanimation = AnimationUtils.loadAnimation(this,R.anim.button);
            saron20.startAnimation(btnanimation);
            soundPool.play(sound20, volume, volume, 1, 0 ,1f);
        }
    }
}

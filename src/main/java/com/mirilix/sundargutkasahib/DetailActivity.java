/*
 * Shows one prayer as a local HTML page in a WebView next to a bundled audio track with play,
 * pause, seek and elapsed-time controls. onCreate reads the list position from the launching
 * intent and calls one setup method, which creates the MediaPlayer and wires the shared play
 * button, seek bar and time labels. It then loads the matching asset page, the ads and a
 * notification. The player, handler, seek bar and labels are fields shared by the setup methods,
 * the playback methods and the listener classes that receive this activity, so a setup method must
 * run before any playback call. Audio focus changes pause or resume playback, and onDestroy frees
 * the player, the pending updates and the notification.
 */
package com.mirilix.sundargutkasahib;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DetailActivity extends AppCompatActivity implements
        AudioManager.OnAudioFocusChangeListener {
    /**
     * Labels for the language dialog in choice order, so the dialog's listener sees positions 0 to
     * 2.
     */
    final CharSequence[] languageNames = {" Gurmukhi ", " Hindi ", " English "};
    /**
     * List position taken from the launching intent; onCreate uses it to pick the setup method and
     * the asset page.
     */
    int selectedIndex = 0;
    MediaPlayer mediaPlayer;
    ImageButton playStopButton;
    ImageButton pauseButton;
    int lastIndex;
    TextView currentTimeView;
    TextView durationView;
    WebView webView;
    AlertDialog languageDialog;
    private SeekBar seekBar;
    private InterstitialAd interstitialAd;
    /**
     * Built when the activity is constructed on the main thread, so it posts to the main looper.
     * updateProgress schedules its one-second refreshes here, and onDestroy removes them all at
     * once.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so onDestroy can abandon the focus requested in onCreate.
     */
    private AudioManager audioManager;

    /**
     * Starts or resumes the track, begins the progress refresh, and swaps the play button for the
     * pause button. If the player is in a state where start is not allowed, MediaPlayer throws
     * IllegalStateException. The catch then calls pause, and the buttons are not swapped.
     */
    final void startPlayback() {
        try {
            mediaPlayer.start();
            // Must follow start, because updateProgress checks isPlaying to decide whether to
            // schedule the next refresh.
            updateProgress();
            playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
            playStopButton.setVisibility(View.GONE);
            pauseButton = (ImageButton) findViewById(R.id.media_pause);
            pauseButton.setVisibility(View.VISIBLE);
        } catch (IllegalStateException e) {
            mediaPlayer.pause();
        }
    }

    /**
     * The seek bar's max is the track length in milliseconds, so its progress is used directly as
     * a seek position; progress 60000 jumps to 01:00. Touches made while the player is paused do
     * not seek.
     */
    void seekToProgress(View v) {
        if (mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            mediaPlayer.seekTo(sb.getProgress());
        }
    }

    /**
     * Prepares the Dukh Bhanjani track: creates the player from its raw resource, binds the play
     * button and seek bar to this track's listener classes, sizes the seek bar to the duration and
     * writes the total time. Each setup method below follows the same steps and differs only in
     * the resource and the listener classes. One of them must run before startPlayback,
     * updateProgress or seekToProgress, which use the mediaPlayer and seekBar it assigns.
     */
    final void setupDukhBhanjani() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new DukhBhanjaniPlayListener(this));
        // MediaPlayer.create returns a player that is already prepared, so startPlayback can call
        // start with no separate prepare step.
        mediaPlayer = MediaPlayer.create(this, R.raw.dukh_bhanjani);
        seekBar = (SeekBar) findViewById(R.id.seek);
        // The max is in milliseconds, the same unit updateProgress uses when it sets progress from
        // getCurrentPosition.
        seekBar.setMax(mediaPlayer.getDuration());
        // This is a touch listener rather than a change listener, so a seek is attempted on every
        // touch event on the bar.
        seekBar.setOnTouchListener(new DukhBhanjaniSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        // Splits the duration into whole minutes and leftover seconds: 125000 ms gives 2 minutes
        // and 125 - 120 = 5 seconds, shown as "02:05". Minutes are not folded into hours, so
        // 3725000 ms shows "62:05".
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Japji track, used for position 0 and for any position outside 0 to 12. It shares the general
     * PlayClickListener and SeekTouchListener, which call startPlayback and seekToProgress, with
     * setupBarahMaha and setupJaap.
     */
    final void setupJapji() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new PlayClickListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.japji_sahib);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new SeekTouchListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Anand track, wired to its own AnandPlayListener and AnandSeekListener.
     */
    final void setupAnand() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new AnandPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.anand_sahib);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new AnandSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Ardas track, with its own listener pair; selected by position 12.
     */
    final void setupArdas() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new ArdasPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.ardas);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new ArdasSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Rehras track, with its own listener pair; selected by position 5.
     */
    final void setupRehras() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new RehrasPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.rehras_sahib);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new RehrasSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Kirtan Sohila track, with its own listener pair; selected by position 6.
     */
    final void setupKirtanSohila() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new KirtanSohilaPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.kirtan_sohila);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new KirtanSohilaSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Barah Maha track, wired to the general listeners like setupJapji; selected by position 9.
     */
    final void setupBarahMaha() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new PlayClickListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.barah_maha);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new SeekTouchListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Aarti track, with its own listener pair; selected by position 11.
     */
    final void setupAarti() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new AartiPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.aarti);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new AartiSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Jaap track, wired to the general listeners like setupJapji; selected by position 1.
     */
    final void setupJaap() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new PlayClickListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.jaap_sahib);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new SeekTouchListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Chaupai track, with its own listener pair; selected by position 3.
     */
    final void setupChaupai() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new ChaupaiPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.chaupai_sahib);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new ChaupaiSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Asa track, with its own listener pair; selected by position 8.
     */
    final void setupAsa() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new AsaPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.asa);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new AsaSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Shabad track, with its own listener pair; selected by position 7.
     */
    final void setupShabad() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new ShabadPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.shabad);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new ShabadSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Tav track, with its own listener pair; selected by position 2.
     */
    final void setupTav() {
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setOnClickListener(new TavPlayListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.tav);
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new TavSeekListener(this));
        int Duration = mediaPlayer.getDuration();
        String CurrentDuration = String
                .format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(Duration),
                        TimeUnit.MILLISECONDS.toSeconds(Duration)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                .toMinutes(Duration)));
        durationView.setText(CurrentDuration);
    }

    /**
     * Copies the player position onto the seek bar. While the track plays, it writes the elapsed
     * time and posts a DetailDelayedRunnable on the handler one second later; at 65400 ms the
     * label reads "01:05". When the track is not playing, it calls pause and posts nothing new.
     */
    public void updateProgress() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            handler.postDelayed(new DetailDelayedRunnable(this), 1000L);
            int milliSec = mediaPlayer.getCurrentPosition();
            String strCurrent = String
                    .format("%02d:%02d", TimeUnit.MILLISECONDS
                            .toMinutes(milliSec), TimeUnit.MILLISECONDS
                            .toSeconds(milliSec)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                            .toMinutes(milliSec)));
            currentTimeView.setText(strCurrent);
        } else {
            mediaPlayer.pause();
        }
        // Set again on every call, so each refresh replaces the previous completion listener with
        // a fresh one.
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    /**
     * Sends the whole task to the back without finishing the activity; nothing here pauses the
     * player, so the audio keeps going.
     */
    public void backg(View view) {
        moveTaskToBack(true);
        Toast.makeText(this, "App running in background",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a fresh ad request, then shows the interstitial only if it reports itself loaded right
     * away. loadInterstitialAd has already created the ad, so the inner isLoaded call cannot hit a
     * null.
     */
    public void showInterstitialOnExit() {
        loadInterstitialAd();
        if (isInterstitialLoaded()) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Click handler for the pause button; the View argument is ignored.
     */
    public void pause(View view) {
        pausePlayback();
    }

    /**
     * Reverse of startPlayback: pauses, hides the pause button and shows the play button again.
     * The focus-loss path uses it as well.
     */
    public void pausePlayback() {
        mediaPlayer.pause();
        pauseButton = (ImageButton) findViewById(R.id.media_pause);
        pauseButton.setVisibility(View.GONE);
        playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        playStopButton.setVisibility(View.VISIBLE);
    }

    /**
     * The choice list starts with no item checked (-1). LanguageDialogListener receives the
     * activity to handle the tap, and the built dialog is kept in languageDialog as well as shown.
     */
    public void showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Language");
        builder.setSingleChoiceItems(languageNames, -1,
                new LanguageDialogListener(this));
        languageDialog = builder.create();
        languageDialog.show();
    }

    /**
     * cancelAll removes every notification this app has posted, which includes id 0 from
     * showNotification.
     */
    public void cancelNotifications() {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(ns);
        mNotificationManager.cancelAll();
    }

    /**
     * Text zoom is a percentage, and each call adds 14, so the default 100 becomes 114 and then
     * 128.
     */
    public void zoomin(View v) {
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(settings.getTextZoom() + 14);
    }

    /**
     * Each call subtracts 14, so 100 becomes 86 and then 72.
     */
    public void zoomout(View v) {
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(settings.getTextZoom() - 14);
    }

    /**
     * Returns a value from 1 to 8 inclusive: nextInt(8) gives 0 to 7 and one is added. A new
     * Random is created on every call.
     */
    private int randomIndex(int lastIndex) {
        Random generator = new Random();
        return generator.nextInt(8) + 1;
    }

    /**
     * Creates the interstitial if needed, then sends a new request on that same object; onCreate
     * calls it, and so does every exit attempt.
     */
    void loadInterstitialAd() {
        createInterstitialAd();
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Creates the single interstitial only when none exists, using the unit id from resources.
     * Later calls reuse it, so DetailAdListener is attached once.
     */
    private void createInterstitialAd() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
            interstitialAd.setAdListener(new DetailAdListener(this));
        }
    }

    /**
     * Returns false when the ad was never created, so callers need no null check of their own.
     */
    private boolean isInterstitialLoaded() {
        return (interstitialAd != null) ? interstitialAd.isLoaded() : false;
    }

    /**
     * Posts notification id 0, so a later call replaces it rather than adding a second one.
     * Tapping it dismisses it and opens DetailActivity with CLEAR_TOP and SINGLE_TOP, so an
     * existing instance at the top of the task receives the intent instead of a new one being
     * stacked.
     */
    private void showNotification() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle("Sundar Gutka Sahib");
        mBuilder.setContentText("Audio");
        mBuilder.setAutoCancel(true);
        Intent resultIntent = new Intent(this, DetailActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching earlier PendingIntent is kept
        // and gets this intent's extras.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.notify(0, mBuilder.build());
    }

    /**
     * Builds a smart banner and adds it to the adver container while that container is hidden;
     * AdLayoutListener receives the container along with the activity.
     */
    private void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad));
        LinearLayout layout = (LinearLayout) findViewById(R.id.adver);
        layout.setVisibility(LinearLayout.GONE);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdLayoutListener(this, layout));
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Loss values (transient, can-duck and permanent) are negative and gains are positive, so
        // any loss pauses and any gain resumes through startPlayback.
        if (focusChange <= 0) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    @Override
    public void onBackPressed() {
        // randomIndex yields 1 to 8, and 1, 3 and 6 skip the ad. The other 5 of the 8 values (2,
        // 4, 5, 7, 8) try the interstitial before the normal back handling runs.
        int random = randomIndex(lastIndex);
        switch (random) {
            case 1:
            case 3:
            case 6:
                break;
            default:
                showInterstitialOnExit();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the setup methods, which look up their views in this layout.
        setContentView(R.layout.activity_detail);
        // Keeps the display on while this screen is open, and the next flag hides the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Focus
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Registers this activity as the focus listener for the music stream before any track is
        // created, so later focus changes reach onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        // The app name is wrapped in an HTML font tag so the action bar title is shown in that
        // colour.
        getSupportActionBar().setTitle(
                Html.fromHtml("<font color=\"#8C0321\">"
                        + getString(R.string.app_name) + "</font>"));
        // The "val" extra is the list position sent by ListItemClickListener. It is 0 (Japji) when
        // absent, as in the notification's intent.
        selectedIndex = getIntent().getIntExtra("val", 0);
        webView = (WebView) findViewById(R.id.webview);
        // Positions 0 to 12 each pair a setup method with its asset page. Any other value, such as
        // 13 or -1, falls back to Japji just like position 0.
        switch (selectedIndex) {
            case 0:
                setupJapji();
                webView.loadUrl("file:///android_asset/g_japji.html");
                break;
            case 1:
                setupJaap();
                webView.loadUrl("file:///android_asset/g_jaap.html");
                break;
            case 2:
                setupTav();
                webView.loadUrl("file:///android_asset/g_tav.html");
                break;
            case 3:
                setupChaupai();
                webView.loadUrl("file:///android_asset/g_chaupai.html");
                break;
            case 4:
                setupAnand();
                webView.loadUrl("file:///android_asset/g_anand.html");
                break;
            case 5:
                setupRehras();
                webView.loadUrl("file:///android_asset/g_rehras.html");
                break;
            case 6:
                setupKirtanSohila();
                webView.loadUrl("file:///android_asset/g_kirtan.html");
                break;
            case 7:
                setupShabad();
                webView.loadUrl("file:///android_asset/g_shabad.html");
                break;
            case 8:
                setupAsa();
                webView.loadUrl("file:///android_asset/g_asa.html");
                break;
            case 9:
                setupBarahMaha();
                webView.loadUrl("file:///android_asset/g_barah_maha.html");
                break;
            case 10:
                setupDukhBhanjani();
                webView.loadUrl("file:///android_asset/g_dukh_bhanjani.html");
                break;
            case 11:
                setupAarti();
                webView.loadUrl("file:///android_asset/g_aarti.html");
                break;
            case 12:
                setupArdas();
                webView.loadUrl("file:///android_asset/g_ardas.html");
                break;
            default:
                setupJapji();
                webView.loadUrl("file:///android_asset/g_japji.html");
                break;
        }
        // Runs after the track is set up; the interstitial created here is the same object
        // showInterstitialOnExit later reloads and shows.
        loadInterstitialAd();
        loadBannerAd();
        showNotification();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates the menu whose rate, share, moreapps and lang items onOptionsItemSelected
        // handles.
        menuInflater.inflate(R.menu.more_item, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases audio focus, drops pending progress updates, stops and releases the track, and
        // clears the notification that opens this screen.
        super.onDestroy();
        audioManager.abandonAudioFocus(this);
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        mediaPlayer.release();
        cancelNotifications();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final String appPackageName = getPackageName();
        switch (item.getItemId()) {
            // Each store link first tries the market: scheme. When no app handles it,
            // startActivity throws ActivityNotFoundException and the web URL is opened instead.
            case R.id.rate:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + appPackageName)));
                }
                break;
            case R.id.share:
                try {
                    // The shared text is the title, a blank line, then the store link for this
                    // package. Any exception while starting the chooser is caught and dropped.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBodyText = "";
                    shareBodyText = shareBodyText + "Sundar Gutka Sahib"
                            + "\n\n";
                    shareBodyText = shareBodyText
                            + "https://play.google.com/store/apps/details?id="
                            + appPackageName;
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    startActivity(Intent.createChooser(sharingIntent,
                            "Choose One"));
                } catch (Exception e) {

                }
                break;
            case R.id.moreapps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:ExamplePublisher")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExamplePublisher")));
                }
                break;
            case R.id.lang:
                showLanguageDialog();
                break;
        }
        // Returns true for every item, including ids not listed above, so the menu treats the
        // selection as handled.
        return true;
    }

}

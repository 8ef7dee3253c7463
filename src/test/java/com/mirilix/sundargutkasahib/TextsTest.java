/*
 * Checks that List's rows and DetailActivity's pages, language choices, zoom and tracks agree. A
 * page is read from the WebView shadow's last loaded URL, built from the asset folder, a language
 * prefix and the row's page name. A track is read from the media player shadow's data source, and
 * every track is registered at 65 s.
 */
package com.mirilix.sundargutkasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextsTest {
	private static final String ASSETS = "file:///android_asset/";
	/**
	 * Indexed by position in the language dialog: 0 gives g_, 1 gives h_ and 2 gives e_; g_ is
	 * also the page a screen loads first.
	 */
	private static final String[] PREFIXES = {"g_", "h_", "e_"};

	@Before
	public void registerTracks() {
		// 65000 ms formats as 01:05, and a 66 s idle passes the end of any track.
		Screens.registerTracks(65000);
	}

	private static String loadedUrl(DetailActivity detail) {
		return shadowOf(detail.webView).getLastLoadedUrl();
	}

	private static AlertDialog openLanguageDialog(DetailActivity detail) {
		shadowOf(detail).clickMenuItem(R.id.lang);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void listShowsTheAppNameAnd13Rows() {
		List list = Robolectric.buildActivity(List.class).setup().get();
		CharSequence title = list.getSupportActionBar().getTitle();
		assertEquals("Sundar Gutka Sahib", title.toString());
		ForegroundColorSpan[] colours = ((Spanned) title).getSpans(0, title.length(), ForegroundColorSpan.class);
		// Only the first span's colour is checked, as an opaque ARGB value.
		assertEquals(0xFF8C0321, colours[0].getForegroundColor());

		ListView listView = list.findViewById(R.id.list);
		assertEquals(13, listView.getAdapter().getCount());
		// Row 12 is the last of the 13.
		View row = listView.getAdapter().getView(12, null, listView);
		assertEquals("\u0a05\u0a30\u0a26\u0a3e\u0a38", ((TextView) row.findViewById(R.id.txt)).getText().toString());
		assertEquals("Ardas", ((TextView) row.findViewById(R.id.txt2)).getText().toString());
		assertNotNull(((android.widget.ImageView) row.findViewById(R.id.img)).getDrawable());
	}

	@Test
	public void openingARowLoadsItsPageAndPreparesItsTrack() {
		DetailActivity detail = Screens.openRow(9).get();
		// The row position travels as the int extra val, which selects both the page and the
		// track.
		assertEquals(9, detail.getIntent().getIntExtra("val", -1));
		assertEquals(ASSETS + "g_barah_maha.html", loadedUrl(detail));
		assertEquals(Screens.track(9), shadowOf(detail.mediaPlayer).getDataSource());
		assertEquals("01:05", detail.durationView.getText().toString());
	}

	@Test
	public void languageChoiceLoadsThatPageAndDismissesTheDialog() {
		DetailActivity detail = Screens.openRow(4).get();
		AlertDialog dialog = openLanguageDialog(detail);
		assertEquals("Select Language",
				((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		ListView choices = dialog.getListView();
		// Choice 1 is Hindi, padded with spaces, and maps to the h_ prefix.
		assertEquals(" Hindi ", choices.getAdapter().getItem(1).toString());

		shadowOf(choices).performItemClick(1);
		// Idling lets the dialog's dismissal and the page load finish before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ASSETS + "h_anand.html", loadedUrl(detail));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void zoomButtonsChangeTextZoomBy14() {
		DetailActivity detail = Screens.openRow(0).get();
		int zoom = detail.webView.getSettings().getTextZoom();
		Screens.clickButton(detail, "Zoom in");
		// One zoom in adds 14 and two zoom outs take it to the start minus 14, for example 100 to
		// 114 to 86.
		assertEquals(zoom + 14, detail.webView.getSettings().getTextZoom());
		Screens.clickButton(detail, "Zoom out");
		Screens.clickButton(detail, "Zoom out");
		assertEquals(zoom - 14, detail.webView.getSettings().getTextZoom());
	}

	/**
	 * List, DetailActivity, LanguageDialogListener and PlaybackCompletionListener must agree on the
	 * row order, and every page they load must be in the assets.
	 */
	@Test
	public void everyRowReachesItsOwnPagesAndTrack() throws IOException {
		for (int row = 0; row < 13; row++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("val", row);
			// Intents are built directly with val instead of going through List, so one loop
			// reaches all 13 rows.
			DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
			assertEquals(ASSETS + "g_" + Screens.PAGES[row] + ".html", loadedUrl(detail));
			assertEquals(Screens.track(row), shadowOf(detail.mediaPlayer).getDataSource());
			// Counting down from 2 makes each choice differ from the page loaded before it, so a
			// choice that loaded nothing would fail; ending on 0 returns to the g_ page.
			for (int language = 2; language >= 0; language--) {
				shadowOf(openLanguageDialog(detail).getListView()).performItemClick(language);
				String url = ASSETS + PREFIXES[language] + Screens.PAGES[row] + ".html";
				assertEquals(url, loadedUrl(detail));
				// Opening the asset throws IOException if the page is absent, which fails the
				// test.
				detail.getAssets().open(url.substring(ASSETS.length())).close();
			}
			android.media.MediaPlayer ended = detail.mediaPlayer;
			detail.startPlayback();
			// 66 s passes the 65 s track, so completion builds a new player that must load the
			// same row's track.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
			assertNotSame(ended, detail.mediaPlayer);
			assertEquals(Screens.track(row), shadowOf(detail.mediaPlayer).getDataSource());
		}
	}
}

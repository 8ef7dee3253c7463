package com.mirilix.sundargutkasahib;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Opens the detail screen as the app does, from a click on List's row, after the tracks' media
 * info has been registered, as a device's decoder would know it.
 */
final class Screens {
	/** Each row's track and page name, in List's order. */
	static final int[] TRACKS = {R.raw.japji_sahib, R.raw.jaap_sahib, R.raw.tav, R.raw.chaupai_sahib,
			R.raw.anand_sahib, R.raw.rehras_sahib, R.raw.kirtan_sohila, R.raw.shabad, R.raw.asa,
			R.raw.barah_maha, R.raw.dukh_bhanjani, R.raw.aarti, R.raw.ardas};
	static final String[] PAGES = {"japji", "jaap", "tav", "chaupai", "anand", "rehras", "kirtan",
			"shabad", "asa", "barah_maha", "dukh_bhanjani", "aarti", "ardas"};

	private Screens() {
	}

	static DataSource track(int row) {
		return DataSource.toDataSource("android.resource://com.mirilix.sundargutkasahib/" + TRACKS[row]);
	}

	static void registerTracks(int durationMs) {
		for (int row = 0; row < TRACKS.length; row++) {
			ShadowMediaPlayer.addMediaInfo(track(row), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
		}
	}

	/** Clicks the detail screen's button that shows this word. */
	static void clickButton(DetailActivity detail, String text) {
		ArrayList<View> found = new ArrayList<>();
		detail.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	static ActivityController<DetailActivity> openRow(int row) {
		List list = Robolectric.buildActivity(List.class).setup().get();
		ListView listView = list.findViewById(R.id.list);
		listView.performItemClick(null, row, row);
		return Robolectric.buildActivity(DetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
	}
}

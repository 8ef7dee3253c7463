package com.mirilix.sundargutkasahib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: launches MainActivity from the manifest, lets the
 * splash time pass, opens the screen it started and prints that screen's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent next = shadowOf(splash).getNextStartedActivity();
		List list = Robolectric.buildActivity(List.class, next).setup().get();
		System.out.println("Opened " + next.getComponent().getShortClassName() + ": "
				+ list.getSupportActionBar().getTitle());
		ListView listView = list.findViewById(R.id.list);
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			android.view.View row = listView.getAdapter().getView(i, null, listView);
			System.out.println((i + 1) + ". " + ((TextView) row.findViewById(R.id.txt)).getText()
					+ " - " + ((TextView) row.findViewById(R.id.txt2)).getText());
		}
	}
}

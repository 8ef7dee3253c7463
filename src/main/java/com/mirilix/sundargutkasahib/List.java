/*
 * Shows the app's home list of 13 entries. Each row is built by TitleImageAdapter from three
 * parallel arrays: the titles in Unicode escapes, the English titles and the icons. The screen
 * runs full screen with a tinted action-bar title, and taps are handed to ListItemClickListener.
 */
package com.mirilix.sundargutkasahib;

import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class List extends AppCompatActivity {
	ListView listView;
	/**
	 * Row titles as Unicode escapes. Entry i pairs with englishTitles[i] and icons[i], so all
	 * three arrays must keep the same 13-entry order.
	 */
	String[] punjabiTitles = {"\u0a1c\u0a2a\u0a41\u0a1c\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0a1c\u0a3e\u0a2a\u0a41 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0a24\u0a4d\u0a35\u0a2a\u0a4d\u0a30\u0a38\u0a3e\u0a26\u0a3f \u0a38\u0a4d\u0a35\u0a2f\u0a47", "\u0a1a\u0a4c\u0a2a\u0a08 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
			"\u0a05\u0a28\u0a70\u0a26\u0a41 \u0a38\u0a3e\u0a39\u0a3f\u0a2c", "\u0a30\u0a39\u0a30\u0a3e\u0a38\u0a3f \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
			"\u0a15\u0a40\u0a30\u0a24\u0a28 \u0a38\u0a4b\u0a39\u0a3f\u0a32\u0a3e", "\u0a38\u0a3c\u0a2c\u0a26 \u0a39\u0a1c\u0a3c\u0a3e\u0a30\u0a47",
			"\u0a06\u0a38\u0a3e \u0a26\u0a40 \u0a35\u0a3e\u0a30",
			"\u0a2c\u0a3e\u0a30\u0a39 \u0a2e\u0a3e\u0a39\u0a3e", "\u0a26\u0a41\u0a16 \u0a2d\u0a70\u0a1c\u0a28\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
			"\u0a06\u0a30\u0a24\u0a40", "\u0a05\u0a30\u0a26\u0a3e\u0a38"};
	/**
	 * Shown as each row's subtitle. Their positions, from 0 for Japji Sahib to 12 for Ardas, match
	 * the page order used by the language dialog.
	 */
	String[] englishTitles = {"Japji Sahib", "Jaap Sahib", "Tav Prasad Savaiye", "Chaupai Sahib", "Anand Sahib",
			"Rehras Sahib", "Kirtan Sohila", "Shabad Hazare", "Asa Di Var", "Barah Maha",
			"Dukh Bhanjani Sahib", "Aarti", "Ardas"};
	/**
	 * Every row uses the same drawable. The array still needs one entry per title, because the
	 * adapter indexes it by row position.
	 */
	Integer[] icons = {R.drawable.icon, R.drawable.icon,
			R.drawable.icon,
			R.drawable.icon, R.drawable.icon, R.drawable.icon,
			R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
			R.drawable.icon, R.drawable.icon, R.drawable.icon};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Html.fromHtml wraps the app name in a font tag, so the action-bar title is drawn in that
		// color.
		getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#8C0321\">" + getString(R.string.app_name) + "</font>"));
		TitleImageAdapter adapter = new
				TitleImageAdapter(this, punjabiTitles, englishTitles, icons);
		listView = findViewById(R.id.list);
		listView.setAdapter(adapter);
		// The click listener gets this activity, so it can act on the chosen row.
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}
}

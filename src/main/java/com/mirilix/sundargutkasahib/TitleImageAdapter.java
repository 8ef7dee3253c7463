/*
 * ArrayAdapter that builds each list row by inflating list_single and filling its title, subtitle
 * and icon from three parallel arrays at the same position. The row count comes from titles, so
 * subtitles and icons must be at least as long, or getView throws ArrayIndexOutOfBoundsException.
 */
package com.mirilix.sundargutkasahib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TitleImageAdapter extends ArrayAdapter<String> {
	private final Activity activity;
	private final String[] titles;
	private final String[] subtitles;
	private final Integer[] icons;

	public TitleImageAdapter(Activity activity, String[] titles, String[] subtitles, Integer[] icons) {
		// Passing titles to super makes getCount equal titles.length.
		super(activity, R.layout.list_single, titles);
		this.activity = activity;
		this.titles = titles;
		this.subtitles = subtitles;
		this.icons = icons;
	}

	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// A fresh row is inflated on every call, and convertView is not read.
		@SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.list_single, null, true);
		TextView txtTitle = rowView.findViewById(R.id.txt);
		TextView txtSubTitle = rowView.findViewById(R.id.txt2);
		ImageView imageView = rowView.findViewById(R.id.img);
		txtTitle.setText(titles[position]);
		txtSubTitle.setText(subtitles[position]);
		// icons holds drawable resource ids, which are unboxed from Integer here.
		imageView.setImageResource(icons[position]);
		return rowView;
	}
}

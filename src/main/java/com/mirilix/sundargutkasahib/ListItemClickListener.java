/*
 * Opens DetailActivity for a tapped row, passing the row position as the "val" extra, which
 * DetailActivity maps to a prayer 0 to 12.
 */
package com.mirilix.sundargutkasahib;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final List list;

    ListItemClickListener(List list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(list, DetailActivity.class);
        intent.putExtra("val", position);
        list.startActivity(intent);
    }
}

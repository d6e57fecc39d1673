/*
 * Serves a list of string maps to a ListView, one row per map. The count, item and id come
 * straight from the list's size and positions, and each row shows the map's Data.KEY_TEXT value in
 * the platform's one-line list item layout.
 */
package tv.galvoria.indonesia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per item of a menu level, showing the item's text.
 */
public class ListAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;

	public ListAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is kept and only its text replaced; a new row is inflated without being
		// attached to parent.
		if (vi == null)
			vi = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) vi.findViewById(android.R.id.text1)).setText(data.get(position).get(Data.KEY_TEXT));
		return vi;
	}
}

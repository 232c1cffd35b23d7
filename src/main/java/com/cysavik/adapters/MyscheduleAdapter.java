/*
 * Feeds a list view with match schedule rows built from five parallel string arrays, one row per
 * entry of the match-number array. getView inflates the row layout only when the list offers no
 * recycled view, caches the row's five text views and a font in a holder stored as the view's tag,
 * and then fills every text view from the arrays at the same position. Each array must be at least
 * as long as the match-number array, because getCount uses only that length.
 */
package com.cysavik.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cysavik.cricketquiz.R;

public class MyscheduleAdapter extends BaseAdapter {
	Context mContext;
	private String[] matchNo;
	private String[] date_arr;
	private String[] teams_arr;
	private String[] places_arr;
	private String[] pools_arr;

	public MyscheduleAdapter(Context mContext, String[] matchNo,
			String[] date_arr, String[] teams_arr, String[] places_arr,
			String[] pools_arr) {
		super();
		this.mContext = mContext;
		this.matchNo = matchNo;
		this.date_arr = date_arr;
		this.teams_arr = teams_arr;
		this.places_arr = places_arr;
		this.pools_arr = pools_arr;
	}

	@Override
	public int getCount() {
		// The row count comes from the match-number array alone, so for position 3 getView reads
		// index 3 from all five arrays.
		return matchNo.length;
	}

	@Override
	public Object getItem(int position) {
		return matchNo[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ViewHolder {
		private TextView matchNoTextview;
		private TextView dateTextview;
		private TextView placesTxt;
		private TextView teamNamesTxt;
		private TextView poolsText;
		private Typeface typeface;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The holder avoids repeated findViewById lookups: it is built once per inflated row and
		// reused whenever the list hands back that row.
		final ViewHolder holder;
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {

			convertView = mLayoutInflater.inflate(
					R.layout.schedule_inflate_xml, null);

			holder = new ViewHolder();
			// The font is loaded from assets once per inflated row, not once per getView call, and
			// only the team-names text view uses it.
			holder.typeface = Typeface.createFromAsset(mContext.getAssets(),
					"fonts/Roboto-Medium.ttf");
			holder.matchNoTextview = (TextView) convertView
					.findViewById(R.id.matchNo);
			holder.dateTextview = (TextView) convertView.findViewById(R.id.date);
			holder.teamNamesTxt = (TextView) convertView
					.findViewById(R.id.teamnames);
			holder.placesTxt = (TextView) convertView.findViewById(R.id.places);
			holder.poolsText = (TextView) convertView.findViewById(R.id.pool);
			holder.teamNamesTxt.setTypeface(holder.typeface);
			// Storing the holder as the tag is what lets the else branch below recover the cached
			// views of a recycled row.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All five texts are set on every call, new row or recycled, so a reused row never shows
		// values left from an earlier position.
		holder.matchNoTextview.setText(matchNo[position]);
		holder.dateTextview.setText(date_arr[position]);
		holder.teamNamesTxt.setText(teams_arr[position]);
		holder.placesTxt.setText(places_arr[position]);
		holder.poolsText.setText(pools_arr[position]);

		return convertView;
	}
}

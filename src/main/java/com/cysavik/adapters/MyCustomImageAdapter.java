/*
 * Feeds a GridView one cell per picture: the grid calls getCount, then getView for each position
 * it lays out, and getView reads the tick list by reference at that moment, so a list refilled in
 * place shows its new flags whenever cells are built again.
 */
package com.cysavik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cysavik.cricketquiz.R;

import java.util.ArrayList;

/**
 * Backs a level grid: cell i shows picture i, with a tick when entry i of the tick list (the
 * level's isanswered flags, which the fragment refills in place) is 1.
 */
public class MyCustomImageAdapter extends BaseAdapter {
	private Context mContext;
	private Integer[] pics_arr;
	private ArrayList<Integer> tickedImagesList;

	public MyCustomImageAdapter(Context mContext, Integer[] pics_arr,
			ArrayList<Integer> tickedImagesList) {
		this.mContext = mContext;
		this.pics_arr = pics_arr;
		this.tickedImagesList = tickedImagesList;
	}

	@Override
	public int getCount() {
		return pics_arr.length;
	}

	@Override
	public Object getItem(int position) {
		return pics_arr[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.playerPicture)).setImageResource(pics_arr[position]);
		// Both branches are needed because a recycled cell may still carry another position's
		// tick; the list must hold at least as many entries as there are pictures, or get throws.
		convertView.findViewById(R.id.tick).setVisibility(
				tickedImagesList.get(position) == 1 ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}

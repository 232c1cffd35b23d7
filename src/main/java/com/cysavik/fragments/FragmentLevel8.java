/*
 * Renders the fifteen level-8 drawables as a grid, passes the adapter the ids stored as ticked for
 * level 8, and opens GameScreen for a tapped cell when the level status reads 0. onActivityCreated
 * sets up the adapter, loads the ticked ids, then queries the status that hides lockedLayout8 and
 * gates the listener. onActivityResult reloads the ids and rebinds after GameScreen returns 1000.
 */
package com.cysavik.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.cysavik.adapters.MyCustomImageAdapter;
import com.cysavik.cricketquiz.GameScreen;
import com.cysavik.cricketquiz.R;
import com.cysavik.databasehandler.DataBaseHandler;

import java.util.ArrayList;

public class FragmentLevel8 extends Fragment {

	private GridView gridView;
	private MyCustomImageAdapter imageAdapter;
	private int levelno = 8;
	private DataBaseHandler dataBaseHandler;
	private int statusLevel;

	/**
	 * Grid cells follow this array's order, making the "id" extra an index here, 0 through 14.
	 */
	private Integer[] pics_arr8 = { R.drawable.niallobrien,
			R.drawable.kwilliamson, R.drawable.evinlewis,
			R.drawable.chamunorwachibhabha, R.drawable.garyballance,
			R.drawable.aaronphangiso, R.drawable.harissohail,
			R.drawable.dimuthkarunaratne, R.drawable.grantelliott,
			R.drawable.joshhazlewood, R.drawable.mominulhaque,
			R.drawable.nathancoulter, R.drawable.quintondekock,
			R.drawable.sohaibmaqsood, R.drawable.stevenfinn };

	/**
	 * One list object shared with the adapter; it is cleared and refilled, never reassigned.
	 */
	private ArrayList<Integer> tickedImagesList = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragmentlevel8, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dataBaseHandler = new DataBaseHandler();

		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel8);

		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr8,
				tickedImagesList);

		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		gridView.setFocusable(false);

		CheckTickedImages();

		CheckLevelStatus();

		// Uses the status from the final row read; an empty query leaves 0 and enables taps, and
		// any other value leaves no listener.
		if (statusLevel == 0) {
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long rowId) {
					Intent i = new Intent(getActivity(), GameScreen.class);
					i.putExtra("id", position);
					i.putExtra("level", levelno);
					startActivityForResult(i, 1000);
				}
			});
		}

	}

	/**
	 * Walks every row for level 8: each 0 hides lockedLayout8, and statusLevel ends as the last
	 * row, so a single row of 0 unlocks both the overlay and taps.
	 */
	private void CheckLevelStatus() {

		Cursor cursor = dataBaseHandler.checkLevelStatus(getActivity(),
				levelno);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			statusLevel = cursor.getInt(0);
			Log.e("level status", "Fragment 8 === " + statusLevel);
			if (statusLevel == 0) {
				RelativeLayout lockedLayout = (RelativeLayout) getActivity()
						.findViewById(R.id.lockedLayout8);
				lockedLayout.setVisibility(View.GONE);
			}
			cursor.moveToNext();
		}
		cursor.close();

	}

	private void CheckTickedImages() {

		// Clearing first means a repeated call yields exactly the queried ids, and an empty query
		// leaves the list empty.
		tickedImagesList.clear();

		Cursor cursor = dataBaseHandler.checkTickForimage(getActivity(),
				levelno);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			int tickedId = cursor.getInt(0);
			tickedImagesList.add(tickedId);
			cursor.moveToNext();
		}
		cursor.close();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Requires result code 1000 and a non-null Intent; the Intent's contents and requestCode
		// are not read.
		if (resultCode == 1000 && data != null) {

			tickedImagesList.clear();

			Cursor cursor = dataBaseHandler.checkTickForimage(getActivity(),
					levelno);
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				int tickedId = cursor.getInt(0);
				Log.e("on Activity", "=== " + tickedId);
				tickedImagesList.add(tickedId);
				cursor.moveToNext();
			}
			cursor.close();

			imageAdapter.notifyDataSetChanged();

			gridView.setAdapter(imageAdapter);
			imageAdapter.notifyDataSetChanged();

		}

	}

}

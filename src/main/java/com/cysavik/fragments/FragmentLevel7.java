/*
 * Fills a grid with fifteen level-7 drawables, gives the adapter the ids the database has recorded
 * as ticked, and sends a tapped cell to GameScreen only when this level's status is 0. Setup binds
 * the adapter, loads tickedImagesList, and reads the status that hides lockedLayout7 and decides
 * on the click listener. When GameScreen finishes with result 1000, the ids are re-queried into
 * the same list and the grid rebinds.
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

public class FragmentLevel7 extends Fragment {

	private GridView gridView;
	private MyCustomImageAdapter imageAdapter;
	private int levelno = 7;
	private DataBaseHandler dataBaseHandler;
	private int statusLevel;

	private Integer[] pics_arr7 = { R.drawable.jeanpaulduminy,
			R.drawable.jamestaylor, R.drawable.jesonholder,
			R.drawable.stevensmith, R.drawable.chriswoakes,
			R.drawable.dhammikaprasad, R.drawable.kyleabbott,
			R.drawable.alexhales, R.drawable.jerometaylor,
			R.drawable.surangalakmal, R.drawable.taskinahmed,
			R.drawable.yasirshah, R.drawable.mushfiqurrahim,
			R.drawable.nicmaddinson, R.drawable.sarfrazahmed };

	/**
	 * Passed to the adapter once and only mutated afterwards, so each refresh clears it and adds
	 * the queried ids back.
	 */
	private ArrayList<Integer> tickedImagesList = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragmentlevel7, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dataBaseHandler = new DataBaseHandler();

		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel7);

		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr7,
				tickedImagesList);

		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		gridView.setFocusable(false);

		CheckTickedImages();

		CheckLevelStatus();

		// statusLevel reflects the last status row read; no rows leaves it at 0, attaching the
		// listener, while any other value leaves the grid without one.
		if (statusLevel == 0) {
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long rowId) {
					Intent i = new Intent(getActivity(), GameScreen.class);
					i.putExtra("id", position);
					// Tapping the sixth cell sends id 5 with level 7; request code 1000 is the
					// same number the result handler compares against.
					i.putExtra("level", levelno);
					startActivityForResult(i, 1000);
				}
			});
		}

	}

	/**
	 * Loops over all rows: a 0 anywhere hides lockedLayout7, but statusLevel holds the last row,
	 * so rows 0 then 1 hide the overlay and still skip the listener.
	 */
	private void CheckLevelStatus() {

		Cursor cursor = dataBaseHandler.checkLevelStatus(getActivity(),
				levelno);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			statusLevel = cursor.getInt(0);
			Log.e("level status", "Fragment 7 === " + statusLevel);
			if (statusLevel == 0) {
				RelativeLayout lockedLayout = (RelativeLayout) getActivity()
						.findViewById(R.id.lockedLayout7);
				lockedLayout.setVisibility(View.GONE);
			}
			cursor.moveToNext();
		}
		cursor.close();

	}

	private void CheckTickedImages() {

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

		// Both conditions must hold, result code 1000 and a non-null Intent; requestCode is not
		// consulted.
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

			// The adapter is notified, set on the grid again, and notified once more so cells
			// redraw from the refilled list.
			imageAdapter.notifyDataSetChanged();

			gridView.setAdapter(imageAdapter);
			imageAdapter.notifyDataSetChanged();

		}

	}

}

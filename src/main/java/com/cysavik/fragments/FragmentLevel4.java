/*
 * Shows fifteen level-4 drawables in a grid, gives the adapter the ids the database lists as
 * ticked, and opens GameScreen for a tapped cell only while the level's stored status is 0.
 * onActivityCreated binds the adapter, fills tickedImagesList, then reads the status that hides
 * the lock overlay and decides whether a click listener is attached. A 1000 result from GameScreen
 * reloads the ticked ids and rebinds the grid.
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

public class FragmentLevel4 extends Fragment {

	private GridView gridView;
	private MyCustomImageAdapter imageAdapter;
	private int levelno = 4;
	private DataBaseHandler dataBaseHandler;
	private int statusLevel;

	/**
	 * Cell order follows this array, so the position sent as "id" runs from 0 to 14.
	 */
	private Integer[] pics_arr4 = { R.drawable.bhuvneshwarkumar,
			R.drawable.darrensammy, R.drawable.nathanlyon,
			R.drawable.kemarroach, R.drawable.kyledavidmills,
			R.drawable.davidwarner, R.drawable.ahmedshehzad,
			R.drawable.brendantaylor, R.drawable.dwaynesmith,
			R.drawable.sabbirrahman, R.drawable.ajinkyarahane,
			R.drawable.umarakmal, R.drawable.angelomathews,
			R.drawable.mohammedshami, R.drawable.ranganaherath };

	/**
	 * The same list object goes to the adapter and is cleared and refilled in place, never
	 * reassigned.
	 */
	private ArrayList<Integer> tickedImagesList = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragmentlevel4, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dataBaseHandler = new DataBaseHandler();

		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel4);

		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr4,
				tickedImagesList);

		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		gridView.setFocusable(false);

		CheckTickedImages();

		CheckLevelStatus();

		// statusLevel holds the last row CheckLevelStatus read; with no rows it keeps its default
		// 0 and the listener is still attached, while any other value leaves taps unhandled.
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
	 * Reads column 0 of every row for this level: any 0 hides lockedLayout4, and statusLevel ends
	 * as the final row's value, so rows 1 then 0 unlock the grid.
	 */
	private void CheckLevelStatus() {

		Cursor cursor = dataBaseHandler.checkLevelStatus(getActivity(),
				levelno);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			statusLevel = cursor.getInt(0);
			Log.e("level status", "Fragment 4 === " + statusLevel);
			if (statusLevel == 0) {
				RelativeLayout lockedLayout = (RelativeLayout) getActivity()
						.findViewById(R.id.lockedLayout4);
				lockedLayout.setVisibility(View.GONE);
			}
			cursor.moveToNext();
		}
		cursor.close();

	}

	private void CheckTickedImages() {

		// Clearing first keeps repeated calls from appending the same ids twice; an empty result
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

		// Only the result code is compared, not requestCode, and the returned Intent must be
		// non-null though none of its extras are read.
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

/*
 * Presents the fifteen level-6 drawables in a GridView, hands the adapter the ids stored as ticked
 * for this level, and starts GameScreen from a tapped cell only while the stored level status is
 * 0. onActivityCreated wires adapter and grid, loads the ticked ids, then runs the status query
 * that hides lockedLayout6 and gates the click listener. A GameScreen result of 1000 triggers a
 * reload of the ticked ids and a rebind.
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

public class FragmentLevel6 extends Fragment {

	private GridView gridView;
	private MyCustomImageAdapter imageAdapter;
	private int levelno = 6;
	private DataBaseHandler dataBaseHandler;
	private int statusLevel;

	/**
	 * Position in this array is the grid position, so with fifteen entries the "id" extra ranges 0
	 * to 14.
	 */
	private Integer[] pics_arr6 = { R.drawable.aaronjamesfinch,
			R.drawable.martinguptill, R.drawable.mitchellstarc,
			R.drawable.aksharpatel, R.drawable.chrisjordan,
			R.drawable.dbracewell, R.drawable.devonsmith,
			R.drawable.josbuttler, R.drawable.mitchellmarsh,
			R.drawable.thisaraperera, R.drawable.ambatithirupathirayudu,
			R.drawable.wahabriaz, R.drawable.jamesfaulkner,
			R.drawable.moeenali, R.drawable.sohailkhan };

	private ArrayList<Integer> tickedImagesList = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragmentlevel6, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dataBaseHandler = new DataBaseHandler();

		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel6);

		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr6,
				tickedImagesList);

		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		gridView.setFocusable(false);

		// Ticked ids load before and regardless of the status, so they are read even for a level
		// that stays locked.
		CheckTickedImages();

		CheckLevelStatus();

		// No click listener is attached for a nonzero status; an empty status query leaves the
		// field's default 0 and the grid clickable.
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
	 * Each row with 0 hides the overlay while statusLevel keeps the final row's value; a single
	 * row of 3 leaves the overlay shown and taps off.
	 */
	private void CheckLevelStatus() {

		Cursor cursor = dataBaseHandler.checkLevelStatus(getActivity(),
				levelno);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			statusLevel = cursor.getInt(0);
			Log.e("level status", "Fragment 6 === " + statusLevel);
			if (statusLevel == 0) {
				RelativeLayout lockedLayout = (RelativeLayout) getActivity()
						.findViewById(R.id.lockedLayout6);
				lockedLayout.setVisibility(View.GONE);
			}
			cursor.moveToNext();
		}
		cursor.close();

	}

	private void CheckTickedImages() {

		// Cleared first so a second call replaces the ids instead of duplicating them.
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

		// Tested against the result code only; a null Intent skips the reload even with code 1000.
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

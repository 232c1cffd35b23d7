/*
 * Shows the fifteen level-two pictures in a grid and keeps a flag per picture from the answered
 * column of level 2's gametable rows. Cells launch GameScreen only if the levelstatus read in
 * onActivityCreated left statusLevel at 0, and that same read hides lockedLayout2. The order there
 * matters: the grid and adapter exist before the flags are loaded, and the status is read before
 * the click listener is decided. On a result of 1000 with an Intent, the flags are reloaded into
 * the same list and the grid is redrawn.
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

import com.cysavik.adapters.MyCustomImageAdapter;
import com.cysavik.cricketquiz.GameScreen;
import com.cysavik.cricketquiz.R;
import com.cysavik.databasehandler.DataBaseHandler;

import java.util.ArrayList;

public class FragmentLevel2 extends Fragment {

	private GridView gridView;

	private MyCustomImageAdapter imageAdapter;

	private DataBaseHandler dataBaseHandler;

	private int levelno = 2;

	private Integer[] pics_arr = new Integer[] { R.drawable.darrenbravo,
			R.drawable.rosstaylor, R.drawable.hashimamla,
			R.drawable.stuartbroad, R.drawable.shauntait,
			R.drawable.davidandrewmiller, R.drawable.sureshraina,
			R.drawable.mahelajayawardene, R.drawable.jamesfranklin,
			R.drawable.nmccullum, R.drawable.ravibopara,
			R.drawable.ishantsharma, R.drawable.shanewatson,
			R.drawable.rohitsharma, R.drawable.kumarsangakkara };

	private ArrayList<Integer> tickedImagesList = new ArrayList<Integer>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragmentlevel2, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dataBaseHandler = new DataBaseHandler();

		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel2);
		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr,tickedImagesList);
		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		gridView.setFocusable(false);

		CheckTickedImages();
		CheckLevelStatus();
		// If levelstatus has no row for level 2, the loop never runs and statusLevel keeps its
		// initial 0, so cells stay clickable.
		if(statusLevel == 0)
		{
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Intent i = new Intent(getActivity(),GameScreen.class);
					// The zero-based grid position goes out as "id", so tapping the third picture
					// sends 2 together with level 2.
					i.putExtra("id", position);
					i.putExtra("level", levelno);
					startActivityForResult(i, 1000);

				}
			});
		}
	}


	/**
	 * Copies level 2's isanswered values into the flag list in the order the cursor returns them.
	 * An empty result leaves the list empty.
	 */
	private void CheckTickedImages() {

		// Cleared first so that a rebuilt page does not append its flags after the old ones.
		tickedImagesList.clear();
		Cursor cursor = dataBaseHandler.checkTickForimage(getActivity(),levelno);
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			int tickedId = cursor.getInt(0);
			tickedImagesList.add(tickedId);


			cursor.moveToNext();
		}
		cursor.close();

	}
	/**
	 * Keeps the value of the last levelstatus row read. It is only written inside
	 * CheckLevelStatus.
	 */
	private int statusLevel = 0;
	private void CheckLevelStatus() {

		// Every matching row with status 0 hides lockedLayout2, and statusLevel ends holding the
		// last row's status.
		Cursor cursor = dataBaseHandler.checkLevelStatus(getActivity(),levelno);
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			statusLevel = cursor.getInt(0);
			Log.e("level status", "Fragment 2 === "+statusLevel);
			// status 0 means the level is unlocked
			if(statusLevel == 0)
				getActivity().findViewById(R.id.lockedLayout2).setVisibility(View.GONE);
			cursor.moveToNext();
		}
		cursor.close();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch is chosen by the result code. An answer screen that returns some other code,
		// or no Intent, leaves the flags as they were.
		if(resultCode == 1000)
		{
			if(data!=null)
			{
				tickedImagesList.clear();
				Cursor cursor = dataBaseHandler.checkTickForimage(getActivity(),levelno);
				cursor.moveToFirst();
				while(!cursor.isAfterLast())
				{
					int tickedId = cursor.getInt(0);
					Log.e("on Activity", "=== "+tickedId);
					tickedImagesList.add(tickedId);
					cursor.moveToNext();
				}
				cursor.close();

				// The list was refilled in place above, so notifying and setting the same adapter
				// again is what makes the grid show it.
				imageAdapter.notifyDataSetChanged();
				gridView.setAdapter(imageAdapter);
				imageAdapter.notifyDataSetChanged();
			}
		}
	}
}

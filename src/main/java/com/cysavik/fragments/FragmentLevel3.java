/*
 * Shows the fifteen level-three pictures in a grid and marks each from the isanswered flags of
 * level 3's gametable rows. onActivityCreated wires the adapter to an empty flag list, fills that
 * list, and then reads levelstatus, which may hide lockedLayout3. The click listener that opens
 * GameScreen with the grid position and level 3 is attached only when statusLevel ends at 0. A
 * result of 1000 with an Intent reloads the flags into the same list and redraws the grid.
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

public class FragmentLevel3 extends Fragment {


	private GridView gridView;

	private MyCustomImageAdapter imageAdapter;

	private DataBaseHandler dataBaseHandler;

	private int levelno = 3;

	private Integer[] pics_arr3 = new Integer[] { R.drawable.bradhaddin,
			R.drawable.misbahulhaq, R.drawable.timsouthee,
			R.drawable.ravindrajadeja, R.drawable.jamestredwell,
			R.drawable.kieronpollard, R.drawable.nuwankulasekara,
			R.drawable.joeroot, R.drawable.tillakratnedilshan,
			R.drawable.ravichandranashwin, R.drawable.mornemorkel,
			R.drawable.junaidkhan, R.drawable.dwaynebravo,
			R.drawable.shikhardhawan, R.drawable.tamimiqbal };

	private ArrayList<Integer> tickedImagesList3 = new ArrayList<Integer>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragmentlevel3, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dataBaseHandler = new DataBaseHandler();

		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel3);
		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr3,tickedImagesList3);
		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		gridView.setFocusable(false);

		CheckTickedImages();
		CheckLevelStatus();
		// statusLevel only changes inside CheckLevelStatus, so with no levelstatus row for level 3
		// it stays 0 and the listener is attached.
		if(statusLevel == 0)
		{
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Intent i = new Intent(getActivity(),GameScreen.class);
					// Position is zero-based and passed without change, so the last of the fifteen
					// pictures sends 14.
					i.putExtra("id", position);
					i.putExtra("level", levelno);
					startActivityForResult(i, 1000);

				}
			});
		}
	}

	/**
	 * Set to 0 at construction and overwritten by each levelstatus row read, so it holds the last
	 * row's status.
	 */
	private int statusLevel = 0;
	private void CheckLevelStatus() {

		// A matching row with status 0 hides lockedLayout3. With several rows, the final one
		// decides statusLevel.
		Cursor cursor = dataBaseHandler.checkLevelStatus(getActivity(),levelno);
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			statusLevel = cursor.getInt(0);
			Log.e("level status", "Fragment 3 === "+statusLevel);
			// status 0 means the level is unlocked
			if(statusLevel == 0)
				getActivity().findViewById(R.id.lockedLayout3).setVisibility(View.GONE);
			cursor.moveToNext();
		}
		cursor.close();
	}
	/**
	 * Clears tickedImagesList3 first, so calling this again gives one entry per gametable row
	 * rather than doubling the list.
	 */
	private void CheckTickedImages() {

		tickedImagesList3.clear();

		Cursor cursor = dataBaseHandler.checkTickForimage(getActivity(),levelno);
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			int tickedId = cursor.getInt(0);
			tickedImagesList3.add(tickedId);


			cursor.moveToNext();
		}
		cursor.close();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is compared here, and a null Intent skips the reload even when the
		// code is 1000.
		if(resultCode == 1000)
		{
			if(data!=null)
			{
				tickedImagesList3.clear();
				Cursor cursor = dataBaseHandler.checkTickForimage(getActivity(),levelno);
				cursor.moveToFirst();
				while(!cursor.isAfterLast())
				{
					int tickedId = cursor.getInt(0);
					Log.e("on Activity", "=== "+tickedId);
					tickedImagesList3.add(tickedId);
					cursor.moveToNext();
				}
				cursor.close();

				// The adapter still holds the list object that was refilled above, so it is
				// notified, attached again and notified once more to redraw the cells.
				imageAdapter.notifyDataSetChanged();
				gridView.setAdapter(imageAdapter);
				imageAdapter.notifyDataSetChanged();
			}
		}
	}
}

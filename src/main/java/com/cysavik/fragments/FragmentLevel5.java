/*
 * Lists fifteen level-5 drawables in a grid, passes the adapter the ticked ids stored for this
 * level, and launches GameScreen for a tapped cell only when the level's status reads 0. The
 * adapter is bound first, tickedImagesList is filled next, then the status query hides
 * lockedLayout5 and decides whether clicks are handled. onActivityResult refreshes the ticked ids
 * when GameScreen returns result code 1000.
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

public class FragmentLevel5 extends Fragment {

	private GridView gridView;
	private MyCustomImageAdapter imageAdapter;
	private int levelno = 5;
	private DataBaseHandler dataBaseHandler;
	private int statusLevel;

	private Integer[] pics_arr5 = { R.drawable.abrahambenjamin,
			R.drawable.mohammadhafeez, R.drawable.jneesham,
			R.drawable.sunilnarine, R.drawable.umeshyadav,
			R.drawable.jeevanmendis, R.drawable.francoisduplessis,
			R.drawable.dalewillemsteyn, R.drawable.adammilne,
			R.drawable.wayneparnell, R.drawable.rileerossouw,
			R.drawable.marlonsamuels, R.drawable.dineshchandimal,
			R.drawable.mohammadirfan, R.drawable.stuartrogerbinny };

	/**
	 * Shared with the adapter as one object: every refresh clears and refills it instead of
	 * assigning a new list.
	 */
	private ArrayList<Integer> tickedImagesList = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragmentlevel5, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dataBaseHandler = new DataBaseHandler();

		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel5);

		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr5,
				tickedImagesList);

		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		gridView.setFocusable(false);

		CheckTickedImages();

		CheckLevelStatus();

		// The check uses whatever CheckLevelStatus left last; no matching rows leaves the default
		// 0, so the grid becomes clickable, and a nonzero status attaches no listener at all.
		if (statusLevel == 0) {
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long rowId) {
					Intent i = new Intent(getActivity(), GameScreen.class);
					// Tapping the first cell sends id 0 and level 5, an index into pics_arr5; 1000
					// is the request code passed along.
					i.putExtra("id", position);
					i.putExtra("level", levelno);
					startActivityForResult(i, 1000);
				}
			});
		}

	}

	/**
	 * Every row is visited, so the overlay is hidden if any row holds 0 while statusLevel keeps
	 * only the last; rows 0 then 2 hide the overlay yet leave 2, so taps stay off.
	 */
	private void CheckLevelStatus() {

		Cursor cursor = dataBaseHandler.checkLevelStatus(getActivity(),
				levelno);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			statusLevel = cursor.getInt(0);
			Log.e("level status", "Fragment 5 === " + statusLevel);
			if (statusLevel == 0) {
				RelativeLayout lockedLayout = (RelativeLayout) getActivity()
						.findViewById(R.id.lockedLayout5);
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

		// The Intent must be non-null even though its extras are unused, and requestCode is not
		// checked.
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

			// Notifies, then reattaches the same adapter and notifies again so the grid redraws
			// from the refilled list.
			imageAdapter.notifyDataSetChanged();

			gridView.setAdapter(imageAdapter);
			imageAdapter.notifyDataSetChanged();

		}

	}

}

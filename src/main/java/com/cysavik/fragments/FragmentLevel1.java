/*
 * Shows the fifteen level-one pictures in a grid and marks each with a flag taken from the
 * answered column of that level's gametable rows. Every cell opens GameScreen with its grid
 * position and level 1; no lock status is checked here. When a result of 1000 comes back with an
 * Intent, the flags are read again and the grid redrawn. The flag list is handed to the adapter
 * once and is later refilled in place, never replaced.
 */
package com.cysavik.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class FragmentLevel1 extends Fragment {

	private GridView gridView;

	private MyCustomImageAdapter adapter;

	private DataBaseHandler dataBaseHandler;

	private Integer[] pics_arr = new Integer[] { R.drawable.bbmccullum,
			R.drawable.chrisgayle, R.drawable.danielvettori,
			R.drawable.eoinmorgan, R.drawable.glennjames, R.drawable.ianbell,
			R.drawable.jameshanderson, R.drawable.lasithmalinga,
			R.drawable.michaelclarke, R.drawable.mitchelljohnson,
			R.drawable.msdhoni, R.drawable.shahidafridi,
			R.drawable.shakibhasan, R.drawable.viratkohli,
			R.drawable.youniskhan };

	private ArrayList<Integer> tickedImagesList = new ArrayList<Integer>();

	private int level = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.framentlevel1, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dataBaseHandler = new DataBaseHandler();
		// The adapter is built around the still-empty list, and CheckTickedImages fills that same
		// list object afterwards.
		settingGridLayoutImages();
		CheckTickedImages();

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {


				Intent i = new Intent(getActivity(),GameScreen.class);
				// The zero-based grid position is sent as "id" with no offset, so the first
				// picture goes as 0.
				i.putExtra("id", position);
				i.putExtra("level", level);

				startActivityForResult(i, 1000);

			}
		});
	}

	private void settingGridLayoutImages() {
		adapter = new MyCustomImageAdapter(getActivity(), pics_arr,tickedImagesList);
		gridView = (GridView) getActivity().findViewById(R.id.gridview);
				
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the flag list with one entry per row. On an empty result isAfterLast is already
	 * true after moveToFirst, so the list stays empty.
	 */
	private void CheckTickedImages() {
		Cursor cursor = dataBaseHandler.checkTickForimage(getActivity(),level);
		cursor.moveToFirst();
		tickedImagesList.clear();
		while(!cursor.isAfterLast())
		{
			int tickedId = cursor.getInt(0);
			tickedImagesList.add(tickedId);

			cursor.moveToNext();
		}
		cursor.close();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code, not the request code, picks this branch, so only a result of 1000 with
		// a non-null Intent triggers the reload.
		if(resultCode == 1000)
		{
			if(data!=null)
			{
				
				tickedImagesList.clear();
				Cursor cursor = dataBaseHandler.checkTickForimage(getActivity(),level);
				cursor.moveToFirst();
				while(!cursor.isAfterLast())
				{
					int tickedId = cursor.getInt(0);
					tickedImagesList.add(tickedId);
					cursor.moveToNext();
				}
				cursor.close();

				// The adapter is notified, attached again and notified once more, so the grid
				// reads the refilled list again.
				adapter.notifyDataSetChanged();
				gridView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		}
	}
}

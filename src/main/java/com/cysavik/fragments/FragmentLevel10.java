/*
 * Shows the fifteen level-ten pictures in a grid, marks each from the level's answered flags, and
 * lets cells open GameScreen only when levelstatus holds 0 for level 10. onActivityCreated builds
 * the adapter first, then loads the flags, then reads the status. The click listener is attached
 * only in that call, so the result of the status read taken there decides whether cells respond. A
 * result of 1000 with an Intent rereads the flags and redraws the grid.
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

public class FragmentLevel10 extends Fragment {

	private GridView gridView;

	private MyCustomImageAdapter imageAdapter;

	private DataBaseHandler dataBaseHandler;

	private int levelno = 10;

	private Integer[] pics_arr10 = new Integer[] { R.drawable.arafatsunny,R.drawable.asadullahshareef,
			R.drawable.eltonchigumbura,R.drawable.fayyazahmed,
			R.drawable.gavinmain,R.drawable.hamidhassan,
			R.drawable.kevinobrien,R.drawable.manjulaguruge,
			R.drawable.nasirjamal,R.drawable.nikitamiller,
			R.drawable.shapoorzadran,R.drawable.stuartthompson,
			R.drawable.suliemanbenn,R.drawable.tendaichatara,
			R.drawable.timmurtagh} ;

	private ArrayList<Integer> tickedImagesList = new ArrayList<Integer>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragmentlevel10, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dataBaseHandler = new DataBaseHandler();

		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel10);
		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr10,tickedImagesList);
		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		gridView.setFocusable(false);

		CheckTickedImages();
		CheckLevelStatus();
		// statusLevel starts at 0, so if levelstatus has no row for level 10 the grid still gets
		// its click listener.
		if(statusLevel == 0)
		{
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Intent i = new Intent(getActivity(),GameScreen.class);
					i.putExtra("id", position);
					i.putExtra("level", levelno);
					startActivityForResult(i, 1000);

				}
			});
		}
	}
	/**
	 * Holds the status of the last row read. It is set to 0 when the fragment is constructed,
	 * before onActivityCreated reads it.
	 */
	private int statusLevel = 0;
	private void CheckLevelStatus() {

		// When several rows match, each one with status 0 hides lockedLayout10, and statusLevel
		// ends with the last row's value.
		Cursor cursor = dataBaseHandler.checkLevelStatus(getActivity(),levelno);
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			statusLevel = cursor.getInt(0);
			Log.e("level status", "Fragment 9 === "+statusLevel);
			// status 0 means the level is unlocked
			if(statusLevel == 0)
				getActivity().findViewById(R.id.lockedLayout10).setVisibility(View.GONE);
			cursor.moveToNext();
		}
		cursor.close();
	}
	/**
	 * Runs after the adapter exists and clears and refills the very list that adapter was given,
	 * instead of making a new one.
	 */
	private void CheckTickedImages() {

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
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result of 1000 that carries an Intent reaches the reload. The request code 1000
		// used when starting GameScreen is not checked here.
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

				// Notifying, attaching again and notifying once more makes the grid pick up the
				// refilled flags.
				imageAdapter.notifyDataSetChanged();
				gridView.setAdapter(imageAdapter);
				imageAdapter.notifyDataSetChanged();
			}
		}
	}
}

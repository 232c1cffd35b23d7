/*
 * Shows the level-9 grid of fifteen images, reads from the database which images are ticked and
 * whether the level is locked, and opens GameScreen for a tapped image. onActivityCreated binds
 * the adapter to the shared tickedImagesList, fills that list, then reads the level status. The
 * click listener is attached only when the status is 0. When GameScreen returns result code 1000
 * with non-null data, the list is refilled from the database and the grid is refreshed.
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

public class FragmentLevel9 extends Fragment
{
	private GridView gridView;
	private Integer[] pics_arr9 = {R.drawable.ahsansuri,R.drawable.alexcusack,R.drawable.andrerussel,R.drawable.andrewmcbrine,
			R.drawable.deneshramdin,R.drawable.farhaanbehardien,R.drawable.mashrafemortaza,
			R.drawable.mirwaisashraf,R.drawable.mohammadmahmudullah,R.drawable.nawrozmangal,R.drawable.prosperutseya,
			R.drawable.roberttaylor,R.drawable.safyaansharif,R.drawable.solomonmire,R.drawable.tawandamupariwa};
	private MyCustomImageAdapter imageAdapter;
	private int levelno=9;
	private int statusLevel;
	private ArrayList<Integer> tickedImagesList= new ArrayList<Integer>();
	private DataBaseHandler dataBaseHandler;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragmentlevel9, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		dataBaseHandler = new DataBaseHandler();
		gridView = (GridView) getActivity().findViewById(R.id.gridviewLevel9);
		// The same tickedImagesList object passed here is cleared and refilled later, so refills
		// reuse this reference rather than a new list.
		imageAdapter = new MyCustomImageAdapter(getActivity(), pics_arr9,tickedImagesList);
		gridView.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();
		gridView.setFocusable(false);
		
		CheckTickedImages();
		CheckLevelStatus();

		// statusLevel holds the value from the last cursor row. If the cursor has no rows it keeps
		// its default of 0, so the grid is still clickable.
		if(statusLevel==0)
		{
	  		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
	        {
	        		@Override
	        		public void onItemClick(AdapterView<?> parent, View v,int position, long id)
	        		{
	        			Intent i=new Intent(getActivity(),GameScreen.class);
	        			// position is the zero-based grid index, so tapping the third image sends
	        			// 2.
	        			i.putExtra("id", position);
	        			i.putExtra("level", levelno);
	        			// Request code 1000 is not checked on return. onActivityResult tests only
	        			// the result code.
	        			startActivityForResult(i,1000);  
	        		}
	        });
		}
	}
    
	
	/**
	 * Hides the lock overlay as soon as any row reads 0. Each row overwrites statusLevel, so the
	 * field ends with the last row's value.
	 */
	private void CheckLevelStatus()
	{
		Cursor c = dataBaseHandler.checkLevelStatus(getActivity(),levelno);
		c.moveToFirst();
		while (c.isAfterLast() == false) 
		{
			statusLevel = c.getInt(0);
			Log.e("level status", "Fragment 9 === "+ statusLevel);
			if(statusLevel==0)
			{
				RelativeLayout lockedLayout = (RelativeLayout) getActivity().findViewById(R.id.lockedLayout9);
				lockedLayout.setVisibility(View.GONE);
			}
			c.moveToNext();
		}
		c.close();
	}
	

  /**
   * Clears the list first so repeated calls don't duplicate ids. It then adds column 0 of each row
   * in cursor order.
   */
  private void CheckTickedImages() 
  {
	    tickedImagesList.clear();
  		Cursor c = dataBaseHandler.checkTickForimage(getActivity(),levelno);
  		c.moveToFirst();
  		while (c.isAfterLast() == false) 
  		{
  			int tickedId = c.getInt(0);
  			tickedImagesList.add(tickedId);
  			c.moveToNext();
  		}
  		c.close();
  }	

	
  @Override
  public void onActivityResult(int requestCode, int resultCode,Intent data) 
  {
	   super.onActivityResult(requestCode, resultCode, data);
	   
	    // Any request code is accepted; only result code 1000 with non-null data triggers a
	    // reload.
	    if(resultCode == 1000)
	    {
	    	
	    	if (data != null)
	    	{
	    		// Repeats the CheckTickedImages refill, logging each id.
	    		tickedImagesList.clear();
	    		int tickedId;
	    		Cursor c = dataBaseHandler.checkTickForimage(getActivity(),levelno);
	    		c.moveToFirst();
	    		while (c.isAfterLast() == false) 
	    		{
	    			tickedId = c.getInt(0);
	    			Log.e("on Activity","=== "+tickedId);				
	    			tickedImagesList.add(tickedId);
	    			c.moveToNext();
	    		}
	    		c.close();
	    		
	    		imageAdapter.notifyDataSetChanged();
	    		gridView.setAdapter(imageAdapter);
	    	    imageAdapter.notifyDataSetChanged();
	   	       	
	    		
	    	}
	    }
    }		
	     
}

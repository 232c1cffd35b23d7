/*
 * Turns a pager position into a new level fragment; FragmentPagerAdapter calls getItem only when
 * the FragmentManager holds no fragment for that position yet, so each level's fragment is
 * normally built once and then reattached.
 */
package com.cysavik.cricketquiz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cysavik.fragments.FragmentLevel1;
import com.cysavik.fragments.FragmentLevel10;
import com.cysavik.fragments.FragmentLevel2;
import com.cysavik.fragments.FragmentLevel3;
import com.cysavik.fragments.FragmentLevel4;
import com.cysavik.fragments.FragmentLevel5;
import com.cysavik.fragments.FragmentLevel6;
import com.cysavik.fragments.FragmentLevel7;
import com.cysavik.fragments.FragmentLevel8;
import com.cysavik.fragments.FragmentLevel9;

/**
 * The ten level grids of LevelScreen, page i showing level i + 1.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

	public MyFragmentAdapter(FragmentManager manager) {
		super(manager);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return new FragmentLevel1();
		case 1:
			return new FragmentLevel2();
		case 2:
			return new FragmentLevel3();
		case 3:
			return new FragmentLevel4();
		case 4:
			return new FragmentLevel5();
		case 5:
			return new FragmentLevel6();
		case 6:
			return new FragmentLevel7();
		case 7:
			return new FragmentLevel8();
		case 8:
			return new FragmentLevel9();
		// Position 9, and any position past 8, gives level 10.
		default:
			return new FragmentLevel10();
		}
	}

	@Override
	public int getCount() {
		// Must stay in step with the switch above: the pager never asks for a position at or
		// beyond this count.
		return 10;
	}
}

/*
 * Keeps one lazily created static instance that holds the first Activity given, plus a lazily
 * built MyAdd.
 */
package com.cysavik.refferancewapper;

import android.app.Activity;

import com.cysavik.adsReview.MyAdd;

public class ReferenceWapper

{
	
	private static ReferenceWapper referenceProvider;

	private Activity activity;
	
	private MyAdd myAdd;

	private ReferenceWapper(Activity activity)

	{

		this.activity = activity;

	}

	public static ReferenceWapper getReferenceProvider(Activity activity)

	{

		// Only the first call's activity is stored; later calls ignore their argument.
		if (referenceProvider == null)

		{
			referenceProvider = new ReferenceWapper(activity);

		}

		return referenceProvider;

	}

	public MyAdd getmyAdd()

	{

		if (myAdd == null)

		{
			myAdd = new MyAdd();

		}

		return myAdd;

	}
}

/*
 * Holds one shared instance that compares the game package's installed version code with the
 * required version in resources, then hands the result to one registered callback. setCallback
 * returns the instance so calls can be chained, and it must come before check, because check calls
 * the callback without a null test.
 */
package com.dalmeria.i.a;

import android.content.Context;
import android.content.pm.PackageManager;

import com.Solnefen.Createrria.R;

public class UpdateManager
{
	private static final UpdateManager instance = new UpdateManager();
	private UpdateCallback callback;

	public static UpdateManager getInstance()
	{
		return instance;
	}
	public UpdateManager setCallback(UpdateCallback callback)
	{
		this.callback = callback;
		return this;
	}
	public void check(Context context, boolean downloaded)
	{
		// If the package is missing, installed stays 0. With game_version at 5, the test 0 < 5
		// then reports that an update is needed.
		int installed = 0;
		try
		{
			installed = context.getPackageManager().getPackageInfo(context.getString(R.string.game_package), 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		callback.onUpdateChecked(installed < context.getResources().getInteger(R.integer.game_version), downloaded);
	}
}

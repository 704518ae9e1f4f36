/*
 * Reports whether a context holds every permission in a list.
 */
package com.dalmeria.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker
{
	public static boolean hasPermissions(Context context, String[] permissions)
	{
		for (String permission : permissions)
		{
			// Returns false at the first permission that is not granted. An empty array skips the
			// loop and returns true.
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			{
				return false;
			}
		}
		return true;
	}
}

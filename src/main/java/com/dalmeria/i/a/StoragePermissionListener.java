/*
 * On click, asks the activity to request read and write external storage permissions, but only
 * when PermissionChecker reports that they are not already held.
 */
package com.dalmeria.i.a;

import android.view.View;

import com.dalmeria.a.a.PermissionChecker;

class StoragePermissionListener implements View.OnClickListener
{
    StoragePermissionListener(WelcomeActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v)
    {
        String permissions[] = { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
        if (!PermissionChecker.hasPermissions(activity.context, permissions))
        {
            activity.requestAppPermissions(permissions);
        }
    }
    private final WelcomeActivity activity;
}

/*
 * Routes clicks on the welcome activity by its numeric action state: install, open the game, check
 * for updates, or prepare, download and proceed. Any other state does nothing.
 */
package com.dalmeria.i.a;

import android.view.View;

import com.dalmeria.i.c.ApkInstaller;
import com.dalmeria.i.c.InstallChecker;

class ActionClickListener implements View.OnClickListener
{
    ActionClickListener(WelcomeActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v)
    {
        switch (activity.actionState)
        {
        case 1:
        	activity.install();
        	break;
        case 3:
        	ApkInstaller.openApp(activity.context, activity.gamePackageName);
        	break;
        case 4:
        	// The activity's context must implement UpdateCallback, or this cast throws.
        	UpdateManager.getInstance().setCallback((UpdateCallback)activity.context).check(activity.context, activity.isDownloaded());
        	break;
        case 5:
        	if(!activity.prepared) {
        		activity.prepare(true, true, true);
        		break;
        	}        	
        	// Downloads again when forced, when nothing is downloaded yet, or when the game
        	// package is not installed. Only otherwise does it clear the tip and proceed.
        	if(activity.forceDownload || !activity.isDownloaded() || !InstallChecker.isInstalled(activity.context, activity.gamePackageName)) {
        		activity.startDownload(activity.downloadInfo);
        		break;
        	}       	
        	activity.showTip(null);
        	activity.proceed();
        	
        	break;
        }
    }
    private final WelcomeActivity activity;
}

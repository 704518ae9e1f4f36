/*
 * Listens for package broadcasts. When the watched game package is added, it clears the activity's
 * installing flag, shows a success message and sets the action state to 3, so the next click opens
 * the game.
 */
package com.dalmeria.i.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmeria.a.a.Logger;

public class PackageReceiver extends BroadcastReceiver
{
    public PackageReceiver(WelcomeActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        Logger.debug("InstallerActivity", "PackageReceiver action:" + action);
        // The data URI's scheme-specific part carries the package name. Broadcasts for any other
        // package are ignored.
        String packageName = intent.getData().getSchemeSpecificPart();
        Logger.debug("InstallerActivity", "PackageReceiver packageName:" + packageName);
        if (!packageName.equals(activity.gamePackageName))
        {
            return;
        } 
        else if ("android.intent.action.PACKAGE_ADDED".equals(action))
        {
        	activity.installing = false;
            activity.showTip("您已成功安装游戏，祝您游戏愉快~");
            activity.setActionState(3);
        } 
        else if ("android.intent.action.PACKAGE_REMOVED".equals(action))
        {
        }     
        else if ("android.intent.action.PACKAGE_REPLACED".equals(action))
        {
        }     
    }
    private final WelcomeActivity activity;
}

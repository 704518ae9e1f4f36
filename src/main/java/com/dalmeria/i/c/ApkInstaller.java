/*
 * Starts activities for the game. One hands an APK file URI with the package-archive MIME type to
 * a handler of ACTION_VIEW, and the other opens a package's launch intent.
 */
package com.dalmeria.i.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ApkInstaller
{
	public static void install(Context context, File apk)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	public static void openApp(Context context, String packageName)
	{
		context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
	}
}

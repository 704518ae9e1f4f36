package com.dalmeria.i.c;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ApkInstaller
{
	/**
	 * Hands the APK to the system installer through this app's file provider.
	 */
	public static void install(Context context, File apk)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".files", apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}
	public static void openApp(Context context, String packageName)
	{
		context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
	}
}

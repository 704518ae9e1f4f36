/*
 * Moves one action button through five states for getting the game package, with a tip line for
 * progress text. onCreate picks the first state from whether the game is installed. While the
 * activity lives, a receiver hears package adds, removals and replacements. Downloads run on a
 * worker thread that saves the APK in the app's external files directory and posts the new state
 * back to the main thread.
 */
package com.dalmeria.i.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import com.Solnefen.Createrria.R;
import com.dalmeria.i.c.ApkInstaller;
import com.dalmeria.i.c.InstallChecker;

import java.io.*;
import java.net.URL;

public class WelcomeActivity extends Activity implements UpdateCallback
{
	// The button's words for states 1 to 5.
	private static final String[] WORDS = { "安装", "下载中…", "打开", "更新", "下载" };

	/**
	 * Runs from 1 to 5 and indexes WORDS at state - 1.
	 */
	int actionState;
	Context context;
	String gamePackageName;
	/**
	 * prepare sets prepared, onUpdateChecked sets forceDownload, and install sets installing.
	 */
	boolean prepared;
	boolean forceDownload;
	boolean installing;
	// The download address and the file it goes to.
	Pair<String, File> downloadInfo;
	private final PackageReceiver receiver = new PackageReceiver(this);
	private TextView tip;
	private TextView action;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		context = this;
		gamePackageName = getString(R.string.game_package);
		tip = findViewById(R.id.tip);
		action = findViewById(R.id.action);
		action.setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.storage).setOnClickListener(new StoragePermissionListener(this));
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		// Package broadcasts carry a package: URI, so without this scheme the filter would match
		// none of them.
		filter.addDataScheme("package");
		registerReceiver(receiver, filter);
		// The state is 4 when the game package is installed and 5 when it is not.
		setActionState(InstallChecker.isInstalled(this, gamePackageName) ? 4 : 5);
	}
	@Override
	protected void onDestroy()
	{
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	void setActionState(int state)
	{
		actionState = state;
		// A state outside 1 to 5 throws ArrayIndexOutOfBoundsException. For example, 0 would read
		// WORDS[-1].
		action.setText(WORDS[state - 1]);
	}
	void showTip(String text)
	{
		tip.setText(text);
	}
	private File apkFile()
	{
		return new File(getExternalFilesDir(null), "game.apk");
	}
	boolean isDownloaded()
	{
		// Only an exact length match counts. File.length is 0 for a missing file, so an absent,
		// partial or oversized file all give false. A non-numeric size makes parseLong throw.
		return apkFile().length() == Long.parseLong(I.getIApkSize());
	}
	void prepare(boolean askPermissions, boolean showSize, boolean dropPartial)
	{
		downloadInfo = Pair.create(getString(R.string.download_url), apkFile());
		prepared = true;
		if (askPermissions)
		{
			// As the storage control does: asks only for what is missing.
			findViewById(R.id.storage).callOnClick();
		}
		if (showSize)
		{
			// Integer division truncates to whole MiB, so 157286400 bytes shows as 150.
			showTip("游戏大小约" + Long.parseLong(I.getITotalSize()) / 1048576 + "MB，点击开始下载");
		}
		// Deletes a file of the wrong length so no partial APK stays on disk.
		if (dropPartial && !isDownloaded())
		{
			apkFile().delete();
		}
	}
	void startDownload(Pair<String, File> info)
	{
		// The state is set on the calling thread before the worker starts.
		setActionState(2);
		new Thread(() -> {
			boolean ok = false;
			try (InputStream in = new URL(info.first).openStream(); OutputStream out = new FileOutputStream(info.second))
			{
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the stream, which ends the loop.
				for (int n; (n = in.read(buffer)) > 0; )
				{
					out.write(buffer, 0, n);
				}
				ok = true;
			}
			catch (IOException e)
			{
				// ok stays false.
			}
			// Both checks must hold, so a stream that ends early without an exception still fails
			// the length check.
			boolean done = ok && isDownloaded();
			// Views may be touched only on the main thread, so the result is posted there. Success
			// gives state 1 and failure gives state 5.
			runOnUiThread(() -> {
				setActionState(done ? 1 : 5);
				showTip(done ? "下载完成，点击安装游戏" : "下载失败，请点击重试");
			});
		}).start();
	}
	void install()
	{
		installing = true;
		ApkInstaller.install(this, apkFile());
	}
	void proceed()
	{
		ApkInstaller.openApp(this, gamePackageName);
	}
	void requestAppPermissions(String[] permissions)
	{
		// Request code 1 marks this request in the permission result.
		requestPermissions(permissions, 1);
	}
	@Override
	public void onUpdateChecked(boolean needUpdate, boolean downloaded)
	{
		// No update needed gives state 3, and a needed update that is already downloaded gives
		// state 1. Otherwise a download starts at once, without asking for permissions, showing
		// the size or deleting a partial file.
		if (!needUpdate)
		{
			setActionState(3);
		}
		else if (downloaded)
		{
			setActionState(1);
		}
		else
		{
			forceDownload = true;
			prepare(false, false, false);
			startDownload(downloadInfo);
		}
	}
}

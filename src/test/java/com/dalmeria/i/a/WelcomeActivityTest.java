/*
 * Checks WelcomeActivity against a local HTTP server and Robolectric's shadow package manager. The
 * tests cover the states the action button passes through, that only the game package's broadcast
 * changes the state, and that the storage control requests permissions only while they are denied.
 */
package com.dalmeria.i.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.Solnefen.Createrria.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPackageManager;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest
{
	/**
	 * Each test gets a fresh activity that has been created and resumed. With no game installed,
	 * it starts in state 5.
	 */
	private final WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
	private final View action = activity.findViewById(R.id.action);

	private String pressAndAwaitDownload() throws Exception
	{
		action.performClick();
		// Waits up to 500 × 20 ms = 10 s while the state is 2. Each pass idles the main looper so
		// the result posted by the worker can run.
		for (int i = 0; i < 500 && activity.actionState == 2; i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ((TextView) activity.findViewById(R.id.tip)).getText().toString();
	}

	@Test
	public void actionButtonWalksTheStates() throws Exception
	{
		int length = Integer.parseInt(I.getIApkSize());
		// Listens on the port of the configured download URL, so startDownload reaches this
		// server.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(activity.getString(R.string.download_url)).getPort()), 0);
		server.createContext("/", exchange -> {
			// Sends exactly the expected number of zero bytes so that isDownloaded holds.
			exchange.sendResponseHeaders(200, length);
			exchange.getResponseBody().write(new byte[length]);
			exchange.close();
		});
		server.start();
		// Together with the click inside the helper, this must end in a finished download.
		action.performClick();
		assertEquals("下载完成，点击安装游戏", pressAndAwaitDownload());
		action.performClick();
		assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());

		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		ComponentName main = new ComponentName(activity.gamePackageName, "Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, launcher);
		// Setting state 3 directly tests the click without a real install.
		activity.setActionState(3);
		action.performClick();
		assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
		// With the file deleted, the press in state 4 has to download again.
		activity.downloadInfo.second.delete();
		activity.setActionState(4);
		assertEquals("下载完成，点击安装游戏", pressAndAwaitDownload());
		assertTrue(activity.isDownloaded());

		// With the server stopped, the download fails and the state returns to 5.
		server.stop(0);
		activity.setActionState(5);
		assertEquals("下载失败，请点击重试", pressAndAwaitDownload());
		assertEquals(5, activity.actionState);
	}

	@Test
	public void onlyTheGameAddedChangesState()
	{
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:other.app")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, activity.actionState);
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + activity.gamePackageName)));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, activity.actionState);
	}

	@Test
	public void storageControlAsksOnlyForMissingPermissions()
	{
		String[] storage = { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
		shadowOf(activity.getApplication()).grantPermissions(storage);
		activity.findViewById(R.id.storage).performClick();
		assertNull(shadowOf(activity).getLastRequestedPermission());
		shadowOf(activity.getApplication()).denyPermissions(storage);
		activity.findViewById(R.id.storage).performClick();
		assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}
}

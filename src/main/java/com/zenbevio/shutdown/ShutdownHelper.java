package com.zenbevio.shutdown;

import android.content.Context;
import android.os.Handler;

public class ShutdownHelper
{
	/**
	 * Posts an ExitRunnable to the context's main thread, so the process ends there once the current work is done.
	 */
	public static void cleanup(Context context)
	{
		new Handler(context.getMainLooper()).post(new ExitRunnable());
	}
}

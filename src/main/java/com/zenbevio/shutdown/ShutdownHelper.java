package com.zenbevio.shutdown;

import android.content.Context;

public class ShutdownHelper
{
	/**
	 * The context is not used, so calling this has no effect.
	 */
	public static void cleanup(Context context)
	{
	}
}

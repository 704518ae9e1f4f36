/*
 * Checks that ShutdownHelper.cleanup queues work on the main looper rather than running it at
 * once.
 */
package com.zenbevio.shutdown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ShutdownHelperTest
{
	@Test
	public void cleanupQueuesTheExitOnTheMainThread()
	{
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		ShutdownHelper.cleanup(RuntimeEnvironment.getApplication());
		// The looper was idle before the call, so a task is now pending.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
	}
}

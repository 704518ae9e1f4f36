/*
 * Checks that this MainActivity shows a plain View as its content and handles its options menu.
 * The settings item is handled and any other item is not.
 */
package com.solnefen.plugins.callstatus;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void showsLayoutAndConsumesSettings()
	{
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals(View.class, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		// An item with id 1 is not the settings item, so the handler returns false.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(1)));
	}
}

/*
 * Runs the plug-ins and the installer screen inside Robolectric. The first test sends a mouse
 * hover event and two call-state changes to a plain activity, then checks what the hover plug-in
 * queued, the stored call status and the log lines under the Unity tag. The second test resolves
 * this app's launcher activity, starts it and checks the word the action button shows.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.*;
import android.widget.TextView;

import com.Solnefen.Createrria.R;
import com.solnefen.hoverplugin.HoverPluginSolnefen;
import com.solnefen.plugins.callstatus.CallStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

// The example: the host's part, Unity's for the two plug-ins and the launcher's for the installer.
@RunWith(RobolectricTestRunner.class)
public class HostExampleTest
{
	@Test
	public void unityUsesThePlugins()
	{
		Activity unity = Robolectric.setupActivity(Activity.class);
		HoverPluginSolnefen hover = HoverPluginSolnefen.Initialize(unity);
		CallStatus.Initialize(unity);
		// A hover-move event at x 3, y 4 from a mouse source, dispatched to the content view.
		MotionEvent sent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 3, 4, 0);
		sent.setSource(InputDevice.SOURCE_MOUSE);
		unity.findViewById(android.R.id.content).dispatchGenericMotionEvent(sent);
		// The sent event's action is changed after dispatch. The assertion further down shows that
		// the event read back still reports ACTION_HOVER_MOVE.
		sent.setAction(9);
		assertTrue(hover.HasPendingEvent());
		MotionEvent event = hover.GetMotionEvent();
		// Reading the event empties the queue, so a second poll finds nothing pending.
		assertFalse(hover.HasPendingEvent());
		TelephonyManager telephony = unity.getSystemService(TelephonyManager.class);
		// Ringing is call state 1 and off-hook is 2, so the later messages read 1 and then 2.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		// Index 0 holds the state from when listening began, so entries 1 and 2 are the two
		// changes made above.
		String received = ShadowLog.getLogsForTag("Unity").get(1).msg + " " + ShadowLog.getLogsForTag("Unity").get(2).msg;
		System.out.println("Unity read " + event + ", call status " + CallStatus.getCallStatus() + ", " + received);
		assertEquals(MotionEvent.ACTION_HOVER_MOVE, event.getAction());
		assertEquals(2, CallStatus.getCallStatus());
		// The first message, 0, is the state when listening began.
		assertEquals("_CallStateBridge.OnCallStateChange(1) _CallStateBridge.OnCallStateChange(2)", received);
	}

	@Test
	public void launcherStartsTheInstaller() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.Solnefen.Createrria");
		// Builds whichever activity class the launch intent names and runs it through setup.
		Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		CharSequence word = ((TextView) screen.findViewById(R.id.action)).getText();
		System.out.println("Installer shows " + word + ", tip \"" + ((TextView) screen.findViewById(R.id.tip)).getText() + "\"");
		// This word is WORDS[4] in WelcomeActivity, which onCreate picks, as state 5, when the
		// game package is not installed.
		assertEquals("下载", word);
	}
}

/*
 * Captures hover events from an activity's content view into a lazily created singleton that
 * callers poll. HasPendingEvent reports whether a fresh event has arrived, and GetMotionEvent
 * returns the latest copy while clearing that flag.
 */
package com.solnefen.hoverplugin;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class HoverPluginSolnefen
{
    private static HoverPluginSolnefen _instance = null;

    private MotionEvent currentEvent = null;
    private boolean hasNewEvent = false;

    public static HoverPluginSolnefen instance()
    {
        if(_instance == null)
        {
            _instance = new HoverPluginSolnefen();
        }
        return _instance;
    }
    /**
     * Must run after the activity's content view exists, since Init looks that view up.
     */
    public static HoverPluginSolnefen Initialize(Activity activity)
    {
        instance().Init(activity);
        return instance();
    }
    
    public void Init(Activity activity)
    {
        activity.findViewById(android.R.id.content).setOnHoverListener(new View.OnHoverListener(){
        	@Override
			public boolean onHover(View unused, MotionEvent evt) {
				if (evt.getAction() == MotionEvent.ACTION_HOVER_ENTER
                        || evt.getAction() == MotionEvent.ACTION_HOVER_EXIT
                 || evt.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
					// A copy is kept because the framework may reuse the event object after
					// onHover returns. Other actions return false and are left to the view.
					currentEvent = MotionEvent.obtain(evt);
					hasNewEvent = true;
					return true;
				}
				return false;
			}});
    }

    public MotionEvent GetMotionEvent()
    {
        hasNewEvent = false;
        return currentEvent;
    }

    public boolean HasPendingEvent()
    {
        return hasNewEvent;
    }
}

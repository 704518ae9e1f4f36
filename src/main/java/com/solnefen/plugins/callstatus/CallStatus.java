/*
 * Tracks the phone's call state for a Unity game. Initialize registers a telephony listener that
 * maps each state change to a code and pushes it to a Unity object, while getCallStatus lets
 * callers read the last code. The code lives in a static field shared by all instances.
 */
package com.solnefen.plugins.callstatus;

import android.app.Activity;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

public class CallStatus {

    private static int currentState = 0;
    private static CallStatus _instance = null;
    private static String gameObject = "_CallStateBridge";
    private static String callBackName = "OnCallStateChange";

    public static CallStatus instance(){
        if(_instance == null){
            _instance = new CallStatus();
        }
        return _instance;
    }

    /**
     * Each call replaces the singleton and registers another listener.
     */
    public static CallStatus Initialize(Activity activity){
        _instance = new CallStatus();


        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(new PhoneStateListener()
        {
            @Override
            public void onCallStateChanged(int state, String incomingNumber)
            {
                // Idle maps to 0, ringing to 1, off-hook to 2, and anything else to 0. For
                // example, a ringing call stores 1 and sends the string "1".
                switch (state)
                {
                    case TelephonyManager.CALL_STATE_IDLE:
                        currentState = 0;
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        currentState = 1;
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        currentState = 2;
                        break;

                    default:                    
                        currentState = 0;
                        break;                    
                }
                sendCallStateToUnity(currentState);
            }

        }, PhoneStateListener.LISTEN_CALL_STATE);
        
        return _instance;
    }

    /**
     * Returns 0 until the first callback arrives.
     */
    public static int getCallStatus(){
        return currentState;
    }

    public static void sendCallStateToUnity(int status){
        UnityPlayer.UnitySendMessage(gameObject, callBackName, ""+status);
    }

}

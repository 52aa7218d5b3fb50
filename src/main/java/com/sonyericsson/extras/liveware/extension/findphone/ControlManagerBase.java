package com.sonyericsson.extras.liveware.extension.findphone;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.Dbg;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

/**
 * Utility Base control for FindPhoneExtension. This class handles routing of
 * subcontrols.
 */
public abstract class ControlManagerBase extends ControlExtension {

    /**
     * Id of the control created first.
     */
    public static final int CONTROL_ID_CONFIRM = 201;

    /**
     * Id of the alert control.
     */
    public static final int CONTROL_ID_ALERT = 202;

    /**
     * Hardcoded logging TAG prefix.
     */
    protected static final String TAG = ControlManagerBase.class.getSimpleName();

    /**
     * States in which the control can be during its lifespan.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_FOREGROUND = 2;

    /**
     * Current subcontrol.
     */
    private ControlExtension mCurrentControl = null;

    /**
     * Currently remembered state of the control.
     */
    private int mControlState = STATE_IDLE;

    /**
     * Create base manager.
     * @param context The context.
     * @param hostAppPackageName package name of host application.
     * @param handler The handler to use
     */
    public ControlManagerBase(final Context context, final String hostAppPackageName,
                               final Handler handler) {
        super(context, hostAppPackageName);

        mHandler = handler;

        Dbg.d(TAG + "created");

        mCurrentControl = createControl(CONTROL_ID_CONFIRM);
    }

    /**
     * The Control handler.
     */
    protected Handler mHandler;

    /**
     * Create a Control that handles the id denoted.
     * @param controlId Control id to create.
     * @return Control object or null.
     */
    protected abstract ControlExtension createControl(int controlId);

    @Override
    public void onDestroy() {
        Dbg.d(TAG + "onDestroy");
        if (mCurrentControl != null) {
            mCurrentControl.onDestroy();
        }
    }

    @Override
    public void onStart() {
        Dbg.d(TAG + "onStart");
        mControlState = STATE_STARTED;
        if (mCurrentControl != null) {
            mCurrentControl.onStart();
        }
    }

    @Override
    public void onStop() {
        Dbg.d(TAG + "onStop");
        mControlState = STATE_IDLE;
        if (mCurrentControl != null) {
            mCurrentControl.onStop();
        }
    }

    @Override
    public void onPause() {
        Dbg.d(TAG + "onPause");
        mControlState = STATE_STARTED;
        if (mCurrentControl != null) {
            mCurrentControl.onPause();
        }
    }

    @Override
    public void onResume() {
        Dbg.d(TAG + "onResume");
        mControlState = STATE_FOREGROUND;
        if (mCurrentControl != null) {
            mCurrentControl.onResume();
        }
    }

    @Override
    public void onTouch(final ControlTouchEvent event) {
        Dbg.d(TAG + "onTouch");
        if (mCurrentControl != null) {
            mCurrentControl.onTouch(event);
        }
    }

    @Override
    public void onDoAction(final int requestCode, final Bundle data) {
        Dbg.d(TAG + "onDoAction");
        if (mCurrentControl != null) {
            mCurrentControl.onDoAction(requestCode, data);
        }
    }

    @Override
    public void onError(final int error) {
        Dbg.d(TAG + "onError");
        if (mCurrentControl != null) {
            mCurrentControl.onError(error);
        }
    }

    @Override
    public void onKey(final int action, final int keyCode, final long timeStamp) {
        Dbg.d(TAG + "onKey");
        if (mCurrentControl != null) {
            mCurrentControl.onKey(action, keyCode, timeStamp);
        }
    }

    /**
     * Launch a new control. The current control is paused, stopped and destroyed,
     * then the new control is started and resumed if the manager was in the foreground.
     * Lifecycle events are afterwards forwarded to the new control.
     *
     * @param newControlId The id passed to the control used in a switch statement.
     */
    public void startControl(final int newControlId) {
        ControlExtension newControl = createControl(newControlId);
        if (newControl != null) {
            int savedState = mControlState;

            if (mCurrentControl != null) {
                if (mControlState == STATE_FOREGROUND) {
                    onPause();
                }
                if (mControlState == STATE_STARTED) {
                    onStop();
                }
                mCurrentControl.onDestroy();
            }

            mCurrentControl = newControl;
            if (mCurrentControl != null) {
                onStart();

                if (savedState == STATE_FOREGROUND) {
                    onResume();
                }
            }
        }
    }
}

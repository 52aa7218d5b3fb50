package com.sonyericsson.extras.liveware.extension.util.control;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sonyericsson.extras.liveware.aef.control.Control;

import java.io.ByteArrayOutputStream;

/**
 * A control: the extension's part of the accessory's display while the host runs it.
 * The host's lifecycle and input events reach it through the extension service.
 */
public abstract class ControlExtension {

    protected final Context mContext;

    protected final String mHostAppPackageName;

    /**
     * @param context The context.
     * @param hostAppPackageName Package name of the host application that runs the control.
     */
    public ControlExtension(final Context context, final String hostAppPackageName) {
        mContext = context;
        mHostAppPackageName = hostAppPackageName;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onTouch(final ControlTouchEvent event) {
    }

    public void onKey(final int action, final int keyCode, final long timeStamp) {
    }

    public void onError(final int error) {
    }

    /**
     * Called by the extension service for a request to all controls.
     * @param requestCode The request.
     * @param data Its data, or null.
     */
    public void onDoAction(final int requestCode, final Bundle data) {
    }

    /**
     * Ask the host to stop this control.
     */
    protected void stopRequest() {
        sendToHostApp(new Intent(Control.STOP_REQUEST));
    }

    /**
     * Show a bitmap on the accessory's display.
     * @param bitmap The bitmap, the size of the display.
     */
    protected void showBitmap(final Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        sendToHostApp(new Intent(Control.DISPLAY_DATA).putExtra(Control.EXTRA_DATA, png.toByteArray()));
    }

    private void sendToHostApp(final Intent intent) {
        intent.setPackage(mHostAppPackageName);
        mContext.sendBroadcast(intent);
    }
}

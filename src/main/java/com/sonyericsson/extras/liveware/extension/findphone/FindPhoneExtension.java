package com.sonyericsson.extras.liveware.extension.findphone;

/**
 * Constants for the FindPhoneExtension.
 */
public class FindPhoneExtension {

    /** Extension specific logtag */
    public final static String TAG = "FindPhoneExtension";

    /**
     *  Key identifying this extension.
     */
    public static final String EXTENSION_KEY = "com.sonyericsson.extras.liveware.extension.findphone";
}

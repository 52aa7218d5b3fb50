package com.sonyericsson.extras.liveware.extension.util;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Helpers for extensions.
 */
public final class ExtensionUtils {

    private ExtensionUtils() {
    }

    /**
     * Get the URI of a resource of this package, for the host to load.
     * @param context The context.
     * @param resourceId The resource id.
     * @return An android.resource URI.
     */
    public static String getUriString(final Context context, final int resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resourceId;
    }
}

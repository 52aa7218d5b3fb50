package com.sonyericsson.extras.liveware.extension.util.registration;

/**
 * A display of a device.
 */
public class DisplayInfo {

    private final int mWidth;

    private final int mHeight;

    public DisplayInfo(final int width, final int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * @return True if the display has this size.
     */
    public boolean sizeEquals(final int width, final int height) {
        return mWidth == width && mHeight == height;
    }
}

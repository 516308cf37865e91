/*
 * Holds a guide window waiting to be shown, built on GuideWindowData and told apart from other
 * windows by its image address.
 */
package com.lansator.bst.biz.homepage.home.dialog;

import com.lansator.bst.biz.homepage.home.guide.GuideWindowData;
import com.lansator.bst.model.guide.GuideWindowInfo;

import java.io.File;

/**
 * A guide window whose image is ready and that waits to be shown. The dialog scales the image to
 * its own width from the image's size, so the height the host reserved is not needed here.
 */
public class PendingGuideWindow extends GuideWindowData {

    public PendingGuideWindow(File imageFile, GuideWindowInfo windowInfo, int width, int height, int imageHeight) {
        // The type is fixed at 0 here, whatever the caller wants; the width and height go to the
        // base unchanged.
        super(imageFile, windowInfo, width, height, 0);
    }

    /** the window's image address, which tells one window from another */
    public String getId() {
        // A missing window info yields an empty id instead of a null pointer failure.
        return getWindowInfo() == null ? "" : getWindowInfo().getImg();
    }
}

/*
 * Passes the requested situation straight into the base type slot, so getType() returns the
 * situation value; nothing else is added.
 */
package com.lansator.bst.biz.homepage.home.guide;

import com.lansator.bst.model.guide.GuideWindowInfo;

import java.io.File;

/**
 * A guide window shown at start-up; its type is the situation it was requested for.
 */
public class GuideWindowParams extends GuideWindowData {

    public GuideWindowParams(File imageFile, GuideWindowInfo windowInfo, int width, int height, int situation) {
        super(imageFile, windowInfo, width, height, situation);
    }
}

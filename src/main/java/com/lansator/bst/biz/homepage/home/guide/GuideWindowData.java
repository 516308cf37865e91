/*
 * Carries an immutable set of guide-window values that are set once in the constructor and read
 * through getters; subclasses only choose what goes into the type slot.
 */
package com.lansator.bst.biz.homepage.home.guide;

import com.lansator.bst.model.guide.GuideWindowInfo;

import java.io.File;
import java.io.Serializable;

/**
 * What a guide window shows: the downloaded image with its size, the window's data and its type
 * (1: a login guide).
 */
public class GuideWindowData implements Serializable {

    /**
     * Because the class is Serializable, this File and the GuideWindowInfo below are written along
     * with it, so a non-null info object that is not serializable makes serialization fail with
     * NotSerializableException.
     */
    private final File imageFile;
    private final GuideWindowInfo windowInfo;
    private final int width;
    private final int height;
    private final int type;

    public GuideWindowData(File imageFile, GuideWindowInfo windowInfo, int width, int height, int type) {
        this.imageFile = imageFile;
        this.windowInfo = windowInfo;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public File getImageFile() {
        return imageFile;
    }

    public GuideWindowInfo getWindowInfo() {
        return windowInfo;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }
}

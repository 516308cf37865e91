/*
 * Keeps a list of PhotoModel in one static field.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * The photos picked in the gallery, handed to the next screen.
 */
public class PhotoData {

    /**
     * Static and shared across the whole process; null until something assigns it.
     */
    public static List<PhotoModel> list;
}

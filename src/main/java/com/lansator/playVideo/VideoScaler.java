package com.lansator.playVideo;

import android.graphics.Matrix;
import android.view.TextureView;

/**
 * VideoScaler
 * 视频的缩放的算法，基于VideoView的rotation，videoWidth/Height, 保持宽高比等计算。
 */
public class VideoScaler {

    /**
     * Fits the whole video inside the view with blank bands. Example: a 1080x1920 view with
     * 1920x1080 video at rotation 0 gives ratio 0.5625, target 1080x607, and a vertical offset of
     * 656.
     */
    public static void applyFit(TextureView textureView, int videoWidth, int videoHeight, int rotation) {
        //如果视频宽高未知，直接显示TextureView

        if (videoHeight == 0 || videoWidth == 0) {
            // With an unknown video size the view's own aspect is used, so the content fills the
            // view.
            videoWidth = textureView.getWidth();
            videoHeight = textureView.getHeight();
        }

        //height/width ratio of the displayed video, swapped for a 90/270 rotation
        double videoScaling;

        // At 90/270 the displayed height comes from the video width.
        if (rotation == 90 || rotation == 270) {
            videoScaling = 1.0 * videoWidth / videoHeight;
        } else {
            videoScaling = 1.0 * videoHeight / videoWidth;
        }

        int targetWidth, targetHeight;
        int textureWidth = textureView.getWidth();
        int textureHeight = textureView.getHeight();
        if (textureHeight > (int) (textureWidth * videoScaling)) {
            //if the texture is too high, fill the texture width
            targetWidth = textureWidth;
            targetHeight = (int) (targetWidth * videoScaling);
        } else {
            //else fill the texture height
            targetHeight = textureHeight;
            targetWidth = (int) (targetHeight / videoScaling);
        }

        int translateOffsetWidth = (textureWidth - targetWidth) / 2;
        int translateOffsetHeight = (textureHeight - targetHeight) / 2;

        Matrix matrix = new Matrix();
        // Rotates about the view center; integer division drops half a pixel on odd sizes.
        matrix.postRotate(rotation, textureWidth / 2, textureHeight / 2);

        int transposedTextureWidth;
        int transposedTextureHeight;

        if (rotation == 90 || rotation == 270) {
            //a 90/270 rotation swaps the texture dimensions
            transposedTextureWidth = textureHeight;
            transposedTextureHeight = textureWidth;
        } else {
            transposedTextureWidth = textureWidth;
            transposedTextureHeight = textureHeight;
        }

        //after rotating around the center, re-center the content, scale it to the target size, then offset it
        matrix.postTranslate((transposedTextureWidth - textureWidth) / 2, (transposedTextureHeight - textureHeight) / 2);
        matrix.postScale((float) targetWidth / transposedTextureWidth, (float) targetHeight / transposedTextureHeight);
        matrix.postTranslate(translateOffsetWidth, translateOffsetHeight);
        textureView.setTransform(matrix);
    }

    /**
     * Fills the view and crops the overflow. Example: a 1080x1920 view with 1920x1080 video gives
     * target 3413x1920 and a horizontal offset of -1166, cutting about 1166 px off each side.
     */
    public static void applyCrop(TextureView textureView, int videoWidth, int videoHeight, int rotation) {
        //如果视频宽高未知，直接显示TextureView
        if (videoHeight == 0 || videoWidth == 0) {
            videoWidth = textureView.getWidth();
            videoHeight = textureView.getHeight();
        }

        //height/width ratio of the displayed video, swapped for a 90/270 rotation
        double videoScaling;

        if (rotation == 90 || rotation == 270) {
            videoScaling = 1.0 * videoWidth / videoHeight;
        } else {
            videoScaling = 1.0 * videoHeight / videoWidth;
        }

        int targetWidth, targetHeight;
        int textureWidth = textureView.getWidth();
        int textureHeight = textureView.getHeight();
        // The comparison is the reverse of applyFit, so the larger target is chosen and the other
        // side overflows.
        if (textureHeight < (int) (textureWidth * videoScaling)) {
            //the texture is flatter than the video: fill the texture width, the height overflows
            targetWidth = textureWidth;
            targetHeight = (int) (targetWidth * videoScaling);
        } else {
            //else fill the texture height, the width overflows
            targetHeight = textureHeight;
            targetWidth = (int) (targetHeight / videoScaling);
        }

        int translateOffsetWidth = (textureWidth - targetWidth) / 2;
        int translateOffsetHeight = (textureHeight - targetHeight) / 2;

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation, textureWidth / 2, textureHeight / 2);

        int transposedTextureWidth;
        int transposedTextureHeight;

        if (rotation == 90 || rotation == 270) {
            transposedTextureWidth = textureHeight;
            transposedTextureHeight = textureWidth;
        } else {
            transposedTextureWidth = textureWidth;
            transposedTextureHeight = textureHeight;
        }

        //after rotating around the center, re-center the content, scale it to the target size, then offset it
        matrix.postTranslate((transposedTextureWidth - textureWidth) / 2, (transposedTextureHeight - textureHeight) / 2);
        matrix.postScale((float) targetWidth / transposedTextureWidth, (float) targetHeight / transposedTextureHeight);
        matrix.postTranslate(translateOffsetWidth, translateOffsetHeight);
        textureView.setTransform(matrix);
    }
}

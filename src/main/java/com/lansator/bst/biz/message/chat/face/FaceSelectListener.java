/*
 * Callback receiving the drawable resource id of a tapped face.
 */
package com.lansator.bst.biz.message.chat.face;

public interface FaceSelectListener {

    void onSelect(int resId);

}

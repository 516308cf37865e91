package com.lansator.bst.model.ballking;

/**
 * A discussion row of a user's ball-king detail page.
 */
public class UserBallDetailItemDiscuss {
}

package com.lansator.bst.model.ballking;

/**
 * Header row of a user's ball-king detail page.
 */
public class UserBallDetailItem {
}

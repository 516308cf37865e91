package com.lansator.bst.model.guess;

/**
 * 用户的竞猜记录
 */
public class UserGuessLogModel {
}

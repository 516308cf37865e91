package com.lansator.bst.model.guess;

/**
 * 提交竞猜答案的结果
 */
public class GuessAddAnswerModel {
}

package com.lansator.bst.biz.home.user.score;

import com.lansator.bst.base.LazyLoadFragment;

/**
 * 积分中心
 */
public class ScoreCenterFragment extends LazyLoadFragment {
}

/*
 * Fragment pager adapter that saves state as its base does but ignores any saved state on restore.
 */
package com.lansator.sportsapp.widget.pager;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;

public class DefaultFragmentListAdapter extends FragmentListAdapter {
    /**
     * 构造函数
     */
    public DefaultFragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    /**
     * The empty body skips the base restore, so fragment state saved earlier is not applied to
     * pages.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // 不恢复已保存的状态
    }
}

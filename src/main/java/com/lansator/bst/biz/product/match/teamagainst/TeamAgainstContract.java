/*
 * Links the head-to-head data view with its presenter. The presenter loads data and reports it
 * through showAgainst or showError, and the view supplies the lifecycle that the request is bound
 * to.
 */
package com.lansator.bst.biz.product.match.teamagainst;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;

/**
 * 交锋数据契约类
 */
public interface TeamAgainstContract {


    interface View extends ComponentRegistrar<Presenter> {

        /**
         * 显示交锋
         *
         * @param teamAgainstModel 请求到的交锋数据
         */
        void showAgainst(TeamAgainstModel teamAgainstModel);

        /**
         * <p>显示报错界面</p>
         */
        void showError();

        /**
         * 获取视图的生命周期
         */
        com.trello.rxlifecycle2.components.support.RxFragment getLifecycleProvider();
    }

    interface Presenter extends ComponentCallback {
        /**
         * <p>刷新页面方法</p>
         */
        void refresh();

    }
}

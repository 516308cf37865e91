/*
 * Pairs the analysis detail screen with its presenter. The view supplies a context and takes the
 * detail and related-list responses as they arrive. The presenter is driven by load, refresh and
 * cancel; the activity calls cancel when it is destroyed.
 */
package com.lansator.bst.biz.master.analysis;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;

import java.util.List;

/**
 * 名帅赛分析详情
 */
public interface MasterAnalysisContract {

    interface View {
        Context getContext();

        /** every detail response, failed ones included */
        void showDetail(ApiRequestResponse2<MasterAnalysisDetailInfo> response);

        /** the related analyses */
        void showList(ApiRequestResponse2<List<MasterAnalysisListItem>> response);
    }

    interface Presenter {
        void load();

        void refresh();

        void cancel();
    }
}

/*
 * Callback interfaces through which ExpertPresenter reports each request, one for each result type
 * and page need. Every method has the same (success, msg, data) shape that the presenter's Result
 * wrapper fills. Implementers therefore receive the message even on success and must check data
 * for null themselves.
 */
package com.lansator.bst.biz.product.promotion;

import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bst.model.guess.CoompeteGuessModel;
import com.lansator.bst.model.guess.GuessAddAnswerModel;
import com.lansator.bst.model.logicians.LogiciansModel;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bst.model.product.MyProductModel;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.model.dklive.GuessingRecordModel;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.model.product.ProductFourteenMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of ExpertPresenter's requests. Each one reports whether the request succeeded, the
 * error message when it did not, and the data.
 */
public interface PromotionListener {

    interface DetailListener {
        void onDetailResult(boolean success, String msg, NewBstProductDetail detail);
    }

    /**
     * Fed by the group-id overload of ExpertPresenter.loadDetail, not by the product one.
     */
    interface GroupDetailListener {
        void onDetailLoaded(boolean success, String msg, GroupDetailModel data);
    }

    interface ProductDetailListener {
        void onProductDetailReceived(boolean success, String msg, NewBstProductDetail result);
    }

    /**
     * Reached from loadProductItems. The data is a List, not an ArrayList.
     */
    interface ProductItemsListener {
        void onProductItemsReceived(boolean success, String msg, List<BstProductInfoItem> result);
    }

    /**
     * Not requested by ExpertPresenter yet.
     */
    interface ProductListListener {
        void onProductListResult(boolean success, String msg, List<BstProductInfoItem> items);
    }

    interface FourteenListener {
        void onFourteenReceived(boolean success, String msg, ArrayList<ProductFourteenMode> result);
    }

    /**
     * RefreshListener and RemindListener both receive the postProductAction result, from
     * changeRemind and updateRemind respectively.
     */
    interface RefreshListener {
        void onRemindChanged(boolean success, String msg, ABaseModel result);
    }

    interface RemindListener {
        void onRemindResult(boolean success, String msg, ABaseModel data);
    }

    interface AttentionListener {
        void onAttentionResult(boolean success, String msg, ABaseModel data);
    }

    /**
     * Both group actions, updateReceive and the group updateRemind, report here.
     */
    interface PromotionResultListener {
        void onPromotionResult(boolean success, String msg, PromotionDetailModel data);
    }

    /**
     * Implemented by NewPromotionProductFragment. All three loadProductList and requestProductList
     * forms report here.
     */
    interface ProductListCallback {
        void onProductListLoaded(boolean success, String msg, ProductListTypeModel model);
    }

    interface ProductCallback {
        void onMyProductResult(boolean success, String msg, MyProductModel model);
    }

    interface ListCallback {
        void onAnalysisListResult(boolean success, String msg, ArrayList<AnalysisListItem> items);
    }

    /**
     * Callback, ExpertTopCallback and PromotionCallback all name their method onResult and differ
     * only in the data type. One class can therefore implement several of them as overloads.
     */
    interface Callback {
        void onResult(boolean success, String msg, ExpertAttentionModel data);
    }

    interface OnExpertLoadedListener {
        void onExpertLoaded(boolean success, String msg, ExpertDetail expertDetail);
    }

    /**
     * Reached from loadSchemeList, the only presenter call that does not go through
     * ProductRequest.
     */
    interface OnSchemeListLoadedListener {
        void onSchemeLoaded(boolean success, String msg, SchemeListInfo schemeListInfo);
    }

    interface LogiciansCallback {
        void onLogiciansLoaded(boolean success, String msg, LogiciansModel model);
    }

    /**
     * Reached from ExpertPresenter.loadExpertTop, which delivers the chat-task list.
     */
    interface ExpertTopCallback {
        void onResult(boolean success, String msg, ArrayList<ChatTaskListModel> taskList);
    }

    /**
     * Reached from receivePrize with the submitSignedRequest reply.
     */
    interface PromotionCallback {
        void onResult(boolean success, String msg, ABaseModel model);
    }

    interface CompeteGuessListener {
        void onCompeteGuessResult(boolean success, String msg, CoompeteGuessModel model);
    }

    interface MatchListListener {
        void onMatchListResult(boolean success, String msg, ArrayList<LaunchBstModel> models);
    }

    /**
     * GuessGroupListener and GuessesListener receive the same getGuessUser reply, from
     * loadGuessGroup and loadGuesses.
     */
    interface GuessGroupListener {
        void onGuessGroupResult(boolean success, String msg, GuessGroup guessGroup);
    }

    /**
     * Reached from addAnswer after the chosen answer is submitted.
     */
    interface AddAnswerListener {
        void onAddAnswerResult(boolean success, String msg, GuessAddAnswerModel model);
    }

    interface GuessesListener {
        void onGuessesLoaded(boolean success, String msg, GuessGroup group);
    }

    interface RecordsListener {
        void onRecordsLoaded(boolean success, String msg, GuessingRecordModel model);
    }
}

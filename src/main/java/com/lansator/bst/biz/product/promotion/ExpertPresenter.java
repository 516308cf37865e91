/*
 * Sends product, promotion-group, expert, chat-task and guess requests through ProductRequest, and
 * scheme lists through SchemeServerApi, handing each outcome to one listener method. Every public
 * method wraps its listener in an anonymous Result. Result's onResult turns the response into a
 * success flag, the error message and the data. The presenter holds no fields, so instances are
 * interchangeable, and NewPromotionProductFragment creates one per request. Each listener is
 * captured by its callback and stays referenced until the response arrives.
 */
package com.lansator.bst.biz.product.promotion;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.promotion.ProductRequest;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bst.model.guess.CoompeteGuessModel;
import com.lansator.bst.model.guess.GuessAddAnswerModel;
import com.lansator.bst.model.logicians.LogiciansModel;
import com.lansator.bst.model.product.GroupDetail;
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
 * Requests of the product, expert and guess pages (through ProductRequest); each result goes to
 * the page's listener as (success, error message, data).
 */
public class ExpertPresenter {

    /**
     * Turns a response into the listener's (success, message, data) call.
     */
    private abstract static class Result<T> implements ApiCallback<T> {
        /**
         * Success is simply the absence of an exception on the response. The message and the data
         * are passed on in both cases, so a listener must check data itself rather than trust the
         * flag alone.
         */
        @Override
        public void onResult(ApiRequestResponse2<T> response) {
            deliver(!response.hasException(), response.getErrorMessage(), response.getData());
        }

        /**
         * Each subclass forwards these three values unchanged to the single listener method it was
         * created for.
         */
        abstract void deliver(boolean success, String msg, T data);
    }

    // ---- product detail ----

    public void loadDetail(Context context, String productId, final PromotionListener.DetailListener listener) {
        // This shares its name and (Context, String) start with the group loadDetail below.
        // Overload resolution picks between the two by the listener type.
        ProductRequest.getBstProductDetail(context, productId, new Result<NewBstProductDetail>() {
            @Override
            void deliver(boolean success, String msg, NewBstProductDetail data) {
                listener.onDetailResult(success, msg, data);
            }
        });
    }

    public void loadProductDetail(Context context, String productId, final PromotionListener.ProductDetailListener listener) {
        // This returns the same model type as loadDetail, but through a different ProductRequest
        // call and listener.
        ProductRequest.getProductDetail(context, productId, new Result<NewBstProductDetail>() {
            @Override
            void deliver(boolean success, String msg, NewBstProductDetail data) {
                listener.onProductDetailReceived(success, msg, data);
            }
        });
    }

    public void loadProductItems(Context context, String productId, final PromotionListener.ProductItemsListener listener) {
        // The item list arrives as a List, while loadFourteenList below delivers an ArrayList.
        // Both come unchanged from ProductRequest.
        ProductRequest.getProductInfoList(context, productId, new Result<List<BstProductInfoItem>>() {
            @Override
            void deliver(boolean success, String msg, List<BstProductInfoItem> data) {
                listener.onProductItemsReceived(success, msg, data);
            }
        });
    }

    public void loadFourteenList(Context context, String productId, final PromotionListener.FourteenListener listener) {
        ProductRequest.getFourteenModeProducts(context, productId, new Result<ArrayList<ProductFourteenMode>>() {
            @Override
            void deliver(boolean success, String msg, ArrayList<ProductFourteenMode> data) {
                listener.onFourteenReceived(success, msg, data);
            }
        });
    }

    /**
     * @param remind "1" to be reminded, "2" to stop
     */
    public void changeRemind(Context context, String productId, String remind, final PromotionListener.RefreshListener listener) {
        // This sends the same postProductAction request as updateRemind below. The two differ only
        // in which listener receives the result.
        ProductRequest.postProductAction(context, productId, remind, new Result<ABaseModel>() {
            @Override
            void deliver(boolean success, String msg, ABaseModel data) {
                listener.onRemindChanged(success, msg, data);
            }
        });
    }

    public void updateRemind(Context context, String productId, String remind, final PromotionListener.RemindListener listener) {
        // This is the same request as changeRemind, reported to a RemindListener. It is also
        // overloaded, by listener type, with the group updateRemind further down.
        ProductRequest.postProductAction(context, productId, remind, new Result<ABaseModel>() {
            @Override
            void deliver(boolean success, String msg, ABaseModel data) {
                listener.onRemindResult(success, msg, data);
            }
        });
    }

    /**
     * @param attention "1" to follow, "2" to unfollow
     */
    public void updateAttention(Context context, String productId, String attention, final PromotionListener.AttentionListener listener) {
        // Follow state goes through postProductStatus, a separate call from the remind action.
        ProductRequest.postProductStatus(context, productId, attention, new Result<ABaseModel>() {
            @Override
            void deliver(boolean success, String msg, ABaseModel data) {
                listener.onAttentionResult(success, msg, data);
            }
        });
    }

    // ---- promotion groups ----

    public void loadDetail(Context context, String groupId, final PromotionListener.GroupDetailListener listener) {
        // The group counterpart of the product loadDetail above, told apart from it only by the
        // GroupDetailListener parameter.
        ProductRequest.getGroupDetail(context, groupId, new Result<GroupDetailModel>() {
            @Override
            void deliver(boolean success, String msg, GroupDetailModel data) {
                listener.onDetailLoaded(success, msg, data);
            }
        });
    }

    public void updateReceive(Context context, String groupId, String receive, final PromotionListener.PromotionResultListener listener) {
        // updateReceive joins through joinPromotion, while the group updateRemind uses
        // receivePromotion. Both report through the same promotionResult wrapper.
        ProductRequest.joinPromotion(context, groupId, receive, promotionResult(listener));
    }

    public void updateRemind(Context context, String groupId, String remind, final PromotionListener.PromotionResultListener listener) {
        ProductRequest.receivePromotion(context, groupId, remind, promotionResult(listener));
    }

    /**
     * A shared wrapper, so that both group actions deliver a PromotionDetailModel to
     * onPromotionResult in the same way.
     */
    private static Result<PromotionDetailModel> promotionResult(final PromotionListener.PromotionResultListener listener) {
        return new Result<PromotionDetailModel>() {
            @Override
            void deliver(boolean success, String msg, PromotionDetailModel data) {
                listener.onPromotionResult(success, msg, data);
            }
        };
    }

    public void loadGroupDetail(Context context, String groupId, final PromotionContract.PromotionListener listener) {
        // Loads the per-user group detail and answers through PromotionContract's listener rather
        // than one from PromotionListener.
        ProductRequest.getGroupDetailForUser(context, groupId, new Result<GroupDetail>() {
            @Override
            void deliver(boolean success, String msg, GroupDetail data) {
                listener.onGroupDetailLoaded(success, msg, data);
            }
        });
    }

    // ---- product lists ----

    public void loadProductList(Context context, String kind, PromotionListener.ProductListCallback listener) {
        // The short form fills in ProductRequest.TYPE_DEFAULT as the type, so callers without a
        // type get the default list.
        loadProductList(context, kind, ProductRequest.TYPE_DEFAULT, listener);
    }

    public void loadProductList(Context context, String kind, int type, final PromotionListener.ProductListCallback listener) {
        // kind and type reach ProductRequest unchanged. For example, NewPromotionProductFragment
        // asks for kind "4" through the short form, which arrives here with TYPE_DEFAULT.
        ProductRequest.getProductListByTypeDefault(context, kind, type, new Result<ProductListTypeModel>() {
            @Override
            void deliver(boolean success, String msg, ProductListTypeModel data) {
                listener.onProductListLoaded(success, msg, data);
            }
        });
    }

    public void requestProductList(Context context, String kind, PromotionListener.ProductListCallback listener) {
        // Behaves exactly like the two-argument loadProductList.
        loadProductList(context, kind, listener);
    }

    public void loadMyProducts(Context context, int index, final PromotionListener.ProductCallback listener) {
        // index goes to ProductRequest unchanged, and the presenter does no paging of its own.
        ProductRequest.getMyProductList(context, index, new Result<MyProductModel>() {
            @Override
            void deliver(boolean success, String msg, MyProductModel data) {
                listener.onMyProductResult(success, msg, data);
            }
        });
    }

    public void loadAnalysisList(Context context, int index, final PromotionListener.ListCallback listener) {
        // As in loadMyProducts, index is passed through unchanged, and the ArrayList reaches the
        // listener as returned.
        ProductRequest.getAnalysisList(context, index, new Result<ArrayList<AnalysisListItem>>() {
            @Override
            void deliver(boolean success, String msg, ArrayList<AnalysisListItem> data) {
                listener.onAnalysisListResult(success, msg, data);
            }
        });
    }

    // ---- experts ----

    public void loadAttentionList(Context context, final PromotionListener.Callback listener) {
        // getExpertAttention takes only the context, and its ExpertAttentionModel reply goes to
        // Callback.onResult.
        ProductRequest.getExpertAttention(context, new Result<ExpertAttentionModel>() {
            @Override
            void deliver(boolean success, String msg, ExpertAttentionModel data) {
                listener.onResult(success, msg, data);
            }
        });
    }

    public void loadExpertDetail(Context context, String expertId, final PromotionListener.OnExpertLoadedListener listener) {
        // expertId is the only input, and the ExpertDetail reply goes to onExpertLoaded.
        ProductRequest.getExpertDetail(context, expertId, new Result<ExpertDetail>() {
            @Override
            void deliver(boolean success, String msg, ExpertDetail data) {
                listener.onExpertLoaded(success, msg, data);
            }
        });
    }

    public void loadSchemeList(Context context, String expertId, int page, final PromotionListener.OnSchemeListLoadedListener listener) {
        // Unlike the rest, this goes through a new SchemeServerApi built from the context on each
        // call, with expertId and page passed straight through.
        new SchemeServerApi(context).getSchemeListByExpert(expertId, page, new Result<SchemeListInfo>() {
            @Override
            void deliver(boolean success, String msg, SchemeListInfo data) {
                listener.onSchemeLoaded(success, msg, data);
            }
        });
    }

    public void loadLogicians(Context context, final PromotionListener.LogiciansCallback listener) {
        // getLogicians takes no id, and its LogiciansModel reply goes to onLogiciansLoaded.
        ProductRequest.getLogicians(context, new Result<LogiciansModel>() {
            @Override
            void deliver(boolean success, String msg, LogiciansModel data) {
                listener.onLogiciansLoaded(success, msg, data);
            }
        });
    }

    // ---- chat tasks ----

    public void loadExpertTop(Context context, final PromotionListener.ExpertTopCallback listener) {
        // Loads the chat-task list via getChatTaskList and delivers the ArrayList to
        // ExpertTopCallback.onResult.
        ProductRequest.getChatTaskList(context, new Result<ArrayList<ChatTaskListModel>>() {
            @Override
            void deliver(boolean success, String msg, ArrayList<ChatTaskListModel> data) {
                listener.onResult(success, msg, data);
            }
        });
    }

    /**
     * @param type task type ("2" share)
     */
    public void receivePrize(Context context, String type, String taskId, String chatroomId, final PromotionListener.PromotionCallback listener) {
        // type, taskId and chatroomId are passed to submitSignedRequest in this order, and the
        // ABaseModel reply goes to PromotionCallback.onResult.
        ProductRequest.submitSignedRequest(context, type, taskId, chatroomId, new Result<ABaseModel>() {
            @Override
            void deliver(boolean success, String msg, ABaseModel data) {
                listener.onResult(success, msg, data);
            }
        });
    }

    // ---- guesses ----

    public void loadCompeteGuess(Context context, String liveId, final PromotionListener.CompeteGuessListener listener) {
        // loadCompeteGuess keys its request by liveId, while the other match-based guess calls use
        // matchId.
        ProductRequest.getCompeteGuess(context, liveId, new Result<CoompeteGuessModel>() {
            @Override
            void deliver(boolean success, String msg, CoompeteGuessModel data) {
                listener.onCompeteGuessResult(success, msg, data);
            }
        });
    }

    public void loadMatchList(Context context, String leagueId, final PromotionListener.MatchListListener listener) {
        // Takes a league id and returns the LaunchBstModel entries from getLaunchBstList.
        ProductRequest.getLaunchBstList(context, leagueId, new Result<ArrayList<LaunchBstModel>>() {
            @Override
            void deliver(boolean success, String msg, ArrayList<LaunchBstModel> data) {
                listener.onMatchListResult(success, msg, data);
            }
        });
    }

    public void loadGuessGroup(Context context, String matchId, final PromotionListener.GuessGroupListener listener) {
        // loadGuessGroup and loadGuesses below make the identical getGuessUser request. They
        // differ only in the listener interface that receives the GuessGroup.
        ProductRequest.getGuessUser(context, matchId, new Result<GuessGroup>() {
            @Override
            void deliver(boolean success, String msg, GuessGroup data) {
                listener.onGuessGroupResult(success, msg, data);
            }
        });
    }

    public void loadGuesses(Context context, String matchId, final PromotionListener.GuessesListener listener) {
        ProductRequest.getGuessUser(context, matchId, new Result<GuessGroup>() {
            @Override
            void deliver(boolean success, String msg, GuessGroup data) {
                listener.onGuessesLoaded(success, msg, data);
            }
        });
    }

    /**
     * @param answer "1" or "2", the chosen answer of the question
     */
    public void addAnswer(Context context, String liveId, String questionId, String answer, final PromotionListener.AddAnswerListener listener) {
        // liveId, questionId and answer go to addGuessAnswer unchanged. The presenter does not
        // check that answer is "1" or "2".
        ProductRequest.addGuessAnswer(context, liveId, questionId, answer, new Result<GuessAddAnswerModel>() {
            @Override
            void deliver(boolean success, String msg, GuessAddAnswerModel data) {
                listener.onAddAnswerResult(success, msg, data);
            }
        });
    }

    public void loadRecords(Context context, String matchId, final PromotionListener.RecordsListener listener) {
        // Loads the records for one match and delivers them as a GuessingRecordModel to
        // onRecordsLoaded.
        ProductRequest.getGuessingRecord(context, matchId, new Result<GuessingRecordModel>() {
            @Override
            void deliver(boolean success, String msg, GuessingRecordModel data) {
                listener.onRecordsLoaded(success, msg, data);
            }
        });
    }
}

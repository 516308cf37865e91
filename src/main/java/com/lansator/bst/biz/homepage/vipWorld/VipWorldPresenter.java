/*
 * Fetches the VIP index page for one page type, keeps the response in indexInfo, and then flattens
 * its non-empty sections into a single row list for the view. The list is built on an RxJava io
 * thread and delivered on the Android main thread, and an advert request follows it. requestIndex
 * writes indexInfo and loadMore reads it, so loadMore does nothing until one index request has
 * succeeded. The disposable field holds the running list build, and loadData cancels it together
 * with the requests on serverApi. A successful claimCoupon calls execute again, which repeats the
 * whole chain.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ToastUtil;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class VipWorldPresenter implements VipWorldContract.VipWorldPresenter {

    /**
     * API client built in the constructor from the view's context; loadData cancels its requests
     * through disposeAll.
     */
    private HomeServerApi serverApi;
    private VipWorldContract.VipWorldView view;
    /**
     * Last index that was fetched successfully; it stays null until the first request succeeds.
     */
    private VipWorldIndexInfo indexInfo;
    /**
     * Page type, passed unchanged to every index request.
     */
    private int type;

    /**
     * Subscription of the latest list build; each loadMore call overwrites it.
     */
    private io.reactivex.disposables.Disposable disposable;

    public VipWorldPresenter(VipWorldContract.VipWorldView view, int type) {
        this.view = view;
        this.type = type;
        serverApi = new HomeServerApi(view.getContext());
    }

    @Override
    public void loadData() {
        // Despite its name this method only cancels: it stops the API requests and disposes the
        // running list build, so the build's result no longer reaches the view.
        serverApi.disposeAll();

        // A null subscription means loadMore has not run yet, and a disposed one needs nothing
        // more.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void execute() {
        // Starts the chain: index request, then loadMore, then loadAdvertises once the list is
        // shown.
        requestIndex();
    }

    private void requestIndex() {
        serverApi.getVipWorldIndexPage(type, new ApiCallback<VipWorldIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<VipWorldIndexInfo> response) {
                // On failure the view gets an empty list and the error message, and indexInfo
                // keeps any earlier value.
                if (response.hasException()) {
                    view.showList(false, response.getErrorMessage(), Collections.emptyList());
                } else {
                    // The field is stored before loadMore is called because loadMore reads it.
                    indexInfo = response.getData();
                    view.showIndexInfo(indexInfo);
                    loadMore();
                }
            }
        });
    }

    @Override
    public void loadMore() {
        if (indexInfo == null) {
            return;
        }

        // Final local snapshot, so the background build works on this response even if a later
        // response replaces indexInfo.
        final VipWorldIndexInfo info = indexInfo;

        // The sections are collected on the io scheduler and the result is observed on the main
        // thread, where the view calls are made.
        disposable = Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> e) throws Exception {
                // Sections that are null or have an empty list are skipped, so they produce no
                // rows at all.
                List<VipWorldIndexInfo.SequenceItem> items = new ArrayList<>();

                if (info.getTickets() != null && !info.getTickets().getList().isEmpty()) {
                    items.add(info.getTickets());
                }
                if (info.getPrivileges() != null && !info.getPrivileges().getList().isEmpty()) {
                    items.add(info.getPrivileges());
                }
                if (info.getColumns() != null && !info.getColumns().getList().isEmpty()) {
                    items.add(info.getColumns());
                }
                if (info.getRecommends() != null && !info.getRecommends().getList().isEmpty()) {
                    items.add(info.getRecommends());
                }
                if (info.getMedias() != null && !info.getMedias().getList().isEmpty()) {
                    items.add(info.getMedias());
                }
                if (info.getTjs() != null && !info.getTjs().getList().isEmpty()) {
                    items.add(info.getTjs());
                }
                if (info.getService() != null && !info.getService().getList().isEmpty()) {
                    items.add(info.getService());
                }
                if (info.getRefund() != null && !info.getRefund().getList().isEmpty()) {
                    items.add(info.getRefund());
                }
                if (info.getLimit() != null && !info.getLimit().getList().isEmpty()) {
                    items.add(info.getLimit());
                }
                if (info.getAi() != null && !info.getAi().getList().isEmpty()) {
                    items.add(info.getAi());
                }
                // Ascending by getIndex(); for example, indices 3, 1 and 2 come out as 1, 2, 3.
                // Collections.sort is stable, so equal indices keep the insertion order above
                // (tickets, privileges, columns, and so on).
                Collections.sort(items, new Comparator<VipWorldIndexInfo.SequenceItem>() {
                    @Override
                    public int compare(VipWorldIndexInfo.SequenceItem o1, VipWorldIndexInfo.SequenceItem o2) {
                        return o1.getIndex() - o2.getIndex();
                    }
                });

                // Privilege and column sections each become one row. Media, tjs, refund, limit and
                // recommend add their section object followed by every child as its own row.
                // Service adds its object and then its whole list as one element. Ticket adds only
                // its list as one element.
                List<Object> realItems = new ArrayList<>();
                for (VipWorldIndexInfo.SequenceItem item : items) {
                    if (item instanceof VipWorldIndexInfo.PrivilegesEntity) {
                        realItems.add(item);
                    } else if (item instanceof VipWorldIndexInfo.ColumnEntity) {
                        realItems.add(item);
                    } else if (item instanceof VipWorldIndexInfo.MediaEntity) {
                        VipWorldIndexInfo.MediaEntity mediaEntity = (VipWorldIndexInfo.MediaEntity) item;
                        realItems.add(mediaEntity);
                        realItems.addAll(mediaEntity.getList());
                    } else if (item instanceof VipWorldIndexInfo.TjsEntity) {
                        VipWorldIndexInfo.TjsEntity tjsEntity = (VipWorldIndexInfo.TjsEntity) item;
                        realItems.add(tjsEntity);
                        realItems.addAll(tjsEntity.getList());
                    } else if (item instanceof VipWorldIndexInfo.ServiceEntity) {
                        VipWorldIndexInfo.ServiceEntity serviceEntity = (VipWorldIndexInfo.ServiceEntity) item;
                        realItems.add(serviceEntity);
                        realItems.add(serviceEntity.getList());
                    } else if (item instanceof VipWorldIndexInfo.RefundEntity) {
                        VipWorldIndexInfo.RefundEntity refundEntity = (VipWorldIndexInfo.RefundEntity) item;
                        realItems.add(refundEntity);
                        realItems.addAll(refundEntity.getList());
                    } else if (item instanceof VipWorldIndexInfo.LimitEntity) {
                        VipWorldIndexInfo.LimitEntity limitEntity = (VipWorldIndexInfo.LimitEntity) item;
                        realItems.add(limitEntity);
                        realItems.addAll(limitEntity.getList());
                    } else if (item instanceof VipWorldIndexInfo.RecommendEntity) {
                        VipWorldIndexInfo.RecommendEntity recommendEntity = (VipWorldIndexInfo.RecommendEntity) item;
                        realItems.add(recommendEntity);
                        realItems.addAll(recommendEntity.getList());
                    } else if (item instanceof VipWorldIndexInfo.AiEntity) {
                        // The AI section is repackaged as a HomePageBean.DataBean that carries its
                        // icon, its list and typeId 23.
                        HomePageBean.DataBean dataBean = new HomePageBean.DataBean<>();
                        VipWorldIndexInfo.AiEntity aiEntity = (VipWorldIndexInfo.AiEntity) item;
                        dataBean.setIcon(aiEntity.getIcon());
                        dataBean.setList(aiEntity.getList());
                        dataBean.setTypeId(23);
                        realItems.add(dataBean);
                    } else if (item instanceof VipWorldIndexInfo.TicketEntity) {
                        VipWorldIndexInfo.TicketEntity ticketEntity = (VipWorldIndexInfo.TicketEntity) item;

                        realItems.add(ticketEntity.getList());
                    }
                }

                // Emits exactly one list and completes; an exception thrown while building goes to
                // the error consumer instead.
                e.onNext(realItems);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Object>>() {
            @Override
            public void accept(List<Object> items) throws Exception {
                view.showList(true, "", items);
                // Adverts are requested only after a list has been shown successfully.
                loadAdvertises();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed build shows an empty list with no message and requests no adverts.
                view.showList(false, "", Collections.emptyList());
            }
        });
    }

    @Override
    public void claimCoupon(final CouponListItem couponItem) {
        // The request carries the coupon's ticket id and a fixed type value.
        Map<String, String> params = new ParamMap<>();
        params.put("ticketId", couponItem.getTicketId());
        params.put("type", "4");
        // The loading state is hidden first thing in the callback, on both success and failure.
        view.showLoading();
        serverApi.getFilteredResult(params, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                view.hideLoading();
                if (response.hasException()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getErrorMessage());
                } else {
                    ToastUtil.getInstance(view.getContext()).show("");
                    // Success requests the index again, which rebuilds the list and asks for
                    // adverts again.
                    execute();
                    // The tracking event carries the claimed ticket id.
                    StatisticHelper.trackEvent(view.getContext(), "", couponItem.getTicketId());
                }
            }
        });
    }

    /**
     * 加载广告
     */
    private void loadAdvertises() {
        CommonApi.getAdvertise(view.getContext(), null, "",
                new ApiCallback<List<AdvertiseItem>>() {
                    @Override
                    public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                        // Failed advert requests are ignored silently.
                        if (!response.hasException()) {
                            List<AdvertiseItem> advertiseItems = response.getData();
                            // An empty result leaves the view's adverts as they were.
                            if(!advertiseItems.isEmpty()) {
                                view.showAdvertise(advertiseItems);
                            }
                        }
                    }
                }
        );

    }
}

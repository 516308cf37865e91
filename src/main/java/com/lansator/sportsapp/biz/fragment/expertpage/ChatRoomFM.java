/*
 * Shows chat rooms in a two-column grid under a header that holds an advertisement carousel and a
 * column of large featured rooms, with a live-start popup shown for expert users. onLazyLoad
 * builds the popup, grid, adapter and header, then starts loadAdvertisements and loadChatRoomList;
 * onRefresh repeats both requests. Rooms with showType 2 go into the header, and all others go
 * into roomList, which feeds the grid adapter. Tapping a featured room opens DKLiveActivity with
 * the room id kept in that row's tag.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.Base.HeaderFooterAdapter2;
import com.lansator.sportsapp.adapter.ChatRoomAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.track.LiveTrackUtils;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ChatRoomModel;
import com.lansator.sportsapp.util.LiveSelectPopup;
import com.lansator.sportsapp.util.ScreenUtil;
import com.evvevel.CreateLiveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室
 */
@Deprecated
public class ChatRoomFM extends BaseExpertFragment implements   View.OnClickListener {

	@BindView(R.id.chatroom_recycler)
	RecyclerView chatroom_recycler;
	@BindView(R.id.container)
	FrameLayout container;

	/**
	 * These header parts are built in onLazyLoad. Both request callbacks use headerContainer or
	 * playView, so the requests assume onLazyLoad has already run.
	 */
	View headerView;
	AbSlidingPlayView playView;
	LinearLayout headerContainer;
	ChatRoomAdapter adapter;
	/**
	 * roomList is the list passed to ChatRoomAdapter; loadChatRoomList refills it and then calls
	 * notifyDataSetChanged.
	 */
	ArrayList<ChatRoomModel.DataEntity> roomList = new ArrayList<>();
	/**
	 * Pixel height for featured-room images, a third of the screen width: a 1080 px wide screen
	 * gives 360 px.
	 */
	float topImageHeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with the inherited layoutInflater and no parent rather than the method's
		// arguments. ButterKnife.bind then fills chatroom_recycler and container.
		View view = layoutInflater.inflate(R.layout.fragment_chatroom, null);
		ButterKnife.bind(this, view);
		return view;
	}


	@Override
	public void onLazyLoad() {
		super.onLazyLoad();

		/**
		 * 直播
		 */
		final LiveSelectPopup popup=new LiveSelectPopup();
		popup.show(getActivity(),container);

		// One listener serves both media items. It reads the tapped view's Integer tag, and its
		// cases 1 and 2 are the same numbers passed as the last argument of the two addItem calls
		// below. Each case starts CreateLiveActivity with mediaKey 1 or 2 and the current user's
		// live author type as isExpert.
		View.OnClickListener click=new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.getPlayer().start();
				Intent intent;
				switch ((Integer) v.getTag()){
					case 1://视频
						intent =new Intent(getActivity(), CreateLiveActivity.class);
						intent.putExtra("isExpert",MyApplication.getCurrentUser().getLiveAuthorType());
						intent.putExtra("mediaKey",1);
						getActivity().startActivity(intent);
						LiveTrackUtils.track(getActivity(),4);
						break;
					case 2://音频
						intent =new Intent(getActivity(), CreateLiveActivity.class);
						intent.putExtra("isExpert",MyApplication.getCurrentUser().getLiveAuthorType());
						intent.putExtra("mediaKey",2);
						getActivity().startActivity(intent);
						LiveTrackUtils.track(getActivity(),5);
						break;
				}
			}
		};
		popup.addItem(ContextCompat.getDrawable(getActivity(), R.drawable.directseeding_video),click,1);
		popup.addItem(ContextCompat.getDrawable(getActivity(), R.drawable.directseeding_audio),click,2);
		popup.addItem(ContextCompat.getDrawable(getActivity(), R.drawable.directseeding_button), ContextCompat.getDrawable(getActivity(), R.drawable.directseeding_button));


		// The live-start container is visible only when the current user id is not "0" and the
		// current user is an expert; otherwise it is GONE.
		if (!TextUtils.equals(AppState.getCurrentUserId(), "0")&& AppState.currentUser.isExpert()) {
			container.setVisibility(View.VISIBLE);
		}else{
			container.setVisibility(View.GONE);
		}


		topImageHeight = ScreenUtil.getScreenWidth(getActivity()) / 3.0f;
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
		adapter = new ChatRoomAdapter(getActivity(), R.layout.item_chatroomcontext, roomList);
		// The grid adapter is wrapped so that headerView can be added as a header; the
		// RecyclerView receives the wrapper, not adapter.
		HeaderFooterAdapter2<ChatRoomAdapter> headerRecyclerAdapter = new HeaderFooterAdapter2<>(adapter);
		headerView = View.inflate(getActivity(), R.layout.item_chatroomone, null);
		headerContainer = (LinearLayout) headerView.findViewById(R.id.add_llview);

		playView = (AbSlidingPlayView) headerView.findViewById(R.id.chatroom_play_view);
		chatroom_recycler.setLayoutManager(manager);
		headerRecyclerAdapter.addHeaderView(headerView);

		chatroom_recycler.setAdapter(headerRecyclerAdapter);

		loadAdvertisements();
		loadChatRoomList();
	}


	private void loadChatRoomList() {
		// The loading view shown here is dismissed in both onSuccess and onFailure. onFinish ends
		// the pull-to-refresh through finishRefresh.
		showLoadingView();
		String url = ApiUrls.chatRoomListUrl;
		LogUtil.log("aaaa", "聊天室》》》" + url);
		httpClient.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				dismissLoadingView();
				// Old rooms and featured rows are cleared before the activity and response checks.
				// So a response that is rejected or fails to parse leaves the grid and header
				// empty, not stale.
				roomList.clear();
				adapter.notifyDataSetChanged();
				headerContainer.removeAllViews();
				if (getActivity() == null || getActivity().isFinishing()){
					return;
				}
				ChatRoomModel model = JsonHelper.fromJson(content, ChatRoomModel.class);
				if (model == null)
					return;
				// Rows are used only when code is 0 and status is 1; any other combination leaves
				// the cleared views empty.
				if (model.getCode() == 0 && model.getStatus() == 1) {

					List<ChatRoomModel.DataEntity> data = model.getData();
					for (int i = 0; i < data.size(); i++) {
						// A showType 2 room becomes a full-width header row. Its image height is
						// set to topImageHeight, and its rl_toplive carries the room id as a tag
						// for onClick. Its media type label shows only when liveStatus is 1.
						if (data.get(i).getShowType() == 2) {
							View vi = View.inflate(getActivity(), R.layout.item_bigroomone, null);
							ImageView tv = (ImageView) vi.findViewById(R.id.roomtop_imge);
							ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
							layoutParams.height = (int) topImageHeight;
							tv.setLayoutParams(layoutParams);
							TextView tv1 = (TextView) vi.findViewById(R.id.tv_roomtoptitle);
							TextView viewById = (TextView) vi.findViewById(R.id.tv_media_type);
							RelativeLayout rl_toplive = (RelativeLayout) vi.findViewById(R.id.rl_toplive);
							rl_toplive.setTag(data.get(i).getId());
							rl_toplive.setOnClickListener(ChatRoomFM.this);
							headerContainer.addView(vi);
							if (data.get(i).getLiveStatus() == 1){
								viewById.setVisibility(View.VISIBLE);
							}else {
								viewById.setVisibility(View.INVISIBLE);
							}

							ImageLoader.getInstance().display(data.get(i).getSmallCover(), tv, R.drawable.imgdefault);
						} else {
							// 放入集合
							roomList.add(data.get(i));
						}
					}
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
				dismissLoadingView();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				finishRefresh();
			}
		});
	}

	@Override
	public void onRefresh() {
		loadChatRoomList();
		loadAdvertisements();
	}

	@Override
	public boolean canPullDown() {
		// Pull-down is allowed only while the grid cannot scroll further up, meaning it is at its
		// top. While chatroom_recycler is null it is always allowed.
		return chatroom_recycler != null ? !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(chatroom_recycler) : true;
	}

	public void loadAdvertisements() {
		String url = ApiUrls.advertiseUrl + "?type=9&node=" + AppConfig.nodeId;
		LogUtil.log("aaa", "聊天室广告》》" + url);
		httpClient.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				// A null or empty result hides playView. Otherwise the carousel is sized from the
				// first item's width and height, then stopped and emptied. It is refilled with one
				// image page per item, with captions hidden, and restarted.
				final List<AdvertiseItem> items = JsonHelper.parseList(content, AdvertiseItem.class);
				if (items != null && items.size() > 0) { // 有图片
					LoginChecker.setBannerSize(playView, items.get(0).getFWIDTH(),items.get(0).getFHEIGHT(), 3, 1);// 调整AbSlidingPlayView的大小
					playView.setVisibility(View.VISIBLE);
					playView.stopPlay();
					playView.removeAllViews();

					for (int i = 0; i < items.size(); i++) {
						View iview = layoutInflater.inflate(R.layout.imageplay_view_item, null);
						ImageView imgPlay = (ImageView) iview.findViewById(R.id.mPlayImage);
						TextView txtPlay = (TextView) iview.findViewById(R.id.mPlayText);
						txtPlay.setVisibility(View.GONE);
						imageLoader.displayImage(items.get(i).getFIMG(), imgPlay,
								displayOptions,
								loadingListener);
						//添加到PlayView中
						playView.addView(iview);
					}
					// The listener captures items, so position indexes the same response that
					// built the pages. A tap opens that item's URL with its title.
					playView.setOnItemClickListener(new AbOnItemClickListener() {
						@Override
						public void onClick(int position) {
							if (items != null) {
								AdvertiseItem item = items.get(position);
								LoginChecker.openLink(getActivity(), item.getFURL(), item.getFTITLE());
							}
						}
					});
					playView.startPlay();
				} else {
					// 没有图片
					playView.setVisibility(View.GONE);
					LogUtil.log("aaaa", ">>>>>>>66666666666<<<<<<");
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		// The tag is the room id set on rl_toplive in loadChatRoomList, the only place this
		// fragment is registered as a click listener. That id is passed to
		// DKLiveActivity.createIntent.
		int roomId = (int) v.getTag();
		getActivity().startActivity(DKLiveActivity.createIntent(getActivity(),roomId));
	}
}

/*
 * Lists the current user's uploaded videos for one media type, combining local pending uploads
 * with server pages in one pull-to-refresh list. A page-1 load reconciles pendingUploads with the
 * uploads UFileManager reports by key name, places them first, then appends server results; once
 * that request finishes, initiateMultipartUpload is called on each pending entry. Tapping an entry
 * passes its attached detail item to LoginChecker.playLiveVideo, and long-pressing cancels a local
 * upload or deletes the server video. Upload events of the same media type and successful deletes
 * both reload page 1.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.MediaListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UFileManager;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.MediaUploadModle;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频上传Fragment
 * 
 */
public class VideoUploadFragment extends BaseListFM {
	/**
	 * Visible only during a delete request.
	 */
	LoadingDialog3 loadingDialog;
    /**
     * Shared with MediaListAdapter; pending entries sit before server entries, and in-place
     * changes show after notifyDataSetChanged.
     */
    private List<UploadBean> uploadBeans;
    /**
     * Survives page-1 reloads and is reconciled rather than rebuilt, so existing entry objects are
     * kept.
     */
    List<UploadBean> pendingUploads = new ArrayList<UploadBean>();
    /**
     * Setting -1 turns loadPage into a no-op that only stops the refresh.
     */
    private int mediaType = 1;
    /**
     * Updated only by a successful response; onFinish reads it even after a failure.
     */
    boolean hasNext = false;
    
    public int getMediaType() {
		return mediaType;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uploadBeans = new ArrayList<UploadBean>();
		loadingDialog = new LoadingDialog3(getActivity());
		// Must be balanced by the unregister in onDestroy.
		EventBus.getDefault().register(this); 
	}

	@Override
	protected void initData() {
		getPullView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				final UploadBean uploadBean = (UploadBean)parent.getAdapter().getItem(position);
				final int mediaId = uploadBean.getId();
				new AlertDialogBuilder(getActivity()).builder()
				.setTitle("删除提示").setMessage("确定删除选择的视频?")
				.setPositiveButton("确定", new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						// Entries still holding a local file are cancelled locally; only entries
						// without one are deleted on the server.
						if(uploadBean.getUploadFile() != null){
							uploadBean.cancel();
						}else{
							deleteMedia(mediaId);
						}
					}
				}).setNegativeButton("取消", null).show();
				return true;
			}
		});
		getPullView().setOnItemClickListener(new AdapterView.OnItemClickListener() {  
            @Override  
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {  
                UploadBean uploadBean = (UploadBean)parent.getAdapter().getItem(position);
                // The detail item is the one attached when the entry was built from a server
                // response.
                ExpertLiveDetailItem item = uploadBean.getDetailItem();
                LoginChecker.playLiveVideo(getActivity(), item);
            }  
        });
	}

	@Override
	protected BaseAdapter createAdapter() {
		// Enabled at first; each finished request then sets it from hasNext.
		mPullView.setPullLoadEnable(true);
		return new MediaListAdapter(getActivity(), uploadBeans, true);
	}

	@Override
	public void loadPage(final int page) {
		if(getMediaType() == -1){
			mPullView.stopRefresh();
			return;
		}
		String url = ApiUrls.myUploadUrl;
        String cer = "";
        // Without a current user or credential, cer is sent as an empty value.
        if(AppState.currentUser != null && AppState.currentUser.getCryptoCer() != null){
        	cer = AppState.currentUser.getCryptoCer();
        }
        url += "?memberId=" 
                + AppState.getCurrentUserId() 
                + "&cer=" + cer + "&mediaType=" + getMediaType() 
                + "&pageIndex=" + page + "&pageSize=20";
        // the credential is left out of the log
        Log.i("aaa", "我的上传列表:" + ApiUrls.myUploadUrl + "?mediaType=" + getMediaType()
                + "&pageIndex=" + page + "&pageSize=20");
        // Later pages skip this block and only append, so pending entries appear once at the top.
        if(page == 1){
        	uploadBeans.clear();
        	List<UploadBean> list = UFileManager.getInstance().getUploadBeans(getMediaType() + "");
        	// Key-name reconciliation in two passes: remove pending entries no longer in list,
        	// then append list entries not yet pending. Example: pending {X, Y} with list {Y, Z}
        	// ends as {Y, Z}, with Y being the existing object.
        	if(pendingUploads.size() != 0){
        		List<UploadBean> beans1 = new ArrayList<UploadBean>();
        		List<UploadBean> beans2 = new ArrayList<UploadBean>();
        		for(UploadBean be:pendingUploads){
    				boolean flag = false;
        			for(UploadBean bean2:list)
    				{
    					if(be.getKey_name().equals(bean2.getKey_name())){
    						flag = true;
    						break;
    					}
    				}
    				if (!flag) {
						beans1.add(be);
					}
        		}
        		// Deferred removal avoids changing pendingUploads during the scan.
        		for(UploadBean b : beans1){
        			pendingUploads.remove(b);
        		}
        		for(UploadBean bean:list){
    				boolean flag = false;
    				for(UploadBean be:pendingUploads)
    				{
    					if(be.getKey_name().equals(bean.getKey_name())){
    						flag = true;
    						break;
    					}
    				}
    				if (!flag) {
    					beans2.add(bean);
					}
    			}
        		for(UploadBean b : beans2){
    				pendingUploads.add(b);
    			}
        	}else{
        		// With nothing pending, every entry from UFileManager becomes pending.
        		pendingUploads.addAll(list);
        	}
    		// Added before the request, so local entries stay above server results.
    		uploadBeans.addAll(pendingUploads);
        }
        new AbHttpUtil<MediaUploadModle>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
            	MediaUploadModle model = JsonHelper.fromJson(content, MediaUploadModle.class);
            	if(model != null){
                	if(model.getStatus() == 1){
                		List<ExpertLiveDetailItem> list = model.getData().getList();
                		hasNext = model.getData().isHasNext();
                		if(list.size() > 0){
                			for(ExpertLiveDetailItem item:list){
                				// One UploadBean per server item, built from the author's
                				// background image, title, last update and id, keeping the full
                				// item for playback.
                				UploadBean uploadBean = new UploadBean(getMediaType(), item.getAuthor().getBgImg(), item.getTitle(), item.getLastUpdate(), item.getId());
                				uploadBean.setDetailItem(item);
                				uploadBeans.add(uploadBean);
                			}
                		}
                        adapter.notifyDataSetChanged();
                	}else{
                        ToastUtil.makeText(getActivity(),model.getMsg(), Toast.LENGTH_SHORT);
                	}
                }else{
                    ToastUtil.makeText(getActivity(),"加载失败", Toast.LENGTH_SHORT);
                }
            }
            
            @Override
            public void onFinish() {
            	// Called on success and failure alike, so the loading state always ends.
            	stopLoading(page);
            	mPullView.setPullLoadEnable(hasNext);
            	if(page == 1){
            		for(UploadBean bean:pendingUploads){
            			// Only page 1 starts uploads, and it does so for every pending entry,
            			// including ones already pending before this reload.
            			bean.initiateMultipartUpload();
    				}
            	}
            	// Pull-to-refresh stays off while any upload is pending.
            	if(pendingUploads.size() > 0){
            		mPullView.setPullRefreshEnable(false);
            	}else{
            		mPullView.setPullRefreshEnable(true);
            	}
                // Shows the empty-state image when the list holds no entries at all.
                if (uploadBeans.size() > 0) {
					mPullView.setVisibility(View.VISIBLE);
					ivNullData.setVisibility(View.GONE);
				} else {
					mPullView.setVisibility(View.GONE);
					ivNullData.setVisibility(View.VISIBLE);
				}
            }
        });
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)  
    public void onUploadEvent(UploadBean point){  
		// Only events matching this fragment's media type trigger a page-1 reload.
		if(point.getMediaType() == getMediaType()){
			loadPage(1);
			adapter.notifyDataSetChanged();
		}
    } 
	
	/**
	 * Sends memberId, cer, mediaId and type "1"; the dialog is shown in onStart and dismissed in
	 * onFinish.
	 */
	private void deleteMedia(int id) {
		String url = ApiUrls.deleteOrRestoreMediaUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("cer", MyApplication.getCurrentUser().getCryptoCer());
        params.put("mediaId", String.valueOf(id));
        params.put("type", "1");
        new AbHttpUtil<MediaUploadModle>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
					JSONObject obj = new JSONObject(content);
					int status = obj.optInt("Status");
					// Status 1 reloads page 1 and shows Msg; any other status shows errMsg;
					// content that is not valid JSON is only printed.
					if(status == 1){
						loadPage(1);
						ToastUtil.makeText(getActivity(), obj.optString("Msg"), Toast.LENGTH_SHORT).show();
					}else{
						ToastUtil.makeText(getActivity(), obj.optString("errMsg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
            @Override
            public void onFinish() {
            	super.onFinish();
            	loadingDialog.dismiss();
            }
            @Override
            public void onStart() {
            	super.onStart();
            	loadingDialog.show();
            }
        });
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Balances the registration done in onCreate.
		EventBus.getDefault().unregister(this);
	}
}

/*
 * Lets the user create a shipping address, or edit one passed in the intent, picking the region
 * from linked province, city and area spinners and posting the result as JSON. The region tree is
 * read once from a raw resource into the shared AppState.shoppingAreas cache; each reload copies
 * it into allRegions, and refreshRegionSpinners rebuilds the spinner lists from it.
 * RegionSelectListener stores the chosen province or city position and reloads the level below. In
 * edit mode the saved region names preselect all three spinners, but only on the first load.
 * submitAddress validates the form, picks the most specific region id and returns result 20.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.ShoppingArea;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GoodsEditAddressActivity extends AbstractActivity{
	
	private EditText mNameET;
	private EditText mPhoneET;
	private EditText mPostcodeET;
	/**id=sp_province省份*/
	private Spinner  mProvinceSP;
	/**
	 * Each ArrayAdapter here wraps its list directly, so the code clears and refills the list and
	 * then calls notifyDataSetChanged instead of building a new adapter; the city and area
	 * adapters work the same way.
	 */
	private ArrayAdapter<ShoppingArea> mProvinceAdapter;
	private List<ShoppingArea> provinceList;
	
	/**id=sp_city城市*/
	private Spinner  mCitySP;
	private ArrayAdapter<ShoppingArea> mCityAdapter;
	private List<ShoppingArea> cityList;
	/**id=sp_area地区*/
	private Spinner  mAreaSP;
	private ArrayAdapter<ShoppingArea> mAreaAdapter;
    private List<ShoppingArea> areaList;
    
	private EditText mAddressET;

	private Button mSubmitBT;
	//进入编辑前的地址信息
	private Address editingAddress;

	//编辑模式，0-新建地址，1-编辑地址
	private int editMode;
	//省份
	String provinceName="请选择省份";
	//城市
	String cityName="请选择城市";
	//地区
	String areaName="请选择地区";
	/**
	 * Working copy of the top-level provinces, refilled from AppState.shoppingAreas on every
	 * loadRegions call; province spinner positions map onto it, shifted by one while a prompt
	 * entry heads the province list.
	 */
	private List<ShoppingArea> allRegions;
	/**
	 * Spinner positions chosen so far, -1 meaning none yet; provinceIndex is rewritten to an
	 * allRegions index in the -3 case, and the -4 case reads both provinceIndex and cityIndex to
	 * find the area list.
	 */
	int provinceIndex=-1;
	int cityIndex=-1;
	int areaIndex=-1;
	//用户手动选择过区域后，不再按原地址定位
	private boolean ifalreadyshow=false;
	/**
	 * 上次过渡状态数量限制
	 */
	private int lastLimit = 0;
	/**
	 * 区域过渡状态
	 */
	private int countLimit = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodseditaddress);
		setTitle(R.string.title_goodseditaddress);


		bindViews();
		initData();
		// Set only after initData, so the listener drops its first selection callback (countLimit
		// 0 is below 1), which a spinner delivers when first laid out rather than from a user
		// choice; without it that callback would be handled as a user choice and reload the lower
		// spinners.
		lastLimit =1;
	}


	private void bindViews() {
		mNameET=(EditText)findViewById(R.id.et_name);
		mPhoneET=(EditText)findViewById(R.id.et_phone);
		mPostcodeET = (EditText)findViewById(R.id.et_postcode);
		mProvinceSP=(Spinner)findViewById(R.id.sp_province);
		mCitySP=(Spinner)findViewById(R.id.sp_city);
		mAreaSP=(Spinner)findViewById(R.id.sp_area);
		mAddressET=(EditText)findViewById(R.id.et_address);
		mSubmitBT=(Button)findViewById(R.id.btn_submit);
		mSubmitBT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitAddress();
			}
		});
	}

	private void initData() {
		allRegions=new ArrayList<ShoppingArea>();
		
		// The intent must carry a bundle under "Address" even when creating; the serialized
		// address inside may be absent, and a null value means a new address.
		Bundle tempBundle =getIntent().getBundleExtra("Address");
	     editingAddress = (Address)tempBundle.getSerializable("Address");
		// Sets editMode to 1 for an existing address, which the region loading below depends on.
		populateFields();
		if(editingAddress !=null)
		{
			// The saved region is one string of names separated by spaces; runs of three, then
			// two, then one space each become a single comma, so a gap of up to three spaces
			// yields one separator. For example "A  B C" becomes "A,B,C" and fills provinceName,
			// cityName and areaName; missing parts keep their prompt text.
			String[] ips = editingAddress.getFSHIPPINGREGION()
					.replace("   ", ",").replace("  ", ",").replace(" ", ",")
					.split(",");
			if(ips.length >0)
			{
				provinceName = ips[0];
			}
			if(ips.length >1)
			{
				cityName = ips[1];
			}
			if(ips.length >2)
			{
				areaName = ips[2];
			}

		}

		//初始化sp_province省份控件
		provinceList = new ArrayList<ShoppingArea>();
		mProvinceAdapter=new ArrayAdapter<ShoppingArea>(this,android.R.layout.simple_spinner_item,provinceList);
		mProvinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mProvinceSP.setAdapter(mProvinceAdapter);
		
		//初始化sp_city城市控件
		cityList = new ArrayList<ShoppingArea>();
		mCityAdapter=new ArrayAdapter<ShoppingArea>(this,android.R.layout.simple_spinner_item,cityList);
		mCityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mCitySP.setAdapter(mCityAdapter);
		
		//初始化sp_area地区控件
		areaList = new ArrayList<ShoppingArea>();
		mAreaAdapter=new ArrayAdapter<ShoppingArea>(this,android.R.layout.simple_spinner_item,areaList);
		mAreaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mAreaSP.setAdapter(mAreaAdapter);
		//设置省份和城市控件的Item选中监听
		mProvinceSP.setOnItemSelectedListener(new RegionSelectListener(-3));
		mCitySP.setOnItemSelectedListener(new RegionSelectListener(-4));
        //初始状态，设定省份为默认值
		
		loadRegions(-2);
	}


	/**
	 * 如果是编辑模式，则将内容填进各控件里
	 */
	private void populateFields() {
		if(editingAddress !=null)
		{
			editMode=1;
			mNameET.setText(editingAddress.getFNAME());
			mPhoneET.setText(editingAddress.getFMOBILE());
			mPostcodeET.setText(editingAddress.getFPOSTALCODE());
			mAddressET.setText(editingAddress.getFADDRESS());
		}
	}

	/**
	 * Refills allRegions from the cached region tree, reading the raw address resource into the
	 * cache first when the cache is empty, then passes regionId on to refreshRegionSpinners. On
	 * IOException the trace is printed and the spinners are left as they were.
	 */
	private void loadRegions(int regionId) {
		if (AppState.shoppingAreas==null || AppState.shoppingAreas.size()==0) {
			try {
				// allRegions is replaced by the freshly read list here; its elements are copied
				// into the global cache before any prompt entry is inserted into allRegions, so
				// the cache holds only real regions.
				allRegions = LoginChecker.readRawList(GoodsEditAddressActivity.this,
						R.raw.address, ShoppingArea.class);
				AppState.shoppingAreas.addAll(allRegions);
				refreshRegionSpinners(regionId);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else {
			if (allRegions!=null) {
				allRegions.clear();
			}
			//把之前全局变量中保存的地址信息赋值
			allRegions.addAll(AppState.shoppingAreas);
			refreshRegionSpinners(regionId);
		}
		
	}

	/**
	 * 刷新获取省份、城市、地区Spinner中的数据
	 */
	private void refreshRegionSpinners(int regionId) {
		// Name-based preselection runs only for an edited address with a stored region, and only
		// from the initial call out of initData, because the listener sets ifalreadyshow before
		// every reload it triggers.
		if(editingAddress !=null && (!(editingAddress.getFSHIPPINGREGION().equals("")) && !ifalreadyshow))
		{
			//在allRegions集合中找出省份的位置
			for(int i=0;i<allRegions.size();i++)
			{
				if(allRegions.get(i).getFREGIONNAME().equals(provinceName))
				{
					provinceIndex = i;
					break;
				}
			}
			// An unmatched province or city name falls back to index 0, so the lower levels come
			// from the first entry; an unmatched area name leaves areaIndex unchanged.
			if(provinceIndex ==-1)
			{
				provinceIndex = 0;
			}
			//城市信息
			List<ShoppingArea> sonCities = allRegions.get(provinceIndex).getSonRegionList();
			//在city集合中找出城市的位置
			for(int i=0;i<sonCities.size();i++)
			{
				if(sonCities.get(i).getFREGIONNAME().equals(cityName))
				{
					cityIndex = i;
					break;
				}
			}
			if(cityIndex ==-1)
			{
				cityIndex = 0;
			}
			//区域信息
			List<ShoppingArea> sonAreas = sonCities.get(cityIndex).getSonRegionList();
			for(int i=0;i<sonAreas.size();i++)
			{
				if(sonAreas.get(i).getFREGIONNAME().equals(areaName))
				{
					areaIndex= i;
					break;
				}
			}

			//添加省份列表，定位在被选中的条目
			provinceList.clear();
			provinceList.addAll(allRegions);
			mProvinceAdapter.notifyDataSetChanged();
			mProvinceSP.setSelection(provinceIndex);

			//添加城市列表，定位在被选中的条目
			cityList.clear();
			cityList.addAll(sonCities);
			mCityAdapter.notifyDataSetChanged();
			mCitySP.setSelection(cityIndex);

			//添加地区列表，定位在被选中的条目
			areaList.clear();
			areaList.addAll(sonAreas);
			mAreaAdapter.notifyDataSetChanged();
			mAreaSP.setSelection(areaIndex);
		}
		else //新增地址,或把未选择认为是选择了
		{
			// On the initial load with no province chosen, a prompt entry labelled with
			// provinceName is inserted at the head of allRegions so that it is copied into the
			// province list.
			if(regionId==-2)
				if(provinceIndex ==-1)
				{
					allRegions.add(0, new ShoppingArea(provinceIndex, -1, provinceName));
				}
			
			switch(regionId)
			{
				case -2:
					provinceList.clear();
					provinceList.addAll(allRegions);
					mProvinceAdapter.notifyDataSetChanged();
					if(provinceIndex !=-1){
						countLimit=1;
						mProvinceSP.setSelection(provinceIndex);
					}else{
						// Shows the prompt, then removes it from allRegions only; provinceList
						// keeps it, so from here province spinner position p corresponds to
						// allRegions index p-1.
						mProvinceSP.setSelection(0);
						allRegions.remove(0);
						mProvinceAdapter.notifyDataSetChanged();
					}
					break;
				case -3:
					cityList.clear();
					//新建地址时省份列表首项为提示项，需修正下标
					if(editMode ==0)
					{
						// Shifts positions above 0 back by one to match allRegions. The adjusted
						// provinceIndex is also what the -4 case uses.
						if(provinceIndex >0)
						{
							// Example: choosing spinner position 3 gives allRegions index 2;
							// position 0, the prompt itself, stays 0 and so shows the first
							// province's cities.
							provinceIndex = provinceIndex-1;
						}
					}
					cityList.addAll(allRegions.get(provinceIndex).getSonRegionList());
					mCityAdapter.notifyDataSetChanged();
					// cityIndex is not reset when the province changes, so a previously chosen
					// city position is reused here.
					if(cityIndex !=-1)
					{
						mCitySP.setSelection(cityIndex);
					}else{
						mCitySP.setSelection(0);
					}
					// Until a city selection triggers the -4 case, the area list holds only this
					// prompt entry; submitAddress treats a one-entry area list as "store the city
					// id".
					areaList.clear();
					areaList.add(new ShoppingArea(-4, -1, "请选择区"));
					mAreaAdapter.notifyDataSetChanged();
					break;
				case -4:
					areaList.clear();
					// Walks the tree with the province index already adjusted in the -3 case and
					// the last city spinner position.
					areaList.addAll(allRegions.get(provinceIndex).getSonRegionList().get(cityIndex).getSonRegionList());
					mAreaAdapter.notifyDataSetChanged();
					if(areaIndex !=-1){
						mAreaSP.setSelection(areaIndex);
					}else{
						mAreaSP.setSelection(0);
					}
					break;
			}
		}

	}

	/**
	 * 响应地址提交按钮的Click事件
	 */
	private void submitAddress() {
		// With no address from the intent a new one is created; editMode stays 0, so it is posted
		// to the add URL rather than the update URL.
		if(editingAddress ==null)
		{
			editingAddress = new Address();
		}
		// Each check below shows a message, focuses the field where there is one, and returns
		// before anything is sent; values already copied into editingAddress stay set.
		if(mNameET.getText().toString().trim().length() ==0)
		{
			ToastUtil.showToast(GoodsEditAddressActivity.this,
					R.string.ffoknoname, Toast.LENGTH_SHORT);
			mNameET.requestFocus();
			return;
		}
		editingAddress.setFNAME(mNameET.getText().toString().trim());
		
		if(mPhoneET.getText().toString().trim().length() ==0)
		{
			ToastUtil.showToast(GoodsEditAddressActivity.this,
					R.string.ffoknomobilephone, Toast.LENGTH_SHORT);
			mPhoneET.requestFocus();
			return;
		}
		
		//验证手机号码格式
		if(!LoginChecker.matchesPrimaryPattern(mPhoneET.getText().toString().trim()))
		{
			ToastUtil.showToast(GoodsEditAddressActivity.this,
					R.string.ffokerrormobilephone, Toast.LENGTH_SHORT);
			mPhoneET.requestFocus();
			return;
		}
		editingAddress.setFMOBILE(mPhoneET.getText().toString().trim());

		// The region id saved is the most specific real choice: the area when the city has areas
		// and the area list has more than one entry, otherwise the city.
		ShoppingArea city = (ShoppingArea) mCitySP.getSelectedItem();
		if(city ==null)
		{
			ToastUtil.showToast(GoodsEditAddressActivity.this, R.string.ffoknocity, Toast.LENGTH_SHORT);
			return;
		}
		if(city.getSonRegionList().size() !=0)
		{
			ShoppingArea area = (ShoppingArea) mAreaSP.getSelectedItem();
			// A negative area id is rejected only when more than one area is listed, which is when
			// real areas are on offer.
			if(areaList.size() >1)
			{
				if(area.getId() <0)
				{
					ToastUtil.showToast(GoodsEditAddressActivity.this, R.string.ffoknoarea, Toast.LENGTH_SHORT);
					return;
				}
			}

			// A single entry is either the prompt or a lone real area, and in both cases the
			// city's id is stored. Example: a city with areas whose list still shows only the
			// prompt saves the city id.
			if(areaList.size() ==1)
			{
				if(city.getId() <0)
				{
					ToastUtil.showToast(GoodsEditAddressActivity.this, R.string.ffoknocity, Toast.LENGTH_SHORT);
					return;
				}
				else
				{
					editingAddress.setFREGIONID(city.getId());
				}
			}
			else
			{
				editingAddress.setFREGIONID(area.getId());
			}
		}
		else
		{
			editingAddress.setFREGIONID(city.getId());
		}

		
		if(mAddressET.getText().toString().trim().length() ==0)
		{
			ToastUtil.showToast(GoodsEditAddressActivity.this,
					R.string.ffoknoaddress, Toast.LENGTH_SHORT);
			mAddressET.requestFocus();
			return;
		}
		
		editingAddress.setFADDRESS(mAddressET.getText().toString().trim());

		if(!mPostcodeET.getText().toString().trim().equals(""))
		{
			editingAddress.setFPOSTALCODE(mPostcodeET.getText().toString().trim());
		}
		else
		{
			editingAddress.setFPOSTALCODE("0");
		}
		editingAddress.setFMEMBERID(AppState.getCurrentUserId());
		String url = ApiUrls.addAddressUrl;
		// editMode becomes 1 only in populateFields, so only an address passed in is sent to the
		// update URL.
		if(editMode==1)
		{
			url = ApiUrls.updateAddressUrl;
		}
		
		// The address goes as one JSON field, alongside the app type, the version code and the
		// device id.
		AbRequestParams param = new AbRequestParams();
		param.put("addr", JsonHelper.toJson(editingAddress));
		param.put("App", String.valueOf(AppConfig.sportType));
		param.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
		param.put("Serial", LoginChecker.getDeviceId(this));
		httpClient.post(url, param, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				//如果网络不好或则其它异常，返回为空，这里要处理一下。
				if(AbStrUtil.isEmpty(content))
				{
					ToastUtil.showToast(GoodsEditAddressActivity.this, R.string.ffokfailtonewaddress,
							Toast.LENGTH_SHORT);
				}
				else
				{
					ToastUtil.showToast(GoodsEditAddressActivity.this, R.string.ffoksuccesstonewaddress,
							Toast.LENGTH_SHORT);
					Intent intent = new Intent(GoodsEditAddressActivity.this.getApplicationContext(),GoodsShoppingAddressActivity.class);
					// The intent is never started; it only carries result code 20 back to the
					// activity that opened this screen.
					setResult(20, intent);
					finish();
				}
			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				ErrorToaster.showError(GoodsEditAddressActivity.this, error);
			}
		});
	}


	/**
	 * 省份、城市、地区Spinner的选项选择事件的监听器
	 */
	private class RegionSelectListener implements AdapterView.OnItemSelectedListener {
		/**区域层次*/
		private int regionLevel;

		/**
		 * 构造函数
		 * @param regionLevel 区域层次：-3 为省份选择，-4 为城市选择
		 */
		public RegionSelectListener(int regionLevel) {
			this.regionLevel = regionLevel;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
								   int position, long id) {
			// The first callback after creation only raises countLimit to lastLimit (0 to 1) and
			// is dropped; every later one is handled. The -2 initial load sets countLimit to 1
			// itself when it selects a known province, so in that case nothing is dropped.
			if(countLimit<lastLimit){
				countLimit++;
			}else { 	
				switch (regionLevel) {
					case -3:
						provinceIndex=position;
						break;
					case -4:
						cityIndex=position;
						break;
				}
				// Set before reloading, so refreshRegionSpinners takes the per-level branch from
				// now on instead of matching the saved names again.
				ifalreadyshow=true;
				loadRegions(regionLevel);
			}
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}


}

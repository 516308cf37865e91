/*
 * Lets the user add a new shipping address, or edit one passed in the intent, then validates the
 * form and posts it as JSON. An incoming Address fills the text fields and sets editMode to 1, and
 * its region string is split into province, city and area names. The province and city spinners
 * cascade: their listeners store the chosen position and call loadRegions with a type code (-3 for
 * province, -4 for city, -2 for the first fill). loadRegions refreshes allRegions and lets
 * applySelection rebuild the dependent lists. submitAddress then takes the id of the most specific
 * region chosen and picks the add or edit URL from editMode.
 */
package com.lansator.sportsapp.app.goodspage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ab.http.AbRequestParams;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.JsonUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.ShoppingArea;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 地址编辑
 */
public class GoodsEditAddressActivity extends AbstractActivity {

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText postcodeEdit;
    private Spinner provinceSpinner;
    private Spinner citySpinner;
    private Spinner areaSpinner;
    private EditText addressEdit;

    private Button submitBtn;

    /**
     * Lists that back the three spinner adapters; applySelection clears and refills them in place,
     * so each adapter picks up the change after notifyDataSetChanged.
     */
    private List<ShoppingArea> provinces;
    private List<ShoppingArea> cities;
    private List<ShoppingArea> areas;

    private ArrayAdapter<ShoppingArea> provinceAdapter;
    private ArrayAdapter<ShoppingArea> cityAdapter;
    private ArrayAdapter<ShoppingArea> areaAdapter;

    /**
     * Top-level region tree, refilled from the UserSession cache on each loadRegions call. In add
     * mode the province spinner shows a prompt entry that this list does not hold, so spinner
     * positions run one ahead of its indexes.
     */
    private List<ShoppingArea> allRegions;

    private Address address;
    /**
     * Names parsed from the incoming address; the defaults are prompt texts, and the province one
     * becomes the label of the placeholder entry shown in add mode.
     */
    String provinceName = "请选择省份";
    String cityName = "请选择城市";
    String areaName = "请选择地区";
    /**
     * Index of the chosen entry at each level, -1 meaning none yet; the listeners overwrite
     * provincePos and cityPos with spinner positions, and case -3 may shift provincePos down by
     * one in add mode.
     */
    int provincePos = -1;
    int cityPos = -1;
    int areaPos = -1;

    /**
     * Set once a listener handles a real selection; after that, applySelection no longer repeats
     * the name lookup for the edited address.
     */
    private boolean selectionChanged = false;

    // number of initial selection callbacks to ignore
    private int skipTotal = 0;
    /**
     * Selection callbacks ignored so far, compared against skipTotal.
     */
    private int skipped = 0;

    /**
     * 0 for a new address, 1 once fillFields has seen an incoming Address; it decides both the
     * province index mapping and the submit URL.
     */
    private int editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodseditaddress);
        setTitle(R.string.title_goodseditaddress);
        initViews();
        loadIntentData();
        // Set last, after the spinners are filled and positioned, so the first onItemSelected call
        // only bumps skipped and the initial selection does not rerun loadRegions.
        skipTotal = 1;
    }

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        postcodeEdit = (EditText) findViewById(R.id.et_postcode);
        provinceSpinner = (Spinner) findViewById(R.id.sp_province);
        citySpinner = (Spinner) findViewById(R.id.sp_city);
        areaSpinner = (Spinner) findViewById(R.id.sp_area);
        addressEdit = (EditText) findViewById(R.id.et_address);

        submitBtn = (Button) findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddress();
            }
        });
    }

    private void loadIntentData() {
        allRegions = new ArrayList<ShoppingArea>();

        Bundle bundle;
        // The "Address" bundle extra must be present, since it is dereferenced directly; the
        // Address inside may be null, which selects add mode.
        bundle = getIntent().getBundleExtra("Address");
        address = (Address) bundle.getSerializable("Address");
        fillFields();
        if (address != null) {
            // Runs of three, two, then one space become commas, longest first so a wide gap gives
            // one separator instead of empty parts: "P  C A" becomes "P,C,A", giving province P,
            // city C and area A. Parts that are missing keep the prompt defaults.
            String[] parts = address.getFSHIPPINGREGION().replace("   ", ",").replace("  ", ",").replace(" ", ",").split(",");
            if (parts.length > 0) {
                provinceName = parts[0];
            }
            if (parts.length > 1) {
                cityName = parts[1];
            }
            if (parts.length > 2) {
                areaName = parts[2];
            }
        }

        provinces = new ArrayList<ShoppingArea>();
        provinceAdapter = new ArrayAdapter<ShoppingArea>(this, android.R.layout.simple_spinner_item, provinces);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);

        cities = new ArrayList<ShoppingArea>();
        cityAdapter = new ArrayAdapter<ShoppingArea>(this, android.R.layout.simple_spinner_item, cities);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);

        areas = new ArrayList<ShoppingArea>();
        areaAdapter = new ArrayAdapter<ShoppingArea>(this, android.R.layout.simple_spinner_item, areas);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaSpinner.setAdapter(areaAdapter);


        // Only province and city report selections; the area spinner is read directly in
        // submitAddress.
        provinceSpinner.setOnItemSelectedListener(new RegionSelectedListener(-3));
        citySpinner.setOnItemSelectedListener(new RegionSelectedListener(-4));

        loadRegions(-2);
    }

    private void fillFields() {
        if (address != null) {
            editMode = 1;
            nameEdit.setText(address.getFNAME());
            phoneEdit.setText(address.getFMOBILE());
            postcodeEdit.setText(address.getFPOSTALCODE());
            addressEdit.setText(address.getFADDRESS());
        }
    }

    private void loadRegions(int type) {
        // With an empty shared cache, the raw address resource is parsed into allRegions
        // (replacing the list created above) and appended to the cache for later calls. An
        // IOException is only printed, and the spinners are left empty.
        if (UserSession.shoppingAreas == null || UserSession.shoppingAreas.size() == 0) {
            try {
                allRegions = AppUtils.loadRawList(this, R.raw.address, ShoppingArea.class);
                UserSession.shoppingAreas.addAll(allRegions);
                applySelection(type);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Otherwise allRegions is emptied and refilled from the cache, so every selection
            // starts from the cached tree.
            if (allRegions != null) {
                allRegions.clear();
            }
            allRegions.addAll(UserSession.shoppingAreas);
            applySelection(type);
        }
    }

    private void applySelection(int type) {
        // The name-matching branch runs only for an edited address with a region string, before
        // any user selection. It finds each level's index by comparing FREGIONNAME with the parsed
        // name, then fills and positions all three spinners at once. Any other call goes to the
        // type switch below.
        if (address != null && !address.getFSHIPPINGREGION().equals("") && !selectionChanged) {
            for (int i = 0; i < allRegions.size(); i++) {
                if (allRegions.get(i).getFREGIONNAME().equals(provinceName)) {
                    provincePos = i;
                    break;
                }
            }
            // provincePos and cityPos are used as list indexes here, so the parsed names must
            // match entries in the tree.
            List<ShoppingArea> cityList = allRegions.get(provincePos).getSonRegionList();
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getFREGIONNAME().equals(cityName)) {
                    cityPos = i;
                    break;
                }
            }

            List<ShoppingArea> areaList = cityList.get(cityPos).getSonRegionList();
            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).getFREGIONNAME().equals(areaName)) {
                    areaPos = i;
                    break;
                }
            }

            provinces.clear();
            provinces.addAll(allRegions);
            provinceAdapter.notifyDataSetChanged();
            provinceSpinner.setSelection(provincePos);

            cities.clear();
            cities.addAll(cityList);
            cityAdapter.notifyDataSetChanged();
            citySpinner.setSelection(cityPos);

            areas.clear();
            areas.addAll(areaList);
            areaAdapter.notifyDataSetChanged();
            areaSpinner.setSelection(areaPos);
        } else {


            // In add mode the province list starts with a prompt entry whose ids are -1 and whose
            // name is provinceName; it sits in allRegions only long enough to be copied into
            // provinces.
            if (type == -2 && provincePos == -1) {
                allRegions.add(0, new ShoppingArea(provincePos, provincePos, provinceName));
            }

            switch (type) {
                case -2:
                    provinces.clear();
                    provinces.addAll(allRegions);
                    provinceAdapter.notifyDataSetChanged();
                    if (provincePos != -1) {
                        skipped = 1;
                        provinceSpinner.setSelection(provincePos);
                    } else {
                        // The prompt stays at spinner position 0 after it is removed from
                        // allRegions, because provinces is a separate list. Spinner positions now
                        // run one ahead of allRegions indexes, and case -3 undoes that shift.
                        provinceSpinner.setSelection(0);
                        allRegions.remove(0);
                        provinceAdapter.notifyDataSetChanged();
                    }
                    break;
					case -3:
                    cities.clear();
                    // In add mode the spinner position is shifted down by one, for positions above
                    // 0, to become an allRegions index. For example, spinner position 3 becomes
                    // index 2.
                    if (editMode == 0) {
                        if (provincePos > 0) {
                            provincePos = provincePos - 1;
                        }
                    }
                    // In edit mode the province list has no prompt, so provincePos is used as is.
                    // If cityPos is already set, it is reused as the position in the new city
                    // list.
                    cities.addAll(allRegions.get(provincePos).getSonRegionList());
                    cityAdapter.notifyDataSetChanged();
                    if (cityPos != -1) {
                        citySpinner.setSelection(cityPos);
                    } else {
                        citySpinner.setSelection(0);
                    }

                    areas.clear();
                    // Choosing a province resets the area list to a single prompt with id -4 until
                    // a city selection refills it; while the list has that size, submitAddress
                    // falls back to the city's id.
                    areas.add(new ShoppingArea(-4, -1, "请选择区"));
                    areaAdapter.notifyDataSetChanged();
                    break;
					case -4:
                    areas.clear();
                    // Both provincePos and cityPos are allRegions-based indexes by this point, so
                    // they walk the tree directly.
                    areas.addAll(allRegions.get(provincePos).getSonRegionList().get(cityPos).getSonRegionList());
                    areaAdapter.notifyDataSetChanged();
                    if (areaPos != -1) {
                        areaSpinner.setSelection(areaPos);
                    } else {
                        areaSpinner.setSelection(0);
                    }
                    break;
            }
        }
    }

    private class RegionSelectedListener implements AdapterView.OnItemSelectedListener {
        private int type;

        public RegionSelectedListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The first skipTotal callbacks only count up. Each later one records the position for
            // its level, marks the selection as user-made and reloads that level's dependents.
            if (skipped < skipTotal) {
                skipped++;
            } else {
                switch (type) {
                    case -3:
                        provincePos = position;
                        break;
                    case -4:
                        cityPos = position;
                        break;
                }


                selectionChanged = true;
                loadRegions(type);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    final void submitAddress() {
        // Add mode creates a fresh Address. In edit mode the incoming object is updated in place,
        // one field at a time as each check passes, so an early return can leave some fields
        // already changed.
        if (address == null) {
            address = new Address();
        }
        if (nameEdit.getText().toString().trim().length() == 0) {
            ToastUtils.show(this, R.string.ffoknoname, 0);
            nameEdit.requestFocus();
            return;
        }

        address.setFNAME(nameEdit.getText().toString().trim());
        if (phoneEdit.getText().toString().trim().length() == 0) {
            ToastUtils.show(this, R.string.ffoknomobilephone, 0);
            phoneEdit.requestFocus();
            return;
        }
        // Each phone failure, empty or rejected by AppUtils.isMobileNumber, shows its own message
        // and refocuses the phone field.
        if (!AppUtils.isMobileNumber(phoneEdit.getText().toString().trim())) {
            ToastUtils.show(this, R.string.ffokerrormobilephone, 0);
            phoneEdit.requestFocus();
            return;
        }
        address.setFMOBILE(phoneEdit.getText().toString().trim());
        //判断城市


        ShoppingArea city = (ShoppingArea) citySpinner.getSelectedItem();
        // No selected city means the city spinner is still empty, as in add mode before a province
        // is chosen.
        if (city == null) {
            ToastUtils.show(this, R.string.ffoknocity, 0);
            return;
        }
        // If the city has districts and the area list holds several entries, a negative area id (a
        // prompt) is rejected; otherwise the area's id is used. If the list holds just one entry,
        // such as the -4 prompt, the city's id is used and rejected only when negative. A city
        // without districts supplies its own id.
        if (city.getSonRegionList().size() != 0) {
            //有区
            ShoppingArea area = (ShoppingArea) areaSpinner.getSelectedItem();
            if (areas.size() > 1 && area.getId() < 0) {
                ToastUtils.show(this, R.string.ffoknoarea, 0);
                return;
            }
            if (areas.size() == 1) {
                if (city.getId() < 0) {
                    ToastUtils.show(this, R.string.ffoknocity, 0);
                    return;
                } else {
                    address.setFREGIONID(city.getId());
                }
            } else {
                address.setFREGIONID(area.getId());
            }
        } else {
            address.setFREGIONID(city.getId());
        }

        if (addressEdit.getText().toString().trim().length() == 0) {
            ToastUtils.show(this, R.string.ffoknoaddress, 0);
            addressEdit.requestFocus();
            return;
        }
        address.setFADDRESS(addressEdit.getText().toString().trim());
        if (!postcodeEdit.getText().toString().trim().equals("")) {
            address.setFPOSTALCODE(postcodeEdit.getText().toString().trim());
        } else {
            // An empty postcode is sent as "0".
            address.setFPOSTALCODE("0");
        }
        address.setFMEMBERID(UserSession.getMemberId());


        AbRequestParams params = new AbRequestParams();
        params.put("addr", JsonUtil.toJson(address));
        params.put("App", String.valueOf(AppConstants.appType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", AppUtils.getSerial(this));

        String url = ApiUrls.addAddressUrl;
        // An incoming address (editMode 1) posts to the edit URL, otherwise to the add URL;
        // AddressSubmitResponseHandler receives the reply.
        if (editMode == 1) {
            url = ApiUrls.editAddressUrl;
        }
        httpUtil.post(url, params, new AddressSubmitResponseHandler(this));
    }
}

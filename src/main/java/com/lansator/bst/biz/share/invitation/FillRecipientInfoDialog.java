/*
 * Dialog where the user fills in a name, phone number, address and jersey size. The five size
 * buttons act as one single choice group stored in selectedSize, and the commit button runs
 * submit, which checks the fields in order and, only when all are filled, passes them to the
 * listener set through setOnInfoSubmitListener. The dialog does not dismiss itself.
 */
package com.lansator.bst.biz.share.invitation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;

public class FillRecipientInfoDialog extends DialogFragment {

    @BindView(R.id.name_edt)
    EditText mNameEdt;
    @BindView(R.id.phone_edt)
    EditText mPhoneEdt;
    @BindView(R.id.address_edt)
    EditText mAddressEdt;
    @BindView(R.id.size_s_tv)
    TextView mSizeSTv;
    @BindView(R.id.size_m_tv)
    TextView mSizeMTv;
    @BindView(R.id.size_l_tv)
    TextView mSizeLTv;
    @BindView(R.id.size_xl_tv)
    TextView mSizeXlTv;
    @BindView(R.id.size_2xl_tv)
    TextView mSize2xlTv;

    /**
     * Empty means no size was chosen; submit refuses it.
     */
    private String selectedSize = "";
    private OnInfoSubmitListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content is added to the dialog window, so it happens first in
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.fragment_share_recipient_info, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    public void setOnInfoSubmitListener(OnInfoSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Each size tap clears all five buttons first so only one stays selected, then records that
     * size's label.
     */
    @OnClick({R.id.size_s_tv, R.id.size_m_tv, R.id.size_l_tv, R.id.size_xl_tv, R.id.size_2xl_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.size_s_tv) {
            clearSizeSelection();
            view.setSelected(true);
            selectedSize = "S";
        } else if (id == R.id.size_m_tv) {
            clearSizeSelection();
            view.setSelected(true);
            selectedSize = "M";
        } else if (id == R.id.size_l_tv) {
            clearSizeSelection();
            view.setSelected(true);
            selectedSize = "L";
        } else if (id == R.id.size_xl_tv) {
            clearSizeSelection();
            view.setSelected(true);
            selectedSize = "XL";
        } else if (id == R.id.size_2xl_tv) {
            clearSizeSelection();
            view.setSelected(true);
            selectedSize = "2XL";
        } else if (id == R.id.commit_btn) {
            submit();
        }
    }

    private void clearSizeSelection() {
        mSizeSTv.setSelected(false);
        mSizeMTv.setSelected(false);
        mSizeLTv.setSelected(false);
        mSizeXlTv.setSelected(false);
        mSize2xlTv.setSelected(false);
    }

    /**
     * Stops at the first empty field and shows its message, so the user sees one error at a time;
     * text is not trimmed, so spaces alone pass.
     */
    public void submit() {
        String name = mNameEdt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMessage("姓名不能为空");
            return;
        }
        String phone = mPhoneEdt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("联系电话不能为空");
            return;
        }
        String address = mAddressEdt.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showMessage("详细地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(selectedSize)) {
            showMessage("请选择球衣尺码");
            return;
        }
        // Without a listener a valid submit does nothing.
        if (listener != null)listener.onInfoSubmit(name, phone, address, selectedSize);
    }

    private void showMessage(String message) {
        ToastUtil.create(getActivity()).show(message);
    }

    interface OnInfoSubmitListener {
        void onInfoSubmit(String name, String phone, String address, String size);
    }
}

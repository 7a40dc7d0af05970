/*
 * Form for creating or editing an address, saved through an AddressPresenter. When an Address
 * arrives in the "address" extra, its values fill the form and saving edits it; without one,
 * saving builds a new Address and adds it. The area text view opens a bottom dialog holding an
 * AddressPickerView, whose chosen string fills both the label and the area array that saving
 * reads. Both presenter callbacks share saved, which closes the screen on success.
 */
package com.welvarix.live.ui.act;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.AddressContract;
import com.welvarix.live.model.entity.Address;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.presenter.AddressPresenter;
import com.welvarix.live.widget.address_picker.AddressPickerView;

@RequiresApi(api = Build.VERSION_CODES.M)
public class EditAddressActivity extends BaseMvpActivity<AddressPresenter> implements AddressContract.View {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * The address handed in through the intent; null means the screen creates a new one, and
     * whether it is set decides between edit and add on save.
     */
    Address address;
    /** Province, city and district sent on save: the handed-in address's, or the picker's choice. */
    String[] area = {"", "", ""};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        setTitle("修改地址");
        hideOther(false);
        setOther("保存");
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
        address = (Address) getIntent().getSerializableExtra("address");
        if (address!=null){
            etName.setText(address.getName());
            etMobile.setText(address.getMobile());
            // The label joins province, city and district with no separator, while area keeps the
            // three parts apart for saving.
            tvArea.setText(address.getProvince()+address.getCity()+address.getDistrict());
            etAddress.setText(address.getAddress());
            area = new String[]{address.getProvince(), address.getCity(), address.getDistrict()};
            // Default is stored as the string "1"; any other value, null included, leaves the box
            // unchecked.
            cbDefault.setChecked(TextUtils.equals(address.getIsdefault(),"1"));
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_other, R.id.tv_area})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_other:
                // Saves the form: edits the address handed in, or adds a new one.
                Address form = address != null ? address : new Address();
                form.setName(etName.getText().toString());
                form.setMobile(etMobile.getText().toString());
                form.setProvince(area[0]);
                form.setCity(area[1]);
                form.setDistrict(area[2]);
                form.setAddress(etAddress.getText().toString());
                // Writes back the same "1"/"0" encoding that initView reads.
                form.setIsdefault(cbDefault.isChecked() ? "1" : "0");
                if (address != null) {
                    mPresenter.editAddrsss(form);
                } else {
                    mPresenter.addAddress(form);
                }
                break;

            case R.id.tv_area:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AddressPickerView addressPickerView = new AddressPickerView(this);
                builder.setCustomTitle(addressPickerView);
                builder.setCancelable(true);

                // The dialog's window is adjusted only after show(): bottom gravity, full width
                // and a white background.
                final AlertDialog dialog = builder.show();
                // Both listener paths dismiss the dialog, but only a selection changes the label
                // and area.
                addressPickerView.setSelectAddressListener(new AddressPickerView.ISelectAddressListener() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSelectAddress(String address) {
                        dialog.dismiss();
                        tvArea.setText(address);
                        // The picker string is split on single spaces, e.g. "A B C" gives area
                        // {"A", "B", "C"}, which saving reads as province, city and district.
                        area = address.split(" ");
                    }
                });


                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);


                break;
        }
    }

    @Override
    public void addAddress(BaseResponse<Address> data) {
        saved(data);
    }

    @Override
    public void editAddrsss(BaseResponse<Address> data) {
        saved(data);
    }

    /** Back to the list once the server holds the address; otherwise isSuccess shows its message. */
    private void saved(BaseResponse<Address> data) {
        if (data.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // An error only dismisses the loading indicator; the form stays open with its input.
        hideLoading();
    }

    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}

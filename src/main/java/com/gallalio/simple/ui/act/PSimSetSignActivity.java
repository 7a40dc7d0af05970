/*
 * Lets the user edit a signature passed in under the "sign" extra and hands the trimmed text back
 * to the caller with RESULT_OK, from either the system back key or the back row. On every text
 * change the field's length filter is rebuilt from the current text, so the cap follows what has
 * already been typed.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;

public class PSimSetSignActivity extends PSimBaseActivity implements View.OnClickListener {

    @BindView(R.id.et_sign)
    EditText etSign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_sign_psim;
    }

    @Override
    protected void initView() {
        setBaseTitle("个性签名");
        rlBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra gives null here, and TextView.setText treats null as empty text, so the
        // field simply starts blank.
        String sign = getIntent().getStringExtra("sign");
        etSign.setText(sign);
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.e("signature edit  onTextChanged");
                // Empty text skips the update, so the filter set on the previous change stays on
                // the field.
                if (s.toString().length()>0){
                    // Limit the input to the current text plus the remaining allowed length
                    int inputLength = PSimUtils.getEditLength(s.toString(),100);
                    // The cap is the helper's result for this text and 100, plus the current
                    // length; a result of 40 on a 60-character text gives a cap of 100 characters.
                    InputFilter inputFilter = new InputFilter.LengthFilter(inputLength + s.toString().length()) {
                    };
                    // setFilters replaces any earlier filters, so only the newest cap applies.
                    etSign.setFilters(new InputFilter[]{inputFilter});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onErrOcurred(Throwable t) {

    }

    /**
     * Does not call super; the result is set before finish() so the caller receives the edited
     * text.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("sign",etSign.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                // Same result as the back key: the launching intent is reused, so its other extras
                // go back unchanged along with "sign".
                Intent intent = getIntent();
                intent.putExtra("sign",etSign.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}

/*
 * Shows one row of odds per company. Each list item holds that company's odds records, and the
 * first record supplies the company id for the name lookup. The first record fills the start
 * columns and the second fills the end columns. With a single record, both column sets show the
 * same values. A missing value is shown as "0.00" instead of leaving the text unset. Every item
 * must hold at least one record, because the first is read unconditionally.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.MatchOddData;
import com.welvarix.live.util.CompanyNameUtils;

import java.util.ArrayList;
import java.util.List;

public class ExponentAdapter extends BaseQuickAdapter<ArrayList<MatchOddData>, BaseViewHolder> {
    public ExponentAdapter(@Nullable List<ArrayList<MatchOddData>> data) {
        super(R.layout.exponent_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArrayList<MatchOddData> item) {
        helper.setText(R.id.company_name_tv, CompanyNameUtils.getName(item.get(0).getCompany_id()));
        // With exactly one record, that record serves as both the start and the current odds, so
        // the start and end columns match.
        if (item.size() == 1) {
            String nowTv_one = "0.00";
            String nowTv_two = "0.00";
            String nowTv_three = "0.00";
            if (item.get(0).getValue1() != null){
                nowTv_one = item.get(0).getValue1();
            }
            if (item.get(0).getValue2() != null){
                nowTv_two = item.get(0).getValue2();
            }
            if (item.get(0).getValue3() != null){
                nowTv_three = item.get(0).getValue3();
            }
           helper.setText(R.id.start_value1_tv,nowTv_one);
           helper.setText(R.id.start_value2_tv,nowTv_two);
           helper.setText(R.id.start_value3_tv,nowTv_three);
           helper.setText(R.id.end_value1_tv,nowTv_one);
            helper.setText(R.id.end_value2_tv,nowTv_two);
            helper.setText(R.id.end_value3_tv,nowTv_three);
        }else {
            String tv_one = "0.00";
            String tv_two = "0.00";
            String tv_three = "0.00";
            String nowTv_one = "0.00";
            String nowTv_two = "0.00";
            String nowTv_three = "0.00";
            // Each value is checked on its own, so a record with value1 "2.10" and a null value2
            // shows "2.10" and "0.00".
            if (item.get(0).getValue1() != null){
                tv_one = item.get(0).getValue1();
            }
            if (item.get(1).getValue1() != null){
                nowTv_one = item.get(1).getValue1();
            }

            if (item.get(0).getValue2() != null){
                tv_two = item.get(0).getValue2();
            }
            if (item.get(1).getValue2() != null){
                nowTv_two = item.get(1).getValue2();
            }

            if (item.get(0).getValue3() != null){
                tv_three = item.get(0).getValue3();
            }
            if (item.get(1).getValue3() != null){
                nowTv_three = item.get(1).getValue3();
            }
            helper.setText(R.id.start_value1_tv,tv_one);
            helper.setText(R.id.start_value2_tv,tv_two);
            helper.setText(R.id.start_value3_tv,tv_three);
            helper.setText(R.id.end_value1_tv,nowTv_one);
            helper.setText(R.id.end_value2_tv,nowTv_two);
            helper.setText(R.id.end_value3_tv,nowTv_three);
        }
    }

}

/*
 * Fills item_system_message rows with each SystemMeaasge's title, content and creation time,
 * copying them unchanged into tv_title, tv_msg and tv_time.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.SystemMeaasge;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMeaasge, BaseViewHolder> {


    public SystemMessageAdapter(List<SystemMeaasge> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, SystemMeaasge item) {

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_msg,item.getContent());
        // create_time is shown as the string the entity returns, with no date formatting here.
        helper.setText(R.id.tv_time,item.getCreate_time());
    }
}

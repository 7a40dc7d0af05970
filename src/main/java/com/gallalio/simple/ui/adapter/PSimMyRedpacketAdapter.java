/*
 * Lists red packets with the sender's nick name and a per-row mm:ss countdown to each packet's
 * end. Each bind cancels the holder's earlier timer and starts a new one, also stored in
 * countDownMap so cancelAllTimers can stop them. When a countdown ends, or a row is bound after
 * its end, OnFinishListener is called. A row click passes the view, position and packet to
 * OnItemListener.
 */
package com.gallalio.simple.ui.adapter;

import android.os.CountDownTimer;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.util.PsimDateUtil;

import java.util.List;

public class PSimMyRedpacketAdapter extends RecyclerView.Adapter<PSimMyRedpacketAdapter.ViewHolder> {

    private List<PSimRedPacketMsg> mDatas;

    /**
     * Keyed by the hashCode of a row's tv_time view, so a rebound holder's new timer replaces its
     * old entry.
     */
    private SparseArray<CountDownTimer> countDownMap;

    private OnItemListener onItemListener;

    public OnFinishListener onFinishListener;

    /**
     * The list is kept rather than copied, so addItem also changes the caller's list.
     */
    public PSimMyRedpacketAdapter(List<PSimRedPacketMsg> datas) {
        this.mDatas = datas;
        countDownMap = new SparseArray<>();
    }

    public void addItem(PSimRedPacketMsg data) {
        // New packets go on top; notifyItemInserted(0) shifts the existing rows down.
        this.mDatas.add(0, data);
        notifyItemInserted(0);
    }

    public void cancelAllTimers() {
        if (countDownMap == null) return;
        Log.e("TAG", "size :  " + countDownMap.size());
        int len = countDownMap.size();
        for (int i = 0; i < len; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null && !mDatas.isEmpty() ? mDatas.size() : 0;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PSimRedPacketMsg data = mDatas.get(position);
        holder.tv_title.setText(data.getSender().getNick_name());

        long now = PsimDateUtil.getNowTimeTenByte();
        // The values are combined as seconds, then scaled to milliseconds: created at 100, lasting
        // 60, with now at 130 gives 30 × 1000 = 30000.
        long timeLeftSeconds = 1000L * (data.getCreate_time_stamp() + data.getDuration_seconds() - now);
        Log.e("TAG", "data.getSender().getNick_name()->" + timeLeftSeconds);
        // Cancelling first stops a recycled holder from ticking on for the packet it showed
        // before.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        if (timeLeftSeconds > 0) {
            holder.countDownTimer = new CountDownTimer(timeLeftSeconds, 1000) {
                public void onTick(long millisUntilFinished) {
                    Log.e("TAG", data.getSender().getNick_name() + " :  " + millisUntilFinished);
                    // Remaining milliseconds are cut to whole seconds, so 74999 shows "01:14".
                    holder.tv_time.setText(getMinSecond(millisUntilFinished / 1000));

                }

                public void onFinish() {
                    // onFinishListener is called without a null check, so it must be set before
                    // any row is bound.
                    onFinishListener.onFinished();
                }
            }.start();
            countDownMap.put(holder.tv_time.hashCode(), holder.countDownTimer);
        } else {
            holder.tv_time.setText(getMinSecond(0));
            // A packet already past its end shows 00:00 and reports finished at once, on every
            // bind of that row.
            onFinishListener.onFinished();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redpacket_list_psim, parent, false);
        return new ViewHolder(v);
    }

    public interface OnFinishListener {
        void onFinished();
    }

    /**
     * Whole seconds as minutes and seconds, each two digits: 75 gives "01:15".
     */
    private static String getMinSecond(long seconds) {
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }


    public interface OnItemListener {

        /**
         * 点击事件
         *
         * @param view     视图
         * @param position 对应的position
         */
        void onClick(View view, int position, PSimRedPacketMsg redPacketMsg);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemListener != null) {
                        // The position is read at click time, so the packet passed is the one
                        // currently at that row, even after addItem shifts it.
                        onItemListener.onClick(view, getLayoutPosition(), mDatas.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}

package com.tx.im.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tx.im.modules.chat.layout.message.PsimMessageLayout;
import com.tx.im.modules.message.PsimMessageInfo;

/**
 * A message row (a horizontal LinearLayout): the bubble frame holding the subclass's content
 * layout (msgContentView), with a triangle on each side; own messages sit on the right with the
 * right triangle, others' on the left with the left one.
 */
public abstract class PsimMessageContentHolder extends RecyclerView.ViewHolder {
    protected View msgContentView;
    protected FrameLayout msgContentFrame;
    protected View ivLeftTriangle;
    protected View ivRightTriangle;
    protected PsimMessageLayout.Properties properties = PsimMessageLayout.Properties.getInstance();
    protected OnItemLongClickListener onItemLongClickListener;

    public interface OnItemLongClickListener {
        void onMessageLongClick(int position, View view, PsimMessageInfo messageInfo);
    }

    public PsimMessageContentHolder(View itemView) {
        super(itemView);
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(int position, PsimMessageInfo msg);

    /**
     * Builds the row and inflates the content layout into the bubble; called once, after
     * construction, so the subclass fields are set up by then.
     */
    public void initViews() {
        LinearLayout row = (LinearLayout) itemView;
        float density = itemView.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        ivLeftTriangle = newTriangle(density);
        ivRightTriangle = newTriangle(density);
        msgContentFrame = new FrameLayout(itemView.getContext());
        row.addView(ivLeftTriangle);
        row.addView(msgContentFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(ivRightTriangle);
        msgContentView = LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, false);
        msgContentFrame.addView(msgContentView);
        initVariableViews();
    }

    private View newTriangle(float density) {
        View triangle = new View(itemView.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (6 * density), (int) (10 * density));
        lp.topMargin = (int) (12 * density);
        triangle.setLayoutParams(lp);
        triangle.setBackgroundColor(Color.WHITE);
        return triangle;
    }

    public void layoutViews(int position, PsimMessageInfo msg) {
        ((LinearLayout) itemView).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        ivLeftTriangle.setVisibility(msg.isSelf() ? View.GONE : View.VISIBLE);
        ivRightTriangle.setVisibility(msg.isSelf() ? View.VISIBLE : View.GONE);
        msgContentFrame.setBackgroundResource(R.drawable.shape_corner_white5_psim);
        layoutVariableViews(position, msg);
    }
}

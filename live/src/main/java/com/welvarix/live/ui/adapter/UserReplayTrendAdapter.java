/*
 * Lists MomentDetail rows in a RecyclerView. Each bind fills the avatar, nickname, text, time,
 * like count and reply-count label, then sets a click handler that passes the row's MomentDetail
 * to the listener. The root comment is fixed at construction and decides two things for each row:
 * whether the text gets a prefix naming whom it answers, and whether the reply-count label shows.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.MomentDetail;

import java.util.List;

/**
 * The replies under one trend comment: avatar, nickname, the text (with "回复 name：" when it
 * answers another reply rather than the comment itself), time and likes. Without a root comment
 * the rows are a moment's comments, and each shows its reply count. Tapping a row hands it to the
 * listener.
 */
public class UserReplayTrendAdapter extends RecyclerView.Adapter<UserReplayTrendAdapter.Vh> {

    public interface OnItemClickListener {
        void onClick(MomentDetail moment);
    }

    /**
     * May be null. Null turns the reply prefix off for every row and turns the reply-count label
     * on.
     */
    private final MomentDetail rootComment;
    private final List<MomentDetail> replies;
    private final Context context;
    /**
     * Given at construction and replaceable later. The click handler reads it at tap time, so a
     * later set also takes effect on rows already bound.
     */
    private OnItemClickListener onItemClickListener;

    public UserReplayTrendAdapter(MomentDetail rootComment, List<MomentDetail> replies, Context context, OnItemClickListener listener) {
        this.rootComment = rootComment;
        this.replies = replies;
        this.context = context;
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_replay_trend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        MomentDetail reply = replies.get(position);
        if (reply.getUser() != null) {
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren))
                    .load(reply.getUser().getAvatar()).into(holder.avatar);
            holder.name.setText(reply.getUser().getNick_name());
        } else {
            // Rows are reused, so a reply without a user clears any pending load and the name, and
            // no earlier avatar or name remains.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.mipmap.moren);
            holder.name.setText("");
        }
        // A reply to another reply names whom it answers; one to the comment itself does not.
        boolean toReply = rootComment != null && !TextUtils.isEmpty(reply.getTocommentid())
                && !reply.getTocommentid().equals(rootComment.getId()) && reply.getTouser() != null;
        // Example: with a root id of "7", a reply whose tocommentid is "9" and whose touser
        // nickname is "N" shows "回复 N：" before its text. A tocommentid of "7", an empty one, or a
        // null touser shows the text alone.
        holder.content.setText(toReply ? "回复 " + reply.getTouser().getNick_name() + "：" + reply.getContent() : reply.getContent());
        holder.time.setText(reply.getCreate_time());
        // A null or empty like count shows "0". Any other value is shown as the string it is.
        holder.likes.setText(TextUtils.isEmpty(reply.getLike_count()) ? "0" : reply.getLike_count());
        holder.replies.setVisibility(rootComment == null ? View.VISIBLE : View.GONE);
        // The label text is set even while the label is hidden, and an empty count reads "回复 (0)".
        holder.replies.setText("回复 (" + (TextUtils.isEmpty(reply.getReply_count()) ? "0" : reply.getReply_count()) + ")");
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(reply);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return replies == null ? 0 : replies.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView content;
        TextView time;
        TextView likes;
        TextView replies;

        Vh(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.civ_avatar);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            likes = itemView.findViewById(R.id.tv_zan);
            replies = itemView.findViewById(R.id.tv_reply_count);
        }
    }
}

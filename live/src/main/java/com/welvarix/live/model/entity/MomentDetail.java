/*
 * Holds one comment on a moment: its text and time, counts, the moment it belongs to, the thread
 * root, the comment it answers, and the author and addressee as User objects. All values are
 * strings or User references with plain accessor pairs, so counts and flags arrive as text.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class MomentDetail implements Serializable {

    private String content;
    private String create_time;
    private String id;
    /**
     * like_count, liked and reply_count are text. Incrementing a count after a like means parsing,
     * adding and writing back a new string, and Integer.parseInt throws on null.
     */
    private String like_count;
    private String liked;
    private String momentid;
    private String reply_count;
    /**
     * The thread root and the replied-to comment are held apart and set independently; nothing
     * here checks that they belong to the same thread.
     */
    private String rootid;
    private String tocommentid;
    private User touser;
    private User user;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getLiked() {
        return liked;
    }

    public String getMomentid() {
        return momentid;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getRootid() {
        return rootid;
    }

    public String getTocommentid() {
        return tocommentid;
    }

    public User getTouser() {
        return touser;
    }

    public User getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setMomentid(String momentid) {
        this.momentid = momentid;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setRootid(String rootid) {
        this.rootid = rootid;
    }

    public void setTocommentid(String tocommentid) {
        this.tocommentid = tocommentid;
    }

    public void setTouser(User touser) {
        this.touser = touser;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

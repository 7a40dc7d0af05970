/*
 * Plain value holders for live room data. A LiveInfo carries a HotLive, a few id and count
 * strings, a clear-chat timestamp and a list of ContributeBean records, each of which wraps a
 * UserBean with its own ProfileBean. The nested LiveBean holds an AnchorBean, which holds a second
 * ProfileBean type, forming a separate tree of room, anchor and profile fields. Every accessor
 * only reads or writes its one field, with no validation, copying or defaults beyond Java's own,
 * so unset numbers read as 0 and unset strings, objects and lists read as null. No call depends on
 * another, so fields can be filled and read in any order.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and instances serialized before
 * the change then fail to read back with InvalidClassException.
 */
public class LiveInfo implements Serializable {

    /**
     * Typed HotLive, a class apart from the nested LiveBean below, so readers get HotLive's
     * accessors. Java serialization of a LiveInfo whose live field is non-null throws
     * NotSerializableException at write time if HotLive does not implement Serializable.
     */
    private HotLive live;
    /**
     * Primitive int, so an unset value reads as 0 and callers cannot tell absent from zero. It
     * holds at most 2,147,483,647, and the setter takes no long.
     */
    private int clear_chat_list_timestamp;

    public int getClear_chat_list_timestamp() {
        return clear_chat_list_timestamp;
    }

    public void setClear_chat_list_timestamp(int clear_chat_list_timestamp) {
        this.clear_chat_list_timestamp = clear_chat_list_timestamp;
    }

    /**
     * Kept as a String and returned as stored, null included, so comparisons are safest with the
     * known value on the left, as in "12".equals(getMatchid()).
     */
    private String matchid;
    /**
     * A count kept as text rather than int. Turning "3" into 3 needs parsing, which fails on null
     * or non-numeric text, so guard both cases before converting.
     */
    private String redform_plan_count;

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getRedform_plan_count() {
        return redform_plan_count;
    }

    public void setRedform_plan_count(String redform_plan_count) {
        this.redform_plan_count = redform_plan_count;
    }

    /**
     * Another String id. Unlike LiveBean's int ids, it must be compared with equals, because == on
     * Strings compares references.
     */
    private String sportid;

    /**
     * Each element wraps a UserBean. ContributeBean and its nested types implement Serializable,
     * so the elements themselves do not stop a LiveInfo from being serialized.
     */
    private List<ContributeBean> contribute;

    public HotLive getLive() {
        return live;
    }

    public void setLive(HotLive live) {
        this.live = live;
    }

    public String getSportid() {
        return sportid;
    }

    public void setSportid(String sportid) {
        this.sportid = sportid;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object's state. It returns null if the setter was never called.
     */
    public List<ContributeBean> getContribute() {
        return contribute;
    }

    /**
     * Stores the caller's reference, so later edits the caller makes to that list show up here
     * too.
     */
    public void setContribute(List<ContributeBean> contribute) {
        this.contribute = contribute;
    }

    /**
     * Unlike ContributeBean, UserBean and UserBean's ProfileBean, this type and its AnchorBean and
     * inner ProfileBean do not implement Serializable. A LiveBean reachable from an object graph
     * being serialized therefore makes the write fail with NotSerializableException.
     */
    public static class LiveBean {

        /**
         * These accessors sit above the field they use. Java resolves fields across the whole
         * class body, so declaration order has no effect here.
         */
        public void setScreenshot_on(int screenshot_on) {
            this.screenshot_on = screenshot_on;
        }

        public int getScreenshot_on() {
            return screenshot_on;
        }

        private AnchorBean anchor;
        /**
         * Numeric here, while ContributeBean keeps anchorid and liveid as Strings. Matching the
         * two needs a conversion: for example, String.valueOf(42) gives "42", which can then be
         * compared with equals.
         */
        private int anchorid;
        private String badge_text;
        private int badgeid;
        private int categoryid;
        /**
         * Fields typed Object, such as this one, end_time, password and stream, accept a value of
         * any type. Readers must test with instanceof before casting, or a wrong guess throws
         * ClassCastException.
         */
        private Object end_stamp;
        private Object end_time;
        private  int screenshot_on;
        private int gift_profit;
        private int hot;
        private int isvideo;
        private int liveid;
        private int livestream_source;
        private int orientation;
        private Object password;
        private int price;
        private int profit;
        private String pull_url;
        private int rec_weight;
        private int recommend;
        private int room_type;
        /**
         * start_stamp is an int while end_stamp is an Object, so the two cannot be subtracted
         * directly. The end value needs a type check and a conversion first.
         */
        private int start_stamp;
        private String start_time;
        private Object stream;
        private String thumb;
        private String title;
        /**
         * The wildcard makes elements read back as Object, and add on the returned list compiles
         * only with null. Filling it means building a typed list first and passing that to the
         * setter.
         */
        private List<?> black_list;

        public AnchorBean getAnchor() {
            return anchor;
        }

        public void setAnchor(AnchorBean anchor) {
            this.anchor = anchor;
        }

        public int getAnchorid() {
            return anchorid;
        }

        public void setAnchorid(int anchorid) {
            this.anchorid = anchorid;
        }

        public String getBadge_text() {
            return badge_text;
        }

        public void setBadge_text(String badge_text) {
            this.badge_text = badge_text;
        }

        public int getBadgeid() {
            return badgeid;
        }

        public void setBadgeid(int badgeid) {
            this.badgeid = badgeid;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public Object getEnd_stamp() {
            return end_stamp;
        }

        public void setEnd_stamp(Object end_stamp) {
            this.end_stamp = end_stamp;
        }

        public Object getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Object end_time) {
            this.end_time = end_time;
        }

        public int getGift_profit() {
            return gift_profit;
        }

        public void setGift_profit(int gift_profit) {
            this.gift_profit = gift_profit;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getIsvideo() {
            return isvideo;
        }

        public void setIsvideo(int isvideo) {
            this.isvideo = isvideo;
        }

        public int getLiveid() {
            return liveid;
        }

        public void setLiveid(int liveid) {
            this.liveid = liveid;
        }

        public int getLivestream_source() {
            return livestream_source;
        }

        public void setLivestream_source(int livestream_source) {
            this.livestream_source = livestream_source;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getProfit() {
            return profit;
        }

        public void setProfit(int profit) {
            this.profit = profit;
        }

        public String getPull_url() {
            return pull_url;
        }

        public void setPull_url(String pull_url) {
            this.pull_url = pull_url;
        }

        public int getRec_weight() {
            return rec_weight;
        }

        public void setRec_weight(int rec_weight) {
            this.rec_weight = rec_weight;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getRoom_type() {
            return room_type;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }

        public int getStart_stamp() {
            return start_stamp;
        }

        public void setStart_stamp(int start_stamp) {
            this.start_stamp = start_stamp;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public Object getStream() {
            return stream;
        }

        public void setStream(Object stream) {
            this.stream = stream;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Hands back the stored list itself, so changes made through it alter this bean.
         */
        public List<?> getBlack_list() {
            return black_list;
        }

        public void setBlack_list(List<?> black_list) {
            this.black_list = black_list;
        }

        /**
         * Static nested, so it needs no enclosing LiveBean instance; outside code refers to it as
         * LiveInfo.LiveBean.AnchorBean.
         */
        public static class AnchorBean {

            private int anchor_level;
            private String avatar;
            private int fans_count;
            private int id;
            private int is_anchor;
            private String nick_name;
            /**
             * Typed as the ProfileBean nested just below, which is a different class from
             * ContributeBean.UserBean.ProfileBean even though their fields match. An instance of
             * one cannot be assigned to the other, so copying between them takes setter calls
             * field by field.
             */
            private ProfileBean profile;
            private int user_level;
            /**
             * Object-typed like LiveBean's loose fields, so check its runtime type before casting.
             */
            private Object vip_date;
            private int vip_level;

            public int getAnchor_level() {
                return anchor_level;
            }

            public void setAnchor_level(int anchor_level) {
                this.anchor_level = anchor_level;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_anchor() {
                return is_anchor;
            }

            public void setIs_anchor(int is_anchor) {
                this.is_anchor = is_anchor;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public ProfileBean getProfile() {
                return profile;
            }

            public void setProfile(ProfileBean profile) {
                this.profile = profile;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public Object getVip_date() {
                return vip_date;
            }

            public void setVip_date(Object vip_date) {
                this.vip_date = vip_date;
            }

            public int getVip_level() {
                return vip_level;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            /**
             * Shares its simple name with the ProfileBean under ContributeBean.UserBean. Importing
             * one hides the other, so code that uses both must write a qualified name for at least
             * one of them.
             */
            public static class ProfileBean {

                private int age;
                private String birthday;
                private String career;
                private String city;
                private String constellation;
                private int gender;
                private int height;
                private String live_announcement;
                private Object photos;
                private String signature;
                /**
                 * An int here but a String in ContributeBean, so a uid of 7 must become "7" before
                 * the two can be compared.
                 */
                private int uid;
                private int weight;

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public String getCareer() {
                    return career;
                }

                public void setCareer(String career) {
                    this.career = career;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getConstellation() {
                    return constellation;
                }

                public void setConstellation(String constellation) {
                    this.constellation = constellation;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public String getLive_announcement() {
                    return live_announcement;
                }

                public void setLive_announcement(String live_announcement) {
                    this.live_announcement = live_announcement;
                }

                public Object getPhotos() {
                    return photos;
                }

                public void setPhotos(Object photos) {
                    this.photos = photos;
                }

                public String getSignature() {
                    return signature;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }
            }
        }
    }

    /**
     * Every field here, ids and intimacy included, is a String, apart from the UserBean. The class
     * and its nested types implement Serializable, which is what lets these elements be serialized
     * along with a LiveInfo.
     */
    public static class ContributeBean implements Serializable {

        /**
         * anchorid and liveid are text here but ints in LiveBean, so cross-lookups need
         * Integer.parseInt or String.valueOf. Parsing throws NumberFormatException on null or on
         * text that is not a number.
         */
        private String anchorid;
        private String id;
        /**
         * Stored as text, so ordering by it needs numeric parsing: plain String comparison puts
         * "9" after "10", because '9' sorts after '1'.
         */
        private String intimacy;
        private String liveid;
        private String uid;
        /**
         * Null until set, so reaching nick_name or profile needs a null check on getUser() and
         * then on getProfile().
         */
        private UserBean user;

        public String getAnchorid() {
            return anchorid;
        }

        public void setAnchorid(String anchorid) {
            this.anchorid = anchorid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntimacy() {
            return intimacy;
        }

        public void setIntimacy(String intimacy) {
            this.intimacy = intimacy;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Has the same fields as AnchorBean except fans_count, but it is a separate type and
         * serializable. Code that handles both must treat them separately, because neither type
         * can be assigned to the other.
         */
        public static class UserBean implements Serializable {

            private int anchor_level;
            private String avatar;
            private int id;
            private int is_anchor;
            private String nick_name;
            /**
             * Points to UserBean's own ProfileBean, not AnchorBean's, so profiles cannot be shared
             * between the two trees by reference.
             */
            private ProfileBean profile;
            private int user_level;
            private Object vip_date;
            private int vip_level;

            public int getAnchor_level() {
                return anchor_level;
            }

            public void setAnchor_level(int anchor_level) {
                this.anchor_level = anchor_level;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_anchor() {
                return is_anchor;
            }

            public void setIs_anchor(int is_anchor) {
                this.is_anchor = is_anchor;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public ProfileBean getProfile() {
                return profile;
            }

            public void setProfile(ProfileBean profile) {
                this.profile = profile;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public Object getVip_date() {
                return vip_date;
            }

            public void setVip_date(Object vip_date) {
                this.vip_date = vip_date;
            }

            public int getVip_level() {
                return vip_level;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            /**
             * Matches AnchorBean's ProfileBean field for field, but implements Serializable, which
             * that one does not.
             */
            public static class ProfileBean implements Serializable {

                private int age;
                private String birthday;
                private String career;
                private String city;
                private String constellation;
                private int gender;
                private int height;
                private String live_announcement;
                /**
                 * Object-typed, so whatever shape it holds must be checked with instanceof before
                 * use.
                 */
                private Object photos;
                private String signature;
                private int uid;
                private int weight;

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public String getCareer() {
                    return career;
                }

                public void setCareer(String career) {
                    this.career = career;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getConstellation() {
                    return constellation;
                }

                public void setConstellation(String constellation) {
                    this.constellation = constellation;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public String getLive_announcement() {
                    return live_announcement;
                }

                public void setLive_announcement(String live_announcement) {
                    this.live_announcement = live_announcement;
                }

                public Object getPhotos() {
                    return photos;
                }

                public void setPhotos(Object photos) {
                    this.photos = photos;
                }

                public String getSignature() {
                    return signature;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }
            }
        }
    }
}

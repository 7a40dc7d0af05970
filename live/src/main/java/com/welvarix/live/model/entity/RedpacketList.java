/*
 * Holds the two packet option lists that packageList returns: gift options, each made of item
 * bundles, and gold options. The outer object only holds the two lists, and either stays null
 * until set, so check before iterating. Every nested type is a plain Serializable holder, so the
 * whole tree can be serialized together.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedpacketList implements Serializable {

    private ArrayList<GiftBean> gift;
    private ArrayList<GoldBean> gold;

    public ArrayList<GiftBean> getGift() {
        return gift;
    }

    public ArrayList<GoldBean> getGold() {
        return gold;
    }

    public static class GiftBean implements Serializable {

        /**
         * id is numeric but amount is text, so parse amount with a fallback for null or
         * non-numeric values.
         */
        private int id;
        private String amount;
        private List<ItemsBean> items;

        public String getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One item bundle inside a gift option: an icon and a count. item_count is an int, so it
         * reads 0 when never set.
         */
        public static class ItemsBean implements Serializable {

            private String icon;
            private int item_count;

            public String getIcon() {
                return icon;
            }

            public int getItem_count() {
                return item_count;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setItem_count(int item_count) {
                this.item_count = item_count;
            }
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }
    }

    public static class GoldBean implements Serializable {

        private int id;
        private String amount;
        /**
         * gold_amount and item_count are ints, so a missing value reads as 0, and 0 cannot tell an
         * absent value from a real zero.
         */
        private int gold_amount;
        private int item_count;

        public String getAmount() {
            return amount;
        }

        public int getGold_amount() {
            return gold_amount;
        }

        public int getId() {
            return id;
        }

        public int getItem_count() {
            return item_count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGold_amount(int gold_amount) {
            this.gold_amount = gold_amount;
        }

        public void setItem_count(int item_count) {
            this.item_count = item_count;
        }
    }

    public void setGift(ArrayList<GiftBean> gift) {
        this.gift = gift;
    }

    public void setGold(ArrayList<GoldBean> gold) {
        this.gold = gold;
    }
}

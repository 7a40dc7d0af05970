package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PSimRedpacketList implements Serializable {

    private ArrayList<GiftBean> gift;
    private ArrayList<GoldBean> gold;

    public ArrayList<GiftBean> getGift() {
        return gift;
    }

    public ArrayList<GoldBean> getGold() {
        return gold;
    }

    public static class GiftBean implements Serializable {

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

        public static class ItemsBean implements Serializable {

            private String icon;
            private int item_count;

            public String getIcon() {
                return icon;
            }

            public int getItem_count() {
                return item_count;
            }
        }
    }

    public static class GoldBean implements Serializable {

        private int id;
        private String amount;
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
    }
}

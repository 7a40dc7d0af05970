/*
 * Holds a list of DataBean entries, each with a name and a price as strings. The list is stored
 * and returned by reference and may be null, so check it before indexing. Since the first entry is
 * level 1, level n sits at index n - 1; for example, level 3 is at index 2.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The VIP tiers on sale, in level order: the first entry is level 1.
 */
public class VippriceList implements Serializable {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}

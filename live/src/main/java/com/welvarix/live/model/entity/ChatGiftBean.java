/*
 * Pairs one gift's server data (id, bag, price, title, icon) with screen state: the page it is
 * shown on, whether it is checked and its View.
 */
package com.welvarix.live.model.entity;

import android.view.View;

import java.io.Serializable;

public class ChatGiftBean implements Serializable {

    /**
     * id is an int but price and bag are Strings, so price must be parsed before any arithmetic.
     */
    private int id;
    private String bag;
    private String price;
    private String title;
    private String icon;
    private int page;
    /**
     * checked starts false on every new instance.
     */
    private boolean checked;
    /**
     * view is transient, so Java serialization skips it and it is null once the bean has been
     * serialized and read back; Gson also skips transient fields by default.
     */
    private transient View view;

    public String getBag() {
        return bag;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getPage() {
        return page;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBag(String bag) {
        this.bag = bag;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

/*
 * Keeps the chosen province and city, plus the current level: 0 for provinces, 1 for the chosen
 * province's cities, 2 for the chosen city's districts. choose records a tap on the list and moves
 * to the next level. showLevel refills the one list and relabels the three tabs from that state.
 * Tab taps only go back to a level already reached, so province is set before level 1 is shown and
 * city before level 2. The JSON is read once in the constructor, before the first showLevel(0).
 */
package com.welvarix.live.widget.address_picker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welvarix.live.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of its districts, from the address list in
 * res/raw/address.json. The three chosen names show in the tab row; tapping a tab goes back to
 * that level. Choosing the district reports "province city district" to the listener; "取消"
 * reports cancel.
 */
public class AddressPickerView extends LinearLayout {

    /**
     * Callbacks the host sets with setSelectAddressListener; while no listener is set, both the
     * cancel tap and a district choice report nothing.
     */
    public interface ISelectAddressListener {
        void cancel();

        void onSelectAddress(String address);
    }

    /**
     * Gson fills these from the JSON by field name: each province holds its name and cities, and
     * each city its name and a list of district names.
     */
    static class City {
        String name;
        List<String> districts;
    }

    static class Province {
        String name;
        List<City> cities;
    }

    private ISelectAddressListener selectAddressListener;
    private List<Province> provinces = new ArrayList<>();
    private Province province;
    private City city;
    /**
     * showLevel sets this and tab clicks compare against it.
     */
    private int level;
    private final TextView[] tabs = new TextView[3];
    private final ArrayAdapter<String> listAdapter;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Must run before showLevel(0) at the end of the constructor, which lists the provinces.
        loadAddresses();

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> {
            if (selectAddressListener != null) {
                selectAddressListener.cancel();
            }
        });
        TextView title = text("选择地区", Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        top.addView(cancel);
        top.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // An empty, transparent cell to the right of the title, with the same padding as the
        // cancel text.
        top.addView(text("", Color.TRANSPARENT));
        addView(top);

        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            tabs[i] = text("", Color.parseColor("#319CFC"));
            tabs[i].setOnClickListener(v -> {
                // Only levels up to the current one respond, so a tab for a level not yet reached
                // does nothing; e.g. at level 1 a tap on tab 2 is ignored.
                if (tabLevel <= level) {
                    showLevel(tabLevel);
                }
            });
            tabRow.addView(tabs[i]);
        }
        addView(tabRow);

        ListView listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        showLevel(0);
    }

    private void loadAddresses() {
        // Any failure to read or parse leaves an empty province list, so the picker opens with no
        // rows; a null parse result keeps the empty list the field started with.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.address), "UTF-8")) {
            List<Province> list = GsonUtil.getInstance().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            if (list != null) {
                provinces = list;
            }
        } catch (Exception e) {
            provinces = new ArrayList<>();
        }
    }

    private void choose(int position) {
        switch (level) {
            case 0:
                // Picking a province drops any earlier city, so tab 1 shows the prompt and not a
                // city of another province.
                province = provinces.get(position);
                city = null;
                showLevel(1);
                break;
            case 1:
                city = province.cities.get(position);
                showLevel(2);
                break;
            // The level stays at 2, so the districts remain listed and another tap reports a new
            // address made of the three names joined by single spaces.
            default:
                String district = city.districts.get(position);
                tabs[2].setText(district);
                if (selectAddressListener != null) {
                    selectAddressListener.onSelectAddress(province.name + " " + city.name + " " + district);
                }
                break;
        }
    }

    /**
     * Builds the rows for newLevel from the chosen province or city. Tabs before newLevel show the
     * chosen names, the tab at newLevel shows "请选择" and later tabs are blank; e.g. going back from
     * districts to tab 1 gives the province name, "请选择" and a blank, even though city is still
     * set.
     */
    private void showLevel(int newLevel) {
        level = newLevel;
        List<String> names = new ArrayList<>();
        if (newLevel == 0) {
            for (Province p : provinces) {
                names.add(p.name);
            }
        } else if (newLevel == 1) {
            for (City c : province.cities) {
                names.add(c.name);
            }
        } else {
            names.addAll(city.districts);
        }
        tabs[0].setText(province == null || newLevel == 0 ? "请选择" : province.name);
        tabs[1].setText(newLevel < 1 ? "" : (city == null || newLevel == 1 ? "请选择" : city.name));
        tabs[2].setText(newLevel < 2 ? "" : "请选择");
        // Clearing then adding replaces all rows in the adapter's own list.
        listAdapter.clear();
        listAdapter.addAll(names);
        listAdapter.notifyDataSetChanged();
    }

    private TextView text(String text, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(dp(15), dp(12), dp(15), dp(12));
        return textView;
    }

    /**
     * Converts dp to pixels for the screen density, truncating: at density 1.5, dp(15) is 22.5,
     * returned as 22.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setSelectAddressListener(ISelectAddressListener selectAddressListener) {
        this.selectAddressListener = selectAddressListener;
    }
}

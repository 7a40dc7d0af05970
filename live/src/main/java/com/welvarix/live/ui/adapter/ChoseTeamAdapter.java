/*
 * Drives a team picker list in which header rows, Screens with null content, show a letter and
 * content rows show a team short name that flips between checked "1" and unchecked "0" when
 * tapped. Each Screen's check type and the checkedScreens list are kept in step: the constructor
 * seeds the list, select_all and select_all_cancel rebuild it in bulk, and a tap adds or removes
 * one entry. After each change the adapter rebinds all rows and passes checkedScreens to the
 * listener's onChange.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.model.entity.Screen;

import java.util.ArrayList;

/**
 * Flat list of letter headers and selectable teams; a Screen with null content is a header.
 */
public class ChoseTeamAdapter extends RecyclerView.Adapter<ChoseTeamAdapter.ViewHolder> {


    /**
     * The caller's list is held as given, so check types are written straight into the caller's
     * Screen objects.
     */
    private ArrayList<Screen> screens;
    private DataChangeListener dataChangeListener;
    /**
     * Checked content rows in the order they were checked, except that select_all rebuilds it in
     * list order.
     */
    ArrayList<Screen> checkedScreens;
    /**
     * Separate view type ids for headers and teams, though onCreateViewHolder inflates the same
     * layout for both.
     */
    int letterViewType = 1;
    int contentViewType = 2;

    public ChoseTeamAdapter(ArrayList<Screen> screens, Context context) {

        this.screens = screens;

        // Seeds the selection from rows already marked "1". Every content row needs a non-null
        // check type here, or equals throws.
        checkedScreens = new ArrayList<>();
        for (int i = 0; i < screens.size(); i++) {
            if (screens.get(i).getContent() != null && screens.get(i).getCheck_type().equals("1")) {
                checkedScreens.add(screens.get(i));
            }
        }

    }

    @Override
    public int getItemCount() {
        return screens.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null content marks a header row, the same test the constructor, select methods and bind
        // use.
        if (screens.get(position).getContent() == null) {
            return letterViewType;
        } else {
            return contentViewType;
        }
    }

    //全部选定
    public void select_all() {
        // Clears first so repeated select-all calls do not add duplicates.
        checkedScreens.clear();
        for (int i = 0; i < screens.size(); i++) {
            // Header rows are never selected.
            if (screens.get(i).getContent() != null) {
                // Setting "1" on the shared Screen is what makes onBindViewHolder paint it checked
                // after the refresh below.
                screens.get(i).setCheck_type("1");
                checkedScreens.add(screens.get(i));

            }
        }
        notifyDataSetChanged();
        if (dataChangeListener != null) {
            dataChangeListener.onChange(checkedScreens);

        }

    }

    //取消选定
    public void select_all_cancel() {
        // The listener then receives an empty list.
        checkedScreens.clear();
        for (int i = 0; i < screens.size(); i++) {
            // Header rows keep whatever check type they had.
            if (screens.get(i).getContent() != null) {
                screens.get(i).setCheck_type("0");
            }
        }
        notifyDataSetChanged();
        if (dataChangeListener != null) {
            // The listener gets the adapter's own list, not a copy, so later clicks change what it
            // holds.
            dataChangeListener.onChange(checkedScreens);
        }
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * The body checks SDK_INT itself, so below M the ContextCompat calls load the same drawable
     * and color.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Screen screen = screens.get(position);
        if (screen.getContent() == null) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.GONE);
            // The first header gets no divider above it.
            if (position == 0) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            // String concatenation turns a null first word into the text "null" rather than
            // throwing.
            holder.letterView.setText(screen.getFirst_word() + "");
        } else {
            // Both view types share one layout, so each branch sets all three views' visibility
            // for the recycled holder.
            holder.letterView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
            // A null short name likewise shows as "null"; a null check type on the next line
            // throws.
            holder.contentView.setText(screen.getContent().getShort_name_zh() + "");

            // "1" gets the blue stroke and blue text and "0" the gray stroke and dark text; any
            // other value keeps the style left on the recycled holder.
            if (screen.getCheck_type().equals("1")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.contentView.setBackground(MyApp.getInstance().getDrawable(R.drawable.shape_corner_blue_stroke_15));
                    holder.contentView.setTextColor(MyApp.getInstance().getColor(R.color.color_319CFC));
                } else {

                    holder.contentView.setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.drawable.shape_corner_blue_stroke_15));
                    holder.contentView.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.color_319CFC));

                }

            }
            if (screen.getCheck_type().equals("0")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.contentView.setBackground(MyApp.getInstance().getDrawable(R.drawable.shape_corner_gray_stroke15));
                    holder.contentView.setTextColor(MyApp.getInstance().getColor(R.color.color_333333));

                } else {

                    holder.contentView.setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.drawable.shape_corner_gray_stroke15));
                    holder.contentView.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.color_333333));

                }

            }

            // A fresh listener is set on each bind and captures this row's Screen, so a recycled
            // view toggles the row it currently shows.
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws on a null check type; values other than "0" and "1" do nothing.
                    String type = screen.getCheck_type();
                    switch (type) {
                        case "0":
                            screen.setCheck_type("1");
                            // Two taps on an unchecked row: the first sets "1" and adds it, the
                            // second sets "0" and removes it, leaving the list as it was.
                            checkedScreens.add(screen);

                            break;

                        case "1":
                            screen.setCheck_type("0");
                            // Removal relies on Screen equality to find the entry added earlier.
                            checkedScreens.remove(screen);
                            break;
                    }
                    // Rebinds every row, not just the toggled one.
                    notifyDataSetChanged();
                    if (dataChangeListener != null) {
                        dataChangeListener.onChange(checkedScreens);
                    }
                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attached to the parent only for layout params; the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.screen_item, parent, false);
        return new ViewHolder(itemView);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView letterView;
        TextView contentView;
        View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // All three ids must be in screen_item, or the field is null and binding throws.
            letterView = itemView.findViewById(R.id.tv_letter);
            contentView = itemView.findViewById(R.id.tv_content);
            dividerView = itemView.findViewById(R.id.v_divide);
        }

    }

    public interface DataChangeListener {

        void onSelect(ArrayList<Screen> sc);

        /**
         * Called after every bulk or single change with the adapter's live list, which may be
         * empty.
         */
        void onChange(ArrayList<Screen> sc);

    }

}

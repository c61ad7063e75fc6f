/*
 * Adapter for a list of NamedCount entries, each shown as an icon and a title in a social_item
 * row.
 */
package com.zendelor.app.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendelor.app.R;
import com.zendelor.app.c.NamedCount;

import java.util.ArrayList;

public class SocialAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as passed in; getCount and getView read it directly, so changes to it show only after
     * the adapter is notified.
     */
    private ArrayList<NamedCount> items;

    public SocialAdapter(Context context, ArrayList<NamedCount> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id stays stable only while the list order is
        // unchanged.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A recycled convertView is reused as it is; only a null one is inflated from social_item,
        // without a parent.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.social_item, null);
        }

        // Views are looked up on every call because no holder is stored in the tag.
        ImageView imageView = row.findViewById(R.id.icon);
        TextView titleView = row.findViewById(R.id.title);

        // iconId must be a valid drawable resource id; the name goes straight into the title.
        imageView.setImageResource(items.get(position).iconId);
        titleView.setText(items.get(position).name);

        return row;
    }
}

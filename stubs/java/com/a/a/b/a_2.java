/*
 * Stand-in for the endless list adapter of an outside library that no registry serves (named as the app calls it).
 * It wraps a ListAdapter and shows one extra pending row at the end while more rows may come: a(ViewGroup) makes that
 * row, and when it shows it asks b() once to load the next page (false: nothing more to load), then c(). d() says the
 * data arrived, e() keeps appending; a page that brought no rows ends the list.
 */
package com.a.a.b;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public abstract class a_2 extends BaseAdapter {
    private final Context context;
    private final ListAdapter wrapped;
    private View pendingView = null;
    private boolean keepOnAppending = true;
    private int askedAt = -1;

    public a_2(Context context, ListAdapter wrapped, int pendingLayout) {
        this.context = context;
        this.wrapped = wrapped;
    }

    public ListAdapter a() {
        return wrapped;
    }

    protected abstract View a(ViewGroup parent);

    protected abstract boolean b();

    protected abstract void c();

    public void d() {
        if (wrapped.getCount() != askedAt) {
            askedAt = -1;
        }
        pendingView = null;
        notifyDataSetChanged();
    }

    public void e() {
        keepOnAppending = true;
        notifyDataSetChanged();
    }

    public Context g() {
        return context;
    }

    private boolean pendingShown() {
        return keepOnAppending && (pendingView != null || askedAt != wrapped.getCount());
    }

    @Override
    public int getCount() {
        return wrapped.getCount() + (pendingShown() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < wrapped.getCount() ? wrapped.getItem(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position < wrapped.getCount() ? wrapped.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < wrapped.getCount()) {
            return wrapped.getView(position, convertView, parent);
        }

        if (pendingView == null) {
            pendingView = a(parent);
            askedAt = wrapped.getCount();
            keepOnAppending = b();
            c();

            if (!keepOnAppending) {
                // The list takes no change while it lays out its rows: drop the pending row after that
                parent.post(this::notifyDataSetChanged);
            }
        }

        return pendingView;
    }

    // The wrapped adapter's changes reach the list directly
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        wrapped.unregisterDataSetObserver(observer);
    }
}

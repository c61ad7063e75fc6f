package com.zendelor.app.c;

// One entry of the social tab: its name and its icon's resource id
public class NamedCount {
    /**
     * Null until updateLoginViews sets it on resume.
     */
    public String name;
    /**
     * A drawable resource id, such as android.R.drawable.ic_menu_myplaces for the account entry.
     */
    public int iconId;
}

package com.zendelor.app.c;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

// The views of one post row
public class ListItemViews {
    public ImageView photo;
    public TextView commentsText;
    public TextView likesText;
    public ImageButton likeButton;
    public ImageButton commentButton;
    public ImageButton shareButton;
    public ImageButton favoriteButton;
}

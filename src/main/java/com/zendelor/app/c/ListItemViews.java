/*
 * A plain holder with one public field per view of a post row: the picture, the two count texts
 * and the four action buttons. It has no behaviour.
 */
package com.zendelor.app.c;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

// The views of one post row
public class ListItemViews {
    public ImageView photo;
    public TextView likesText;
    public TextView commentsText;
    public ImageButton likeButton;
    public ImageButton commentButton;
    public ImageButton infoButton;
    public ImageButton shareButton;
}

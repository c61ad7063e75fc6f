/*
 * A plain holder with one public field per view of a comment row, so the views can be looked up
 * once and then reached directly. The class has no behaviour of its own.
 */
package com.zendelor.app.c;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

// The views of one comment row
public class DetailViews {
    public ImageView photo;
    public TextView likesText;
    public TextView messageText;
    public TextView dateText;
    public TextView author;
    public ImageButton likeButton;
    public Button likeTextButton;
}

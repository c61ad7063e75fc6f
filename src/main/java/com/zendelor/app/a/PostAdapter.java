/*
 * Turns each post JSONObject into a post_item row. The picture is loaded from "picture_url"
 * through Universal Image Loader, and like and comment counts become localized text. The like,
 * comment, info and share buttons get new listeners bound to that post. Child views are found once
 * per inflated row and kept in a ListItemViews holder set as the view's tag, so a recycled row is
 * rebound field by field.
 */
package com.zendelor.app.a;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.zendelor.app.R;
import com.zendelor.app.c.ListItemViews;
import com.zendelor.app.helper.ApiClient;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PostAdapter extends ArrayAdapter<JSONObject> {

    Context context = null;
    int frameId = 0;


    PostAdapter(Context context, int frameId, ArrayList<JSONObject> objects) {
        // getView is overridden and inflates post_item itself, so the superclass never binds text
        // through android.R.id.text1 here.
        super(context, R.layout.post_item, android.R.id.text1, objects);
        this.frameId = frameId;
        this.context = context;
    }

    /**
     * Groups digits in German style, so 1234 reads "1.234". Exactly 1 uses one_like, and every
     * other value, 0 and negatives included, fills the number into the more_likes format string.
     */
    final void setLikeCount(ListItemViews holder, int count) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.GERMAN);
        numberFormat.setGroupingUsed(true);

        if (count == 1) {
            holder.likesText.setText(context.getString(R.string.one_like));
        } else {
            holder.likesText.setText(String.format(context.getString(R.string.more_likes), numberFormat.format(count)));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONObject item = getItem(position);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ListItemViews holder;

        // Views are looked up only when a row is first inflated; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.post_item, null);

            holder = new ListItemViews();
            holder.photo = convertView.findViewById(R.id.image);
            holder.likesText = convertView.findViewById(R.id.likes);
            holder.commentsText = convertView.findViewById(R.id.comments);
            holder.likeButton = convertView.findViewById(R.id.like);
            holder.commentButton = convertView.findViewById(R.id.comment);
            holder.infoButton = convertView.findViewById(R.id.info);
            holder.shareButton = convertView.findViewById(R.id.share);
            convertView.setTag(holder);
        } else {
            holder = (ListItemViews)convertView.getTag();
        }

        holder.likeButton.setBackgroundResource(R.layout.border_button);
        holder.commentButton.setBackgroundResource(R.layout.border_button);
        holder.infoButton.setBackgroundResource(R.layout.border_button);

        if (item != null) {
            try {
                // Each getString or getInt in this block throws JSONException on a missing or
                // mistyped key, which skips every later step and jumps to the toast at the end.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getString("picture_url"), holder.photo);
                setLikeCount(holder, item.getInt("like_count"));
                NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.GERMAN);
                numberFormat.setGroupingUsed(true);
                int commentCount = item.getInt("comment_count");

                // Same rule as setLikeCount: 1 uses one_comment, while 0 or 12500 go through
                // more_comments, the latter shown as "12.500".
                if (commentCount == 1) {
                    holder.commentsText.setText(context.getString(R.string.one_comment));
                } else {
                    holder.commentsText.setText(String.format(context.getString(R.string.more_comments), numberFormat.format(commentCount)));
                }

                // The tint is decided only for a logged-in user; a missing or non-boolean "liked"
                // lands in the catch and clears it.
                if (ApiClient.getInstance().user != null) {
                    try {
                        if (item.getBoolean("liked")) {
                            holder.likeButton.setColorFilter(Color.argb(255, 195, 0, 0));
                        } else {
                            // Recycled rows may still carry the highlight of a previous post
                            holder.likeButton.setColorFilter(Color.argb(0, 0, 0, 0));
                        }
                    } catch (JSONException se) {
                        holder.likeButton.setColorFilter(Color.argb(0, 0, 0, 0));
                    }
                }

                // setOnClickListener replaces whatever listener the row's previous post left, so
                // each button acts on this item.
                holder.likeButton.setOnClickListener(new LikeClickListener(this, item, holder));
                holder.commentButton.setOnClickListener(new CommentsClickListener(this, item));

                try {
                    // A missing "info_url" throws and hides the button; INVISIBLE rather than GONE
                    // keeps its space in the row.
                    if (item.getString("info_url") != null) {
                        holder.infoButton.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException se) {
                    holder.infoButton.setVisibility(View.INVISIBLE);
                }

                holder.infoButton.setOnClickListener(new InfoLinkClickListener(this, item));
                holder.shareButton.setOnClickListener(new ShareClickListener(this, holder, item));
            } catch (JSONException e) {
                // Reached when "picture_url", "like_count" or "comment_count" is missing or
                // mistyped; none of the button listeners get attached then.
                Toast.makeText(getContext().getApplicationContext(), "JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        return convertView;
    }
}

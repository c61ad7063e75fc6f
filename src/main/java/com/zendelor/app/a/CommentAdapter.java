/*
 * Builds comment rows: each row shows the author's picture, name, message, relative age and like
 * count, plus a like toggle when an ApiClient user is logged in. Rows are recycled through a
 * DetailViews holder kept in the row tag. The picture arrives later through PictureLoadListener,
 * and taps on either like view go to one CommentLikeClickListener bound to the comment and holder.
 */
package com.zendelor.app.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.zendelor.app.R;
import com.zendelor.app.c.DetailViews;
import com.zendelor.app.helper.ApiClient;
import com.zendelor.app.helper.TimeAgoFormatter;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class CommentAdapter extends ArrayAdapter<JSONObject> {
    /**
     * getView uses it to reach the layout inflater service.
     */
    Context context = null;

    CommentAdapter(Context context, ArrayList<JSONObject> items) {
        super(context, R.layout.comment_item, android.R.id.text1, items);

        this.context = context;
    }

    /**
     * Writes likeCount into the holder's likes text with German digit grouping, so 12345 shows as
     * "12.345".
     */
    final void bindLikeCount(DetailViews holder, int likeCount) {
        NumberFormat fmtInteger = NumberFormat.getNumberInstance(Locale.GERMAN);
        fmtInteger.setGroupingUsed(true);

        String likeCountStr = fmtInteger.format(likeCount);

        holder.likesText.setText(likeCountStr);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        JSONObject comment = getItem(position);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DetailViews holder = null;

        // A non-null convertView is a recycled row whose holder was stored by an earlier call;
        // only a fresh row pays for inflation and view lookups.
        if (null == row) {
            row = inflater.inflate(R.layout.comment_item, null);

            holder = new DetailViews();
            holder.photo = row.findViewById(R.id.image);
            holder.likesText = row.findViewById(R.id.likes);
            holder.messageText = row.findViewById(R.id.content);
            holder.dateText = row.findViewById(R.id.date);
            holder.author = row.findViewById(R.id.name);
            holder.likeButton = row.findViewById(R.id.like);
            holder.likeTextButton = row.findViewById(R.id.liketext);

            row.setTag(holder);
        } else {
            holder = (DetailViews) row.getTag();
        }

        if (comment != null) {
            try {
                // Clearing the image first keeps a recycled row from showing the previous author's
                // photo until the new one loads.
                holder.photo.setImageResource(0);

                // The picture is requested by the comment's from.id; PictureLoadListener later
                // fills holder.photo.
                ApiClient.getInstance().loadUserPicture(comment.getJSONObject("from").getString("id"), new PictureLoadListener(this, holder));
                holder.author.setText(comment.getJSONObject("from").getString("name"));
                holder.messageText.setText(comment.getString("message"));

                try {
                    // created_time is parsed as a timestamp followed by a zone; a ParseException
                    // skips only the date and shows a toast, and the rest of the row still binds.
                    Date createdAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.getDefault()).parse(comment.getString("created_time"));
                    TimeAgoFormatter tf = new TimeAgoFormatter(this.getContext());

                    holder.dateText.setText(tf.formatTimeAgo(createdAt));
                } catch (ParseException e) {
                    Toast.makeText(this.getContext().getApplicationContext(), "JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

                bindLikeCount(holder, comment.getInt("like_count"));

                // Like state is shown only for a logged-in user: a true user_likes gives a red
                // tint with the unlike text, and a false one gives a transparent tint with the
                // like text.
                if (ApiClient.getInstance().user != null) {
                    if (comment.getBoolean("user_likes")) {
                        holder.likeButton.setColorFilter(Color.argb(255, 195, 0, 0));
                        holder.likeTextButton.setText(R.string.unlike);
                    } else {
                        holder.likeButton.setColorFilter(Color.argb(0, 0, 0, 0));
                        holder.likeTextButton.setText(R.string.like);
                    }
                } else {
                    // Without a user only the text button is hidden; the like icon stays and keeps
                    // its listener.
                    holder.likeTextButton.setVisibility(View.GONE);
                }

                // One listener serves both the icon and the text, so either tap acts on the same
                // comment and holder.
                CommentLikeClickListener likeClickListener = new CommentLikeClickListener(this, comment, holder);

                holder.likeButton.setOnClickListener(likeClickListener);
                holder.likeTextButton.setOnClickListener(likeClickListener);
            } catch (JSONException e) {
                Toast.makeText(this.getContext().getApplicationContext(), "JSON Error " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        return row;
    }
}

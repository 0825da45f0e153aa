/*
 * Turns a list of Blog_reply items into comment rows, each a single TextView. Reply type "2" shows
 * "name回复target:msg" and any other type shows "name:msg". A blank name falls back to the user id,
 * and the message, the 回复 word and the colon are colored black with spans. Rows are recycled
 * through a ViewHolder kept in the view tag, and refresh replaces the list and redraws.
 */
package com.pelvarex.launcher.blog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

import java.util.List;

public class PinglunAdapt extends BaseAdapter {
	private List<Blog_reply> menuList;
	private LayoutInflater mLayoutInflater;
	/**
	 * These scratch values are rewritten on every getView call and carry nothing from one row to
	 * the next.
	 */
	private String username, replayname, msg, fullText;
	private Context mContext;

	public PinglunAdapt(Context context, List<Blog_reply> mList) {
		mLayoutInflater = LayoutInflater.from(context);
		menuList = mList;
		mContext = context;

	}

	public void refresh(List<Blog_reply> list) {
		this.menuList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must be non-null here, since no empty fallback is applied.
		return menuList.size();
	}

	@Override
	public Object getItem(int position) {
		return menuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mviewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.friend_liuyan, null);
			mviewHolder = new ViewHolder(convertView);
			convertView.setTag(mviewHolder);
		} else {
			mviewHolder = (ViewHolder) convertView.getTag();
		}

		// Example: username "A", reply name "B" and msg "hi" give "A回复B:hi", so the message span
		// is 5..7, 回复 is 1..3 and the colon is 4..5.
		if (menuList.get(position).getReply_type().equals("2")) {
			msg = menuList.get(position).getMsg();
			if (!menuList.get(position).getUsername().equals("")) {
				username = menuList.get(position).getUsername();
			} else {
				username = menuList.get(position).getUser_id();
			}
			if (!menuList.get(position).getReply_username().equals("")) {
				replayname = menuList.get(position).getReply_username();
			} else {
				replayname = menuList.get(position).getReply_uid();

			}
			fullText = username + "回复" + replayname + ":" + msg;
			// indexOf takes the first match, so if a name itself contains the message text or a
			// colon, that earlier spot is the one colored.
			int fstart = fullText.indexOf(msg);
			int fend = fstart + msg.length();
			int bstart = fullText.indexOf("回复");
			int bend = bstart + "回复".length();
			int cstart = fullText.indexOf(":");
			int cend = cstart + ":".length();
			SpannableStringBuilder style = new SpannableStringBuilder(fullText);
			// With EXCLUSIVE_INCLUSIVE, text inserted right after a span's end takes on its color,
			// while text inserted before its start does not.
			style.setSpan(new ForegroundColorSpan(Color.BLACK), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			style.setSpan(new ForegroundColorSpan(Color.BLACK), bstart, bend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			style.setSpan(new ForegroundColorSpan(Color.BLACK), cstart, cend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			mviewHolder.tv_comment_name.setText(style);
		} else {
			// A plain comment has no target, so only the message and its colon are colored.
			msg = menuList.get(position).getMsg();
			if (!menuList.get(position).getUsername().equals("")) {
				fullText = menuList.get(position).getUsername() + ":" + menuList.get(position).getMsg();
			} else {
				fullText = menuList.get(position).getUser_id() + ":" + menuList.get(position).getMsg();
			}
			int fstart = fullText.indexOf(msg);
			int fend = fstart + msg.length();
			int cstart = fullText.indexOf(":");
			int cend = cstart + ":".length();
			SpannableStringBuilder style = new SpannableStringBuilder(fullText);

			style.setSpan(new ForegroundColorSpan(Color.BLACK), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			style.setSpan(new ForegroundColorSpan(Color.BLACK), cstart, cend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			mviewHolder.tv_comment_name.setText(style);
		}


		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.tv_comment_name) TextView tv_comment_name;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

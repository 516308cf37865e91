/*
 * A generic holder that serves both ListView and RecyclerView. get() either inflates a new row and
 * stores the holder as the row view's tag, or takes the holder back from a recycled convertView's
 * tag, and in both cases records the data position. Child views are looked up by id once and kept
 * in a SparseArray. The set* methods fetch a child, change it and return this, so calls can be
 * chained. Many methods are aliases delegating to one implementation, and images load through
 * Glide using the holder's context.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;

/**
 * 通用 ViewHolder：ListView 用 get() 复用 convertView，RecyclerView 用 create()。
 * 按 id 查找并缓存子 View，提供链式的设置方法。
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. A failed lookup stores null, which reads back as null, so a missing id is
     * searched again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    /**
     * Set only when get() inflates a row. It stays 0 for holders built through the constructor or
     * create(context, itemView).
     */
    private int layoutId;
    /**
     * Stays -1 until get or a setter assigns it, and returns to -1 after reset. RecyclerView never
     * updates this field.
     */
    private int position = -1;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * ListView 的 getView 中使用：convertView 为空时按 layoutId 创建，否则取回它的 ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        // A convertView whose tag is not a ViewHolder is not reused; a fresh row is inflated
        // instead. A reused row keeps its holder and original layout whatever layoutId is passed
        // this time.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            // attachToRoot is false because the ListView attaches the returned row itself; parent
            // only supplies the layout params.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(context, itemView);
            holder.layoutId = layoutId;
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Updated on every call, including reuse, so it always matches the row currently being
        // bound.
        holder.position = position;
        return holder;
    }

    public static ViewHolder create(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return get(context, convertView, parent, layoutId, position);
    }

    public static ViewHolder create(Context context, View itemView) {
        ViewHolder holder = new ViewHolder(context, itemView);
        // The tag lets get() recognise and reuse this view if it is later passed in as a
        // convertView.
        itemView.setTag(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }

    public <T extends View> T findViewById(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 数据位置（get/create 或 setItemPosition 给出）
     */
    public int getItemPosition() {
        return position;
    }

    public int getDataPosition() {
        return position;
    }

    public int getItemIndex() {
        return position;
    }

    public void setItemPosition(int position) {
        this.position = position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 复用前清除数据位置
     */
    public void reset() {
        position = -1;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // An id that is missing fails with a NullPointerException, and one that is not a TextView
        // fails with a ClassCastException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setSpannedText(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setCharSequence(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setRichText(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    /**
     * 按 HTML 解析后显示
     */
    public ViewHolder setRichText(int viewId, String html) {
        // Null HTML shows empty text instead of being passed to the parser.
        return setText(viewId, html == null ? "" : Html.fromHtml(html));
    }

    public ViewHolder setHtmlText(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setHtmlText(int viewId, String html) {
        return setRichText(viewId, html);
    }

    public ViewHolder setHtml(int viewId, String html) {
        return setRichText(viewId, html);
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 颜色写成 "#RRGGBB" 之类
     */
    public ViewHolder setTextColor(int viewId, String color) {
        // Color.parseColor throws IllegalArgumentException for strings it does not recognise.
        return setTextColor(viewId, Color.parseColor(color));
    }

    public ViewHolder setTextColorHex(int viewId, String color) {
        return setTextColor(viewId, color);
    }

    /**
     * true 显示，false 隐藏（GONE）
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setShown(int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public ViewHolder setDisplayed(int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public ViewHolder setVisibility(int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    /**
     * true 显示，false 隐藏但占位（INVISIBLE）
     */
    public ViewHolder setVisibleOrInvisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        return setBackgroundRes(viewId, backgroundRes);
    }

    public ViewHolder setBackground(int viewId, int backgroundRes) {
        return setBackgroundRes(viewId, backgroundRes);
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        return setImageResource(viewId, resId);
    }

    /**
     * 加载网络图片，placeholder 为加载中和失败时显示的图（0 表示没有）
     */
    public ViewHolder setImageUrl(int viewId, String url, int placeholder) {
        ImageView view = getView(viewId);
        // Glide ties the request to this context and replaces any earlier request on the same
        // ImageView, so a recycled row does not keep loading its old image.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        return setImageUrl(viewId, url, 0);
    }

    /**
     * 头像，加载中和失败时显示默认头像
     */
    public ViewHolder setAvatarUrl(int viewId, String url) {
        return setImageUrl(viewId, url, R.drawable.login_head);
    }

    public ViewHolder setImage(int viewId, Object url, int placeholder) {
        // Any object is passed as its string form, and null is passed on as null.
        return setImageUrl(viewId, url == null ? null : url.toString(), placeholder);
    }

    public ViewHolder setImage(int viewId, Object url) {
        return setImage(viewId, url, 0);
    }

    public ViewHolder loadImage(int viewId, String url) {
        return setImageUrl(viewId, url, 0);
    }

    public ViewHolder loadImage(int viewId, String url, int placeholder) {
        return setImageUrl(viewId, url, placeholder);
    }

    public ViewHolder loadImage(ImageView view, String url) {
        // Unlike the id-based overloads, this sets no placeholder and no error image.
        Glide.with(context).load(url).into(view);
        return this;
    }

    public ViewHolder loadImageWithPlaceholder(int viewId, String url, int placeholder) {
        return setImageUrl(viewId, url, placeholder);
    }

    public ViewHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }
}

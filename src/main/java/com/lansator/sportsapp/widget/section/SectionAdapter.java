/*
 * Contract a sectioned RecyclerView uses to learn each position's section id, and to create and
 * bind that section's header holder.
 */
package com.lansator.sportsapp.widget.section;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表的适配器：每个位置所属的分组 id（-1 表示不属于分组），以及分组头的创建和绑定
 */
public interface SectionAdapter<VH extends RecyclerView.ViewHolder> {

    long getSectionId(int position);

    VH createSectionHolder(ViewGroup parent);

    void bindSectionHolder(VH holder, int position);
}

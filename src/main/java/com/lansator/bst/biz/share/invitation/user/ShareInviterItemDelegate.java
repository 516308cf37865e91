/*
 * Binds one invited-user row: the delegate claims InviterEntity items, inflates the row layout and
 * fills in the avatar, nickname and time. The avatar is loaded with Glide, centre-cropped, given a
 * circular border and shown with a cross-fade.
 */
package com.lansator.bst.biz.share.invitation.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.share.ShareInviterInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;

import java.util.List;

public class ShareInviterItemDelegate extends ItemViewDelegate<ShareInviterInfo.InviterEntity, ShareInviterItemDelegate.InviterHolder> {

    /**
     * The context given at construction is the one Glide and the transformations use, not the
     * parent view's.
     */
    private Context context;

    public ShareInviterItemDelegate(Context context) {

        this.context = context;
    }

    @Override
    public InviterHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_share_inviter_list, parent, false);
        return new InviterHolder(itemView);
    }

    @Override
    public void bindViewHolder(List<?> items, ShareInviterInfo.InviterEntity item, RecyclerView.Adapter adapter, InviterHolder vh, int position) {

        // The transformations are listed crop first, then the circular border.
        Glide.with(context).load(item.getIcon())
                .transform(new BitmapTransformation[]{new CenterCrop(context), new CircleBorderTransformation(context, 42)})
                .crossFade()
                .into(vh.iconIv);

        vh.nameTv.setText(item.getNickname());
        vh.timeTv.setText(item.getTime());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This delegate handles only InviterEntity items; other item types need their own
        // delegates in the same manager.
        return item instanceof ShareInviterInfo.InviterEntity;
    }

    static class InviterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        InviterHolder(View itemView) {
            super(itemView);

            // Fills the three @BindView fields from itemView; they are null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}

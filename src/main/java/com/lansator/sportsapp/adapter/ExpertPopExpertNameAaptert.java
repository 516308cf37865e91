/*
 * Lists experts by name in a popup and tracks a single selected expert id, where 0 means none.
 * Tapping a row toggles the selection: tapping the selected expert clears it to 0, and tapping
 * another one replaces it. The listener, if one is set, then receives the new id and the row's
 * position. The selection is held only in this adapter's field and can be seeded or read through
 * its accessor pair.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ImageListAdapter;
import com.lansator.sportsapp.model.ExpertLiveInfoData;

import java.util.List;

/*弹窗中的适配器*/
public class ExpertPopExpertNameAaptert extends ImageListAdapter {

    /**
     * Defaults to 0, which the click handler also uses to mean no expert is selected.
     */
    private int selectedExpertId;
    private ExpertPopExpertNameAaptert.OnExpertSelectedListener listener;

    public ExpertPopExpertNameAaptert(Context context, List<ExpertLiveInfoData> data) {
        super(context);
        // Stored in the inherited data field that bindDataViewHolder reads.
        this.data=data;
    }

    public int getSelectedExpertId() {
        return selectedExpertId;
    }

    public void setSelectedExpertId(int selectedExpertId) {
        this.selectedExpertId = selectedExpertId;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View  view = inflater.inflate(R.layout.item_expert_pop_name,null);

        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isLast) {
        // The base data list is cast per element, so it must hold only ExpertLiveInfoData.
        final ExpertLiveInfoData item = (ExpertLiveInfoData) data.get(position);
        ViewHolder viewHolder= (ViewHolder) holder;

        viewHolder.tvExpertName.setText(item.getExpertName());

        viewHolder.topHeadview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 再次点击已选中的专家则取消选中
                if (getSelectedExpertId()==item.getExpertId()){
                    setSelectedExpertId(0);
                }else {
                    setSelectedExpertId(item.getExpertId());
                }
                // Runs after the update, so the listener receives the new selection, not the old
                // one.
                if (listener!=null){
                    listener.onExpertSelected(getSelectedExpertId() , position);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;

        @BindView(R.id.top_headview)
        LinearLayout topHeadview;

    ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
    }

    public void setOnExpertSelectedListener(ExpertPopExpertNameAaptert.OnExpertSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * Called with 0 when a tap clears the selection.
     */
    public  interface OnExpertSelectedListener {
        void onExpertSelected(int selectedExpertId, int position);
    }
}

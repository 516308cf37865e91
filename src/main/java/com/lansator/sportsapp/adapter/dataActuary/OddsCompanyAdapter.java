/*
 * Lists odds companies for a handicap-change chart and lets the user select at most as many
 * companies as there are chart colors. Colors come from a stack built from
 * R.array.odds_trend_chart. A selected company takes one when its row is bound and keeps it in
 * colorByCompanyId. onItemClick returns it to the stack on deselection. selectCompany and
 * selectCompanies only set flags, so colors appear after the next bind. selectListener hears about
 * each user toggle.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.drawable.RoundColorDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

/**
 * Description : 变盘图表-公司Adapter
 * PackageName : com.lansator.sportsapp.adapter.dataActuary
 */
public class OddsCompanyAdapter extends BaseRecyclerAdapter
        implements BaseRecyclerAdapter.ItemClickListener<OddsCompanyAdapter.OddsCompanyVH, ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> {

    private OnCompanySelectListener selectListener;
    /**
     * resetColors pushes colors in array order, so pop hands out the last array entry first.
     */
    private Stack<Integer> colorPool;
    /**
     * Maps a company id to the color it currently holds. Binding a selected company adds an entry,
     * and releaseColor removes it.
     */
    private ArrayMap<String, Integer> colorByCompanyId;
    private int radiusPx;
    private Drawable unselectedDrawable;
    private String[] trendColorNames;
    /**
     * Equals the number of colors, so each selected company can hold a distinct one.
     */
    private int maxSelectCount;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        // Every row is a company row, so the cast matches the holder that onCreateViewHolder
        // creates for any itemType.
        bindCompanyVH((OddsCompanyVH) holder, position, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        return inflateCompanyVH(parent, itemType);
    }

    public OddsCompanyAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
        colorPool = new Stack<>();
        colorByCompanyId = new ArrayMap<>();
        radiusPx = (int) ScreenUtil.dip2px(getContext(), 4.0F);
        unselectedDrawable = getContext().getResources().getDrawable(R.drawable.selector_change_handicap_company);
        trendColorNames = getContext().getResources().getStringArray(R.array.odds_trend_chart);
        maxSelectCount = trendColorNames.length;
        resetColors();
    }

    public OddsCompanyVH inflateCompanyVH(ViewGroup parent, int itemType) {
        View itemView = inflater.inflate(R.layout.item_change_handicap_company, parent, false);
        return new OddsCompanyVH(itemView);
    }

    /**
     * Colors are assigned at bind time, not at click time. A selected bean gets allocateColor's
     * result, recorded in colorByCompanyId; an unselected bean gets 0. The color is also written
     * onto the bean, so code holding the bean reads the same color the chip shows.
     */
    public void bindCompanyVH(final OddsCompanyVH holder, final int position, View.OnClickListener listener) {
        if (holder == null || holder.getAdapterPosition() == -1) {
            return;
        }
        final ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean bean = (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean) getItem(holder.getAdapterPosition());
        holder.companyNameTv.setOnClickListener(listener);
        holder.companyNameTv.setText(bean.getName());

        holder.companyNameTv.setSelected(bean.isSelect());

        int color = 0;
        if (bean.isSelect()) { //选中给它配一种颜色
            color = allocateColor(bean.getId());
            colorByCompanyId.put(bean.getId(), color);
        }
        bean.setColor(color);
        Drawable drawable = bean.isSelect() ? new RoundColorDrawable(radiusPx, color) :
                unselectedDrawable;

        holder.companyNameTv.setBackgroundDrawable(drawable);
    }

    //给公司分配颜色
    private int allocateColor(String id) {
        // A company that already holds a color keeps it across rebinds. Because color is an
        // Integer, remove(Object) drops that value from the pool rather than an index. A new
        // company pops the top color; the pool must not be empty, since Stack.pop then throws
        // EmptyStackException.
        Integer color = colorByCompanyId.get(id);
        if (color == null) {
            return colorPool.pop();
        } else {
            colorPool.remove(color);
            return color;
        }
    }

    //释放颜色
    private int releaseColor(String id) {
        // Returns 0 when the company held no color. The freed color goes back on top of the stack,
        // so the next newly selected company receives it.
        Integer color = colorByCompanyId.get(id);
        if (color == null) return 0;
        colorPool.push(color);
        colorByCompanyId.remove(id);
        return color;
    }

    //重置颜色池
    public void resetColors() {
        // Rebuilds the pool from the color array. Color.parseColor throws IllegalArgumentException
        // on a malformed entry.
        colorPool.clear();
        for (String name : trendColorNames) {
            int color = Color.parseColor(name);
            colorPool.push(color);
        }
    }

    @Override
    public void onItemClick(View v, OddsCompanyVH holder,
            BaseRecyclerAdapter<OddsCompanyVH, ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> adapter) {
        if (holder == null || holder.getAdapterPosition() == -1) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (v.getId() == R.id.company_name_tv) {
            ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean bean = (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean) getItem(position);
            if (bean == null) return;

            // When every color is claimed by a selected company (bound or not), only deselection
            // is allowed, because selecting would pop an empty pool. With 5 colors, the toast
            // reads "最多选择5个公司".
            if (getSelectedCompanies().size() >= maxSelectCount && !bean.isSelect()) {
                ToastUtil.getInstance(getContext())
                        .show(String.format(Locale.CHINESE, "最多选择%d个公司", maxSelectCount));
                return;
            }

            // Deselecting frees the color at once. Selecting takes no color here; the rebind
            // triggered by notifyItemChanged allocates it.
            bean.setSelect(!bean.isSelect());
            if (!bean.isSelect()) {
                releaseColor(bean.getId());
            }
            notifyItemChanged(position);
            if (selectListener != null) {
                selectListener.onCompanySelected(this, position, bean.isSelect());
            }
        }
    }

    /**
     * Scans the whole data list, so selected companies that are off screen also count toward the
     * limit.
     */
    public List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> getSelectedCompanies() {
        List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> list = getDataList();
        List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies = new ArrayList<>();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean item : list) {
            if (item.isSelect()) {
                companies.add(item);
            }
        }
        return companies;
    }

    /**
     * Marks the first unselected entry with the same id. It notifies nothing and assigns no color,
     * so the caller must refresh the list before the color shows.
     */
    public void selectCompany(ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean company) {
        if (company == null) return;

        List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> list = getDataList();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean c_ : list) {
            if (!c_.isSelect() && TextUtils.equals(company.getId(), c_.getId())) {
                c_.setSelect(true);
                break;
            }
        }
    }

    /**
     * Applies the selectCompany rule to each given company. Callers must keep the total at most
     * maxSelectCount, because each selected entry pops a color when it is bound.
     */
    public void selectCompanies(List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies) {
        if (companies == null || companies.isEmpty()) return;

        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean company : companies) {
            List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> list = getDataList();
            for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean c_ : list) {
                if (!c_.isSelect() && TextUtils.equals(company.getId(), c_.getId())) {
                    c_.setSelect(true);
                    break;
                }
            }
        }
    }

    public void setSelectListener(OnCompanySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    static class OddsCompanyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name_tv)
        TextView companyNameTv;

        public OddsCompanyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called from onItemClick after a user toggle, with the row position and the new selection
     * state.
     */
    public interface OnCompanySelectListener {
        void onCompanySelected(OddsCompanyAdapter adapter, int position, boolean selected);
    }
}

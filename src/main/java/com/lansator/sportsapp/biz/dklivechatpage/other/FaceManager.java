/*
 * Builds a chat input's emoji panel. setup collects every emoji drawable id from EmojiUtil and
 * cuts them into pages of 20. It builds one GridView per page with a delete key in the last cell
 * and hands the prebuilt grids to the ViewPager. It also draws one indicator dot per page that
 * follows page changes. Tapping an emoji inserts its text key at the cursor and re-renders the
 * whole text with EmojiUtil's spans, while tapping delete sends a backspace key to the EditText.
 * All state lives in the listeners and adapters created inside setup.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansator.sportsapp.util.EmojiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天输入框的表情面板：把 EmojiUtil 的全部表情按每页 3 行 7 列（最后一格为删除键）铺进 ViewPager，
 * 下方圆点指示当前页；点表情把它的 "[emoNNN]" 文字（显示为图片）插到输入框光标处，点删除键删掉光标前一个字或表情
 */
public final class FaceManager {

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /**
     * 7 * 3 - 1 = 20, because one of the 21 cells on every page is the delete key.
     */
    private static final int PER_PAGE = COLUMNS * ROWS - 1;

    private FaceManager() {
    }

    public static void setup(final Activity activity, LinearLayout faceLayout, ViewPager pager,
                             final LinearLayout indicatorLayout, final EditText editText) {
        // Without an activity, pager or input there is nothing to build or insert into, so setup
        // returns at once; a null indicatorLayout only skips the dots.
        if (activity == null || pager == null || editText == null) {
            return;
        }
        final List<Integer> emojiIds = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : EmojiUtil.getResIdToNameMap().entrySet()) {
            // Entries keyed by resource id 0 are left out, as 0 is not a valid Android resource
            // id; page order follows the iteration order of EmojiUtil's map.
            if (entry.getKey() != 0) {
                emojiIds.add(entry.getKey());
            }
        }
        // Ceiling division with a floor of one page: 45 emoji give (45 + 19) / 20 = 3 pages, and
        // an empty list still gives one page holding only the delete key.
        final int pageCount = Math.max(1, (emojiIds.size() + PER_PAGE - 1) / PER_PAGE);
        final float density = activity.getResources().getDisplayMetrics().density;

        final List<View> pages = new ArrayList<>();
        for (int p = 0; p < pageCount; p++) {
            // subList is a view onto emojiIds, which is not changed after this loop; page index 2
            // of 45 emoji covers indices 40 to 44, so that grid shows 5 emoji and then the delete
            // key.
            final List<Integer> pageIds = emojiIds.subList(p * PER_PAGE, Math.min(emojiIds.size(), (p + 1) * PER_PAGE));
            GridView grid = new GridView(activity);
            grid.setNumColumns(COLUMNS);
            grid.setGravity(Gravity.CENTER);
            // Spacing, cell size and dot size are given in dp and turned into pixels with the
            // screen density, e.g. a 28 dp cell is 28 * 3.0 = 84 px on a density-3 screen.
            grid.setVerticalSpacing((int) (8 * density));
            grid.setAdapter(new FaceAdapter(activity, pageIds, (int) (28 * density)));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter reports ids.size() + 1 items, so a position past the ids can
                    // only be the trailing delete cell. A down and an up DEL event make the field
                    // act as if backspace were pressed at the cursor.
                    if (position >= pageIds.size()) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                        return;
                    }
                    String key = EmojiUtil.getResIdToNameMap().get(pageIds.get(position));
                    // getSelectionStart returns -1 when the field has no cursor, so it is clamped
                    // to 0 and the emoji goes at the start.
                    int start = Math.max(editText.getSelectionStart(), 0);
                    Editable editable = editText.getText();
                    editable.insert(start, key);
                    // After the text is replaced with a span-decorated copy, the cursor is set
                    // explicitly past the inserted key. Inserting a key of length k at position s
                    // puts it at s + k, capped at the new text length.
                    editText.setText(EmojiUtil.addEmojiSpans(activity, editable));
                    editText.setSelection(Math.min(start + key.length(), editText.length()));
                }
            });
            pages.add(grid);
        }

        // The grids are built once and reused. instantiateItem adds the prebuilt page to the
        // container and returns the view itself as the key, which is why isViewFromObject is an
        // identity test and destroyItem just removes that view.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        if (indicatorLayout != null) {
            // Old children are cleared first so the dot count always matches pageCount; each dot
            // is 6 dp square, with half that as margin on either side.
            indicatorLayout.removeAllViews();
            int dot = (int) (6 * density);
            for (int i = 0; i < pageCount; i++) {
                View dotView = new View(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
                lp.setMargins(dot / 2, 0, dot / 2, 0);
                indicatorLayout.addView(dotView, lp);
            }
            selectDot(indicatorLayout, 0);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectDot(indicatorLayout, position);
                }
            });
        }
    }

    /**
     * Gives every child a fresh oval background, gray for the selected page and light gray for the
     * rest; it relies on the indicator holding only dot views.
     */
    private static void selectDot(LinearLayout indicatorLayout, int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == selected ? Color.GRAY : Color.LTGRAY);
            indicatorLayout.getChildAt(i).setBackgroundDrawable(circle);
        }
    }

    /** 一页表情；最后一格是删除键 */
    private static class FaceAdapter extends BaseAdapter {
        private final Activity activity;
        private final List<Integer> ids;
        private final int size;

        FaceAdapter(Activity activity, List<Integer> ids, int size) {
            this.activity = activity;
            this.ids = ids;
            this.size = size;
        }

        @Override
        public int getCount() {
            // One more item than there are emoji, for the trailing delete key; getItem returns
            // null for that cell.
            return ids.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < ids.size() ? ids.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled ImageView may be handed back with an old image or size, so layout params
            // and image are set on every call, not only on creation.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (position < ids.size()) {
                imageView.setImageResource(ids.get(position));
            } else {
                imageView.setImageResource(android.R.drawable.ic_input_delete);
            }
            return imageView;
        }
    }
}

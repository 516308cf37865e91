/*
 * Drives the chat emoji panel inside a given container. It builds a horizontal pager whose items
 * are pages of face resource ids, and links a circle indicator to the page count. Taps on faces
 * arrive through onSelect: the delete-key drawable removes text before the cursor, and any other
 * id is inserted at the cursor as text carrying an image span. The container's visibility is set
 * by show and hide, which also keep the visible flag in step, so isShowing reflects only changes
 * made through these methods.
 */
package com.lansator.bst.biz.message.chat.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.common.span.CenteredImageSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.EmojiUtil;
import com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：表情面板
 *
 */
public class FacePanel implements FaceSelectListener {

    private Context context;
    private LinearLayout container;
    private LooperPageRecyclerView pager;
    private EditText input;
    private RecyclerViewCircleIndicator indicator;

    /**
     * 行数
     */
    private static final int ROWS = 4;
    /**
     * 列数
     */
    private static final int COLUMNS = 6;

    /**
     * 每一页的表情数
     */
    private static final int PER_PAGE_COUNT = COLUMNS * ROWS;
    /**
     * Changed only by show and hide; it is not read back from the container.
     */
    private boolean visible = false;

    public FacePanel(LinearLayout container, EditText input) {
        context = container.getContext();
        this.container = container;
        this.input = input;

        // Both views are looked up inside the container and cast, so the container's layout must
        // hold these ids with these view types.
        pager = (LooperPageRecyclerView) container.findViewById(R.id.face_lrv);
        indicator = (RecyclerViewCircleIndicator) container.findViewById(R.id.indicator_rv);

        setupPager();
    }

    private void setupPager() {
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        FacePageDelegate delegate = new FacePageDelegate();
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);

        pager.setAdapter(adapter);
        List<List<Integer>> pages = getFacePages();
        adapter.replaceItems(pages);
        // The indicator is given the page count computed here, so it does not follow later changes
        // to the adapter's items.
        indicator.setupWithRecyclerView(pages.size(), pager);

    }

    /**
     * 获取表情页
     */
    public List<List<Integer>> getFacePages() {
        // Page order follows the key-iteration order of the map this returns, and the delete-key
        // id is paged like any face if it is present there.
        Map<Integer, String> facesMap = EmojiUtil.getResIdToNameMap();
        List<Integer> faceResIds = new ArrayList<>(facesMap.keySet());

        // Ceiling division, for example 50 faces with 24 per page gives 50 / 24 = 2 with remainder
        // 2, so 3 pages holding 24, 24 and 2. An empty map gives no pages.
        int pageCount = facesMap.size() / PER_PAGE_COUNT;

        if (facesMap.size() % PER_PAGE_COUNT > 0) {
            pageCount += 1;
        }

        List<List<Integer>> pages = new ArrayList<>();

        // position is declared once for all pages, so each page continues where the previous one
        // stopped.
        for (int i = 0, position = 0; i < pageCount; i++) {
            List<Integer> page = new ArrayList<>();

            // Stops at 24 ids or when the ids run out, so only the last page can be short.
            for (int j = 0; j < PER_PAGE_COUNT && position < faceResIds.size(); j++, position++) {
                page.add(faceResIds.get(position));
            }

            pages.add(page);
        }
        return pages;
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
        visible = true;
    }

    public void hide() {
        container.setVisibility(View.GONE);
        visible = false;
    }

    public void toggle() {
        if (visible) hide();
        else show();
    }

    @Override
    public void onSelect(int resId) {
        // 处理删除键
        if (resId == R.drawable.selector_face_del_icon) {
            deleteBackward();
        } else {
            // Every inserted face is drawn as a 20dp square, whatever the drawable's own size.
            int width = AbViewUtil.dip2px(context, 20.0F), height = width;
            Drawable drawable = ContextCompat.getDrawable(context, resId);

            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
                CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
                // The face's name text from the map becomes the inserted text. The span covers the
                // whole name, so the field shows the image while its plain text holds the name.
                String key = EmojiUtil.getResIdToNameMap().get(resId);
                SpannableString spannableString = new SpannableString(key);
                spannableString.setSpan(imageSpan, 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int index = input.getSelectionStart();
                Editable editable = input.getEditableText();
                // getSelectionStart returns -1 when there is no selection, so the face is appended
                // at the end; otherwise it goes in at the cursor.
                if (index < 0 || index > editable.length()) {
                    editable.append(spannableString);
                } else {
                    editable.insert(index, spannableString);
                }

            }
        }
    }

    /**
     * Deletes backward from the cursor, removing a whole face token when one ends at the cursor.
     * It takes the text before the cursor and finds the last "[". For example, with the cursor at
     * 10 and the last "[" at 2, the slice 2..10 is 8 characters long; if it starts with "[emo",
     * the range 2..10 is removed, otherwise only 9..10 is removed.
     */
    private void deleteBackward() {
        int selectionCursor = input.getSelectionStart();
        // A cursor at 0 or -1 has nothing before it, so nothing is deleted.
        if (selectionCursor > 0) {
            String inputText = input.getText().toString();
            if (!TextUtils.isEmpty(inputText)) {
                String subInput = inputText.substring(0, selectionCursor);    //截取游标前的字符序列
                int tempSelectionStart = subInput.lastIndexOf("[");  //获取最后一个表情字符的下标
                if (tempSelectionStart != -1) {
                    CharSequence subSequence = subInput.subSequence(tempSelectionStart, selectionCursor);
                    //判断最后一个"["到游标之间的字符序列是否为表情，
                    // 是则删除这个表情字符串，否则删除一个字符，
                    // 表情占8个字符，以"[emo"开头
                    if (subSequence.length() == 8 && subSequence.subSequence(0, 4).equals("[emo")) {
                        input.getEditableText().delete(tempSelectionStart, selectionCursor);
                        return;
                    }
                }
                // subInput ends at the cursor, so its length equals selectionCursor and this
                // removes exactly one character.
                int index = subInput.length();
                input.getEditableText().delete(index - 1, selectionCursor);
            }
        }
    }

    public boolean isShowing() {
        return visible;
    }
}

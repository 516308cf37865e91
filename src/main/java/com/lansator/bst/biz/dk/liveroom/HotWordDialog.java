/*
 * Shows a list of words in a dialog pinned to the left edge of the screen and reports the tapped
 * word through OnWordSelectListener. newInstance stores the words in the fragment arguments,
 * onCreate copies them into the words field, onViewCreated builds the RecyclerView with a
 * HotWordAdapter and appends them, and onStart then positions and styles the window. The listener
 * must be set before the view is created, because it is handed to the row delegate only once, in
 * onViewCreated.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog on the left side listing hot words; a tapped word goes to the listener.
 */
public class HotWordDialog extends DialogFragment
{

    public static final String PARAMS_LIST = "params_list";
    private OnWordSelectListener listener;
    /**
     * Filled once in onCreate from the arguments; stays empty when the argument list is absent.
     */
    private List<String> words = new ArrayList<>();

    public static HotWordDialog newInstance(ArrayList<String> words)
    {
        HotWordDialog hotWordDialog = new HotWordDialog();
        Bundle bundle = new Bundle();
        // The words travel in the arguments, which Android restores when it recreates the
        // fragment; the listener is a plain field and is null after such a recreation.
        bundle.putStringArrayList(PARAMS_LIST, words);
        hotWordDialog.setArguments(bundle);
        return hotWordDialog;
    }

    public void setListener(OnWordSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without newInstance, and this call
        // then throws.
        ArrayList<String> loadList = getArguments().getStringArrayList(PARAMS_LIST);
        if (loadList != null)
            words.addAll(loadList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Removing the title leaves only the inflated layout in the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.fragment_hot_word_dialog, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        HotWordAdapter hotWordAdapter = new HotWordAdapter();
        // Without a listener here, the row delegate has none and tapping a word does nothing, even
        // if setListener is called later.
        if (listener != null) {
            hotWordAdapter.setListener(listener);
        }
        adapter.delegateManager.addDelegate(hotWordAdapter);
        recyclerView.setAdapter(adapter);
        // The HotWordAdapter delegate claims every String item through isForViewType, so each word
        // becomes one row.
        adapter.appendItems(words);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Window window = getDialog().getWindow();
        // Lets the back key close the dialog.
        setCancelable(true);
        if (null != window) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // LEFT gravity pins the window to the left edge; the second setLayout call replaces
            // the screen-wide width from the first, so the final width wraps the content.
            windowParams.gravity = Gravity.LEFT;
            window.setLayout(ScreenUtil.getScreenWidth(getActivity()), windowParams.height);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    windowParams.height);
            // The transparent background removes the default dialog frame, so only the layout's
            // own background shows.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
            window.setWindowAnimations(R.style.DialogLeftAnim);
        }
    }

    public interface OnWordSelectListener {
        void onWordSelected(String word);
    }
}

/*
 * Hosts two child fragments, an expert live list and the invite-ask list, switched by two tab
 * labels, with a top icon whose action depends on the current tab. A child is added the first time
 * it is shown, tagged with its class name, and after that it is only hidden or shown, so it keeps
 * its state across switches. The selected tab lives in a static field that arguments can set
 * before or after the view exists. Hiding this fragment stops video playback and posts an
 * audio-stop event.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.model.ask.QuestionAudioStop;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoleLiveFragment extends LazyLoadFragment {
    @BindView(R.id.bole_live_ask_tv)
    TextView mAskTv;
    @BindView(R.id.bole_live_dk_tv)
    TextView mDkTv;
    @BindView(R.id.bole_live_top_menu_iv)
    ImageView mTopMenuIv;

    /**
     * Lets showChildFragment skip the transaction when the requested child is already the current
     * one.
     */
    private Fragment currentFragment;
    /**
     * Set in onCreateView, so arguments applied from onCreate only store the tab and don't touch
     * the child fragments before the container exists.
     */
    private boolean viewCreated = false;

    public static final String PARAMS_TAB_KEY = "PARAMS_TAB";
    public static final int TAB_DK = 1;
    public static final int TAB_ASK = 2;

    /**
     * Static, so every instance shares it. The top-menu click reads it to choose between sharing
     * and the menu.
     */
    public static int currentTab = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bole_live, container, false);
        viewCreated = true;
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The DK tab is always selected first, which also resets currentTab to TAB_DK.
        selectTab(mDkTv, TAB_DK);
        // The guide opens while the "BoleLive" preference is missing or false, because false is
        // the default.
        boolean first = (boolean) PatchPrefs.get(getContext(), "BoleLive", false);
        if (!first) {
            GuideActivity.start(getContext(), 3);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            IjkVideoPlayer.getInstance().stopPlayback();
            EventBus.getDefault().post(new QuestionAudioStop(true));
        }
    }

    public void handleArguments(Bundle args) {
        applyArguments(args);
    }

    private void applyArguments(Bundle arguments) {
        if (arguments != null) {
            // getInt returns 0 when the key is missing, and 0 matches neither tab, so switchTab
            // then changes nothing.
            currentTab = arguments.getInt(PARAMS_TAB_KEY);
        }
        if (viewCreated) {
            switchTab(currentTab);
        }
    }

    public void switchTab(int tab) {
        if (tab == TAB_ASK) {
            showChildFragment(InviteAskFragment.class);
        } else if (tab == TAB_DK) {
            showChildFragment(ExpertLiveFragment.class);
        }
    }

    private void showChildFragment(Class<?> cls) {
        String name = cls.getName();
        // Compares class names, so a repeated request for the shown tab costs no transaction.
        if (currentFragment != null && currentFragment.getClass().getName().equals(name)) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Hides every other child, including any restored by the framework, so only the
                // requested one is shown.
                if (fragment != null && !name.equals(fragment.getClass().getName())) {
                    transaction.hide(fragment);
                }
            }
        }
        // The tag is the class's full name, which is how an earlier instance is found again.
        Fragment fragment = childFragmentManager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = Fragment.instantiate(getActivity(), name);
            transaction.add(R.id.bole_live_container_layout, fragment, name);
        } else {
            transaction.show(fragment);
        }
        // Allows the switch after the host's state has been saved, at the cost of losing it if the
        // state is restored.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The DK and ask labels select their tab. The top icon shares the Q&A homepage on the ask tab
     * and opens the menu on the DK tab.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bole_live_dk_tv) {
            selectTab(view, TAB_DK);
        } else if (id == R.id.bole_live_ask_tv) {
            selectTab(view, TAB_ASK);
        } else if (id == R.id.bole_live_top_menu_iv) {
            if (currentTab == TAB_ASK) {
                AskHelper.shareQaHomepage(getActivity());
            } else if (currentTab == TAB_DK) {
                showTopMenu();
            }
        }
    }

    private void selectTab(View view, int type) {
        mDkTv.setSelected(false);
        mAskTv.setSelected(false);
        // Only the clicked label stays selected after the other two are cleared.
        view.setSelected(true);
        if (type == TAB_ASK) {
            showChildFragment(InviteAskFragment.class);
            mTopMenuIv.setImageResource(R.drawable.ask_icon_shall);
        } else if (type == TAB_DK) {
            showChildFragment(ExpertLiveFragment.class);
            mTopMenuIv.setImageResource(R.drawable.icon_option_language);
        }
        currentTab = type;
    }

    private HomeMenuPopWin menuPopWin;

    /**
     * The menu is built once and reused. Its only item checks login and then opens the attention
     * screen with extra "tag" set to 2.
     */
    private void showTopMenu() {
        if (menuPopWin == null) {
            HomeMenuPopWin.MenuBuilder menuBuilder = new HomeMenuPopWin.MenuBuilder(getActivity());
            menuPopWin = menuBuilder.addItem("我的关注").setOnMenuItemClickListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(HomeMenuPopWin.MenuHolder holder, int position) {
                    if (!LoginChecker.ensureLoggedIn(getActivity())) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), AddAttentionActivity.class);
                    intent.putExtra("tag", 2);
                    startActivity(intent);
                }
            }).build();
        }
        menuPopWin.show(mTopMenuIv);
    }

}

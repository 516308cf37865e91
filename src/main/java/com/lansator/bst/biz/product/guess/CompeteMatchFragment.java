/*
 * Hosts a match's guessing page and its group chat in one container. newInstance stores the live
 * and league ids as arguments. lazyLoad reads them back, builds both child fragments and shows the
 * guess one in context_view through a FragmentSwitcher over the child fragment manager. A click
 * from title_guess_image switches the container to the chat, and showGuessFragment switches back
 * once lazyLoad has run.
 */
package com.lansator.bst.biz.product.guess;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.newchatroom.NewChatRoomFragment;
import com.lansator.sportsapp.util.FragmentSwitcher;

/**
 * 赛事竞猜主页
 */
public class CompeteMatchFragment extends LazyLoadFragment  implements View.OnClickListener{

    public String liveId;
    public String leagueId;

    private FragmentSwitcher switcher;


    /**
     * 赛事竞猜
     */
    CompeteGuessFragment guessFragment;
    /**
     * 竞猜群聊
     */
    NewChatRoomFragment chatFragment;

    public static CompeteMatchFragment newInstance(String liveId,String leagueId) {
        CompeteMatchFragment fragment = new CompeteMatchFragment();
        Bundle args = new Bundle();
        // Stored under "liveID" with a capital ID; lazyLoad must read the same key or liveId stays
        // null.
        args.putString("liveID", liveId);
        args.putString("leagueId",leagueId);
        fragment.setArguments(args);
        return fragment;
    }


    int index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_compete_mach, container, false);

        ButterKnife.bind(this, mView);

        return mView;


    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The arguments are read here rather than in onCreateView, so liveId and leagueId stay
        // null until lazyLoad runs.
        Bundle bundle = getArguments();

        if (bundle != null) {
            liveId = bundle.getString("liveID");
            leagueId = bundle.getString("leagueId");
        }

        switcher = new FragmentSwitcher(getChildFragmentManager());

        guessFragment = CompeteGuessFragment.newInstance(liveId,leagueId);
        // This fragment becomes the title click listener only after switcher exists, so onClick
        // never sees a null switcher.
        guessFragment.setTitleClickListener(this);

        chatFragment = NewChatRoomFragment.newInstance(1,liveId);
        switcher.addFragment(R.id.context_view, guessFragment, false, "competeGuessFragment", true);
        // Set last, after switcher and both fragments exist, so showGuessFragment never touches
        // unset fields.
        ready = true;
    }


    private boolean ready;

    public void showGuessFragment(){
        // Calls made before lazyLoad are dropped, not queued.
        if (!ready) return;
        switcher.addFragment(R.id.context_view, guessFragment, false, "competeGuessFragment", true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the title guess image is handled; clicks from any other view id are ignored.
        if (id == R.id.title_guess_image){
            switcher.addFragment(R.id.context_view, chatFragment, false, null, true);
        }
    }
}

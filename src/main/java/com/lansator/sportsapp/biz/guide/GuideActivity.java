/*
 * Full-screen activity, with the title bar hidden, that shows a sequence of guide images for one
 * home-page module. The module comes from the EXTRA_GUIDE_TYPE intent extra, and -1 is used when
 * the extra is absent. ButterKnife binds the guide ImageView and its click handler. showGuideImage
 * displays the image at pageIndex; once the index passes the last image, it resets the index and
 * records the module's guide as shown in PatchPrefs before closing with a zoom transition.
 */
package com.lansator.sportsapp.biz.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PatchPrefs;

/**
 * 用于显示首页各个模块引导图的activity
 */
@Deprecated
public class GuideActivity extends AbstractActivity {
    /**
     * Intent extra key that callers use to pass the guide type.
     */
    public static String EXTRA_GUIDE_TYPE = "guide_type";
    @BindView(R.id.img_guide)
    ImageView img_guide;

    /**
     * Selects which preference key markGuideShown writes; the codes run from 0 to 8.
     */
    int guideType;

    /**
     * Index into the guide image array.
     */
    int pageIndex;

    public static void start(Context context, int type) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        ButterKnife.bind(this);
        hideTitleLayout();
        // -1 matches no case in markGuideShown, so a missing extra records nothing.
        guideType = getIntent().getIntExtra(EXTRA_GUIDE_TYPE, -1);
    }


    @OnClick(R.id.img_guide)
    public void OnClick(View v) {
        pageIndex++;
        v.getId();
        int guideId = R.id.img_guide;
    }

    private void showGuideImage(int[] guideImages) {
        Logger.info("aaaa", pageIndex);
        // Any index up to the last valid one shows that image; for example, with 3 images, indexes
        // 0 to 2 display and 3 ends the guide.
        if (pageIndex <= guideImages.length - 1) {
            img_guide.setImageResource(guideImages[pageIndex]);
        } else {
            // Reset before finishing so the index starts again from the first image if this method
            // runs again.
            pageIndex = 0;
            markGuideShown();
            GuideActivity.this.finish();
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }

    private void markGuideShown() {
        // Each known type stores true under its own module key; unknown types store nothing.
        switch (guideType) {
            case 0:
                PatchPrefs.saveValue(this, "Recommend", true);
                break;
            case 1:
                PatchPrefs.saveValue(this, "BstProductInfo", true);
                break;
            case 2:
                PatchPrefs.saveValue(this, "TeamAgainst", true);
                break;
            case 3:
                PatchPrefs.saveValue(this, "BoleLive", true);
                break;
            case 4:
                PatchPrefs.saveValue(this, "BallKing", true);
                break;
            case 5:
                PatchPrefs.saveValue(this, "PublishPromotion", true);
                break;
            case 6:
                PatchPrefs.saveValue(this, "AskExpert", true);
                break;
            case 7:
                PatchPrefs.saveValue(this, "Question", true);
                break;
            case 8:
                PatchPrefs.saveValue(this, "QuestionLooker", true);
                break;
            default:
                break;
        }
    }
}

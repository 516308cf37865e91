/*
 * Base activity that wraps every screen in a shared frame: a title bar with configurable left,
 * right and title areas, a status-bar spacer, a body container that holds the subclass layout, and
 * a full-screen cover layer for slide-in panels and a bottom list dialog. onCreate builds the
 * frame and binds the bar views. The overridden setContentView then puts the subclass content into
 * the body and sets up the HTTP client, image options, preference store, app activity list entry
 * and the groupData extra, so subclasses must call it before using those fields. Lifecycle hooks
 * report page timing to MobclickAgent and track whether the screen is resumed for the mute
 * broadcast. On destroy the receiver, the list entry and pending requests are released.
 */
package com.lansator.sportsapp.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.util.AbStrUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽象基础Activity
 *
 * <br>
 * <h1>Activity布局采用抽象视图堆叠的方式实现。</h1> <br>
 * <br>
 * RootView - TitleLayout - LeftView，RightView，TitleView <br>
 * <dd>- StandardView <- LinearLayout <br>
 * <dd>- CoverView : 全屏幕覆盖View <br>
 * <br>
 *
 * <br>
 * <h1>TitleLayout</h1> <br>
 * <dt>左侧有2种模式：<br>1.左侧图片形式<br>
 * <dd>2.左侧文字+图片形式 <br>
 * <dt>右侧：<br>
 * <dd>1.图片<br>
 * <dd>2.文字<br>
 * <dd>3.文字+图片 <br>
 * <dt>标题 <br>
 * <dd>1.标题文字样式定制 <br>
 * <dd>2.标题背景样式定制 <br>
 *
 * <br>
 * <br>
 * <h1>StandardView</h1> <br>
 * <dd>1.显示正文区域View，对外提供setContentView提供正文内容设置<br>
 * <dd>2.提供背景设置 <br>
 * <dd>3.提供背景色设置 <br>
 * <dd>4.提供正文区域点击接口设置 <br>
 * <br>
 * <br>
 * <h1>CoverView</h1><br>
 * <dd>
 * 自定义全屏幕View，提供CoverView显示功能<br>
 * <br>
 *
 * <br>
 * <br>
 * <h1>使用方法</h1> <BR>
 * 1.继承本类从而获得Activity基础操作 <br>
 * 2.给StandardView设置背景 <br>
 * 3.调用setTitle()方法设置标题 <br>
 * 4.设置TitleLayout的右侧按钮 <br>
 * 5.监听TitleLayout右侧按钮事件 <br>
 * 6.如果有需要切换添加CoverView来制造切换显示效果 <br>
 * 7.Activity继承抽象类，调用super.onCreate方法 <br>
 */
@Deprecated
public class AbstractActivity extends AbActivity
{
    /**
     * Activity标题栏左侧区域的按钮
     */
    protected View leftText;

    /**
     * 根布局
     */
    private RelativeLayout rootLayout;

    /**
     * Activity标题栏右侧区域的按钮
     */
    private View rightText;

    /**
     * 标题布局
     */
    private RelativeLayout titleLayout;

    /**
     * Activity标题栏左侧区域的文字
     */
    private TextView leftTextView;

    /**
     * Activity标题栏右侧区域的文字
     */
    private TextView rightTextView;

    /**
     * Activity标题栏左侧的默认按钮
     */
    private ImageView leftImage;

    /**
     * AbstractActivity左侧bar按钮下面的提示文字
     */
    private TextView leftImageText;

    /**
     * AbstractActivity右侧bar按钮
     */
    private ImageView rightImage;

    /**
     * Activity的标题
     */
    private TextView titleText;

    /**
     * Activity正文区域
     */
    private LinearLayout standardView;

    /**
     * Activity浮动层区域
     */
    private RelativeLayout coverView;

    /**
     * 状态栏占位
     */
    private View statusBarView;

    /**
     * 标题下分割线
     */
    private View titleDivider;

    /**
     * 弹出的Dialog对话框内容区
     */
    private View dialogView;

    /**
     * 弹出的Dialog对话框的标题
     */
    private TextView dialogTitle;

    /**
     * 弹出的Dialog列表
     */
    private ListView dialogList;

    /**
     * 弹出的Dialog项目列表
     */
    private List<String> dialogItems;

    /**
     * 弹出的Dialog列表按钮点击事件
     */
    private OnItemClickListener itemClickListener;

    /**
     * 统一操作APP实例
     */
    private MyApplication app;

    private boolean pendingFlag = false;

    private boolean active = true;

    /**
     * Created in setContentView(View), so it is null until the subclass sets its content;
     * onDestroy calls cancelAll on it.
     */
    protected AbHttpUtil httpClient;

    /**
     * Universal Image Loader singleton, available from construction, unlike the option fields
     * below that wait for setContentView(View).
     */
    protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    /**
     * Assigned in setContentView(View); handleActionPush writes the joined action id through it,
     * so it must not run earlier.
     */
    protected PreferenceStore actionStore;

    /**
     * The three option sets are filled in setContentView(View); the cover and banner options are
     * built from identical arguments.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions defaultImageOptions;

    protected com.nostra13.universalimageloader.core.DisplayImageOptions coverImageOptions;

    protected com.nostra13.universalimageloader.core.DisplayImageOptions bannerImageOptions;

    /**
     * Fades each URL in only on its first successful load; the record of seen URLs is static and
     * shared by every activity.
     */
    protected com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener = new ImageFadeInListener();

    /**
     * Raw "groupData" intent extra, read in setContentView(View).
     */
    protected String groupData;

    /**
     * Parsed form of groupData; stays null when the extra is missing, empty or not valid JSON,
     * because the parse error is swallowed.
     */
    protected JSONObject groupJson;

    /**
     * One Toast reused by all show helpers, so a new message replaces the one on screen instead of
     * queuing behind it.
     */
    private Toast toast;

    /**
     * Recreated by each showListDialog call and also set as the cover's click listener.
     */
    private DialogAdapter dialogAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Automatic duration tracking is turned off because onResume and onPause report page start
        // and end by hand under the class's canonical name.
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);

        // The frame is inflated here and handed to super.setContentView, because this class's own
        // setContentView overloads redirect into the body container.
        RelativeLayout myContentView = (RelativeLayout) mInflater.inflate(R.layout.act_abstract, null);

        rootLayout = (RelativeLayout) myContentView.findViewById(R.id.root_layout_abstract);

        standardView = (LinearLayout) myContentView.findViewById(R.id.StandardView_Abstract);
        coverView = (RelativeLayout) myContentView.findViewById(R.id.CoverView_Abstract);
        statusBarView = myContentView.findViewById(R.id.status_bar_Abstract);
        titleDivider = myContentView.findViewById(R.id.titleDivider_Abstract);
        // Alpha 100 out of 255 makes the cover background partly see-through, dimming the screen
        // behind a panel; the layout must give the cover a background or this line throws.
        coverView.getBackground().setAlpha(100);
        super.setContentView(myContentView);

        // progressDialog must exist before any key event, since onKeyDown reads it without a null
        // check.
        progressDialog = new LoadingDialog(this);
        // Bar views are looked up on the activity only after super.setContentView above, otherwise
        // findViewById finds nothing; applyStatusBarPadding then needs the bound titleLayout.
        bindViews();
        applyStatusBarPadding(titleLayout);
        registerMuteReceiver();
        // The empty text is a placeholder; every show helper sets the real text before calling
        // show.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    /**
     * 清除根布局背景
     */
    public void clearBackground()
    {
        // rootLayout is bound in onCreate, so the check only matters if this runs before onCreate.
        if (null != rootLayout)
        {
            rootLayout.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * 注册静音请求广播接收器
     */
    private void registerMuteReceiver()
    {
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
        // process reach MuteReceiver; it stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction("com.lansator_BL_SET_MUTE_REQ");
        muteReceiver = new MuteReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(muteReceiver, intentFilter);

    }

    // -----基本View设置相关方法------------------------------------------------
    @Override
    public final void setContentView(int layoutResID)
    {
        // Inflated with a null parent, so the root's own layout params are dropped and replaced by
        // the MATCH_PARENT params in the View overload.
        View contentView = mInflater.inflate(layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View view)
    {
        // Content goes into the body container below the title bar instead of replacing the whole
        // window.
        standardView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The setup below runs on every call of this overload: each call appends this activity to
        // app.activities again and builds a new httpClient.
        defaultImageOptions = ImageLoader.getInstance().getDefaultOptions();
        coverImageOptions = ImageLoader.getInstance().buildOptions(R.drawable.imgdefault, R.drawable.imgdefault,
                R.drawable.imgdefault, 0);
        bannerImageOptions = ImageLoader.getInstance().buildOptions(R.drawable.imgdefault, R.drawable.imgdefault,
                R.drawable.imgdefault, 0);
        actionStore = PreferenceStore.getInstance(this);
        // The application-level list sees the activity from here on; onDestroy removes it.
        app = (MyApplication) getApplication();
        app.activities.add(this);
        httpClient = new AbHttpUtil(getApplication());
        groupData = getIntent().getStringExtra("groupData");
        // A missing or empty extra leaves groupJson null; malformed JSON does too, because the
        // catch below discards the error.
        if (!(AbStrUtil.isEmpty(groupData)))
        {
            try
            {
                groupJson = new JSONObject(groupData);
            }
            catch (JSONException e)
            {
            }
        }
    }

    // ----初始化页面相关数据---------------------------------------------------
    /**
     * 初始化按钮组件
     */
    private void bindViews()
    {
        // 初始化按钮
        leftText = findViewById(R.id.LeftText_Abstract);
        rightText = findViewById(R.id.RightText_Abstract);
        // 初始化图片
        leftImage = (ImageView) findViewById(R.id.LeftImg_Abstract);
        leftImageText = (TextView) findViewById(R.id.LeftImg_Abstract_text);
        rightImage = (ImageView) findViewById(R.id.RightImg_Abstract);
        // 初始化文字
        leftTextView = (TextView) findViewById(R.id.LeftTv_Abstract);
        rightTextView = (TextView) findViewById(R.id.RightTv_Abstract);
        titleText = (TextView) findViewById(R.id.TitleText_Abstract);
        // titleLayout is bound last, and onCreate uses it right after this method returns, for the
        // status-bar padding.
        titleLayout = (RelativeLayout) findViewById(R.id.TitleLayout_Abstract);

        // 默认按钮的点击事件，关闭当前页面
        leftText.setOnClickListener(new OnClickListener()
        {

            // Default left action closes the screen; setLeftImageAction, setLeftClickListener and
            // setLeftText each replace this listener.
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

    }

    /**
     * 设置左侧按钮可见性
     */
    public final void setLeftVisible(boolean isVisible)
    {
        if (isVisible)
        {
            leftText.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE rather than INVISIBLE, so the left area gives up its space in the title bar.
            leftText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置TitleBar左侧默认按钮效果
     *
     * @param resid
     */
    public final void setLeftImageAction(int resid, OnClickListener listener)
    {
        // 左侧标题按钮设置
        leftText.setOnClickListener(listener);
        // 左侧按钮图片设置
        leftImage.setImageResource(resid);
    }

    /**
     * 设置左侧bar的图片
     *
     * @param resId
     */
    public final void setLeftImageResource(int resId)
    {
        leftImage.setImageResource(resId);
    }

    /**
     * 设置按钮的点击监听事件
     *
     * @param leftConfirmClickListener
     */
    public final void setLeftClickListener(OnClickListener leftConfirmClickListener)
    {
        leftText.setOnClickListener(leftConfirmClickListener);
    }

    /**
     * 设置左侧按钮的文字，icon样式
     *
     * @param text
     * @param dawableRes
     * @param leftBtnListener
     */
    public final void setLeftText(CharSequence text, int dawableRes, OnClickListener leftBtnListener)
    {
        // 左侧按钮设置
        leftImage.setVisibility(View.GONE);
        // Hides both the image and its caption so only leftTextView shows; the drawable goes to
        // the right of the text, and a dawableRes of 0 shows the text alone.
        leftImageText.setVisibility(View.GONE);
        leftTextView.setText(text);
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, dawableRes, 0);
        leftText.setOnClickListener(leftBtnListener);
    }

    /**
     * 隐藏左侧的文字
     *
     * @param isVisible
     */
    protected void setLeftImageTextVisible(boolean isVisible)
    {
        if (isVisible)
        {
            leftImageText.setVisibility(View.GONE);
        }
        else
        {
            leftImageText.setVisibility(View.VISIBLE);
        }
    }

    // ----RightLayout设置系列方法-----------------------------------

    /**
     * 设置BarLayout右侧默认按钮效果
     *
     * @param resid
     */
    public final void setRightImageAction(int resid, OnClickListener listener)
    {
        // Makes the right area visible again in case setRightVisible(false) hid it; the image and
        // listener replace any earlier ones.
        rightText.setVisibility(View.VISIBLE);
        // 右侧按钮图片设置
        rightImage.setImageResource(resid);
        // 右侧标题按钮设置
        rightText.setOnClickListener(listener);
    }

    /**
     * 获取rightImage对象
     *
     * @return
     */
    public ImageView getRightImage()
    {
        return rightImage;
    }

    /**
     * 设置BarLayout右侧默认按钮图片
     *
     * @param resid
     */
    public final void setRightImageResource(int resid)
    {
        // 右侧按钮图片设置
        rightImage.setImageResource(resid);
    }

    /**
     * 设置右侧按钮可见性
     *
     * @param isVisible
     */
    public final void setRightVisible(boolean isVisible)
    {
        if (isVisible)
        {
            rightText.setVisibility(View.VISIBLE);
        }
        else
        {
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置按钮文字
     *
     * @param text
     */
    public final void setRightText(String text)
    {
        // Changes the text only; the visibility of the right area and its text view is left as is,
        // while setRightTextAction also shows them.
        rightTextView.setText(text);
    }

    /**
     * 设置不可用
     *
     * @param isEnabled
     */
    public final void setRightEnabled(boolean isEnabled)
    {
        // Applies to the right container view only.
        rightText.setEnabled(isEnabled);
    }

    /**
     * 设置可点击
     *
     * @param isClickable
     */
    public final void setRightClickable(boolean isClickable)
    {
        rightText.setClickable(isClickable);
    }

    /**
     * 设置右侧按钮的文字，icon样式
     *
     * @param text
     * @param dawableRes
     * @param rightBtnListener
     */
    public final void setRightTextWithIcon(CharSequence text, int dawableRes, OnClickListener rightBtnListener)
    {
        // 右侧按钮设置
        rightText.setVisibility(View.VISIBLE);
        // Switches the right area to text mode: the image is hidden and the icon sits to the right
        // of the text; a dawableRes of 0 leaves text only.
        rightImage.setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(text);
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, dawableRes, 0);
        rightText.setOnClickListener(rightBtnListener);
    }

    /**
     * 设置右侧按钮的文字
     *
     * @param text
     * @param listener
     */
    public final void setRightTextAction(CharSequence text, OnClickListener listener)
    {
        // Same switch as setRightTextWithIcon, but the compound drawables on rightTextView are not
        // touched, so an earlier icon stays.
        rightText.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(text);
        rightText.setOnClickListener(listener);
    }

    // ----TitleText设置系列方法---------------------------------------------------
    /**
     * 设置标题文字内容
     */
    @Override
    public final void setTitle(CharSequence fieldName)
    {
        // Sends the title to the bar's own TextView instead of the window title.
        titleText.setText(fieldName);
    }

    /**
     * 动态更改title字体颜色
     *
     * @param titleName
     * @param color     文字颜色
     */
    public final void setTitleColored(CharSequence titleName, int color)
    {
        // The color stays for later setTitle calls, because no other method resets it.
        titleText.setTextColor(color);
        titleText.setText(titleName);
    }

    /**
     * 设置标题文字内容
     */
    @Override
    public final void setTitle(int resid)
    {
        titleText.setText(resid);
    }

    /**
     * 设置平台标题样式
     */
    public final void setTitleBackground(int resid)
    {
        // The text is cleared so the background image alone serves as the title.
        titleText.setText("");
        titleText.setBackgroundResource(resid);
    }

    /**
     * 设置标题图片资源
     *
     * @param resid
     */
    public final void setTitleLayoutBackground(int resid)
    {
        titleLayout.setBackgroundResource(resid);
    }

    /**
     * 设置titleLayout的颜色
     *
     * @param resid
     */
    public final void setTitleLayoutColor(int resid)
    {
        // Takes a color value, not a resource id, despite the parameter name.
        titleLayout.setBackgroundColor(resid);
    }

    // --------StandardView视图设置------------------------------------------

    /**
     * 设置Activity的背景图样式
     *
     * @param resid
     */
    public final void setStandardBackground(int resid)
    {
        standardView.setBackgroundResource(resid);
    }

    /**
     * 设置正文区域的背景颜色
     *
     * @param color
     */
    public final void setStandardColor(int color)
    {
        standardView.setBackgroundColor(color);
    }

    /**
     * 设置正文区的点击事件
     *
     * @param clickListener
     */
    public final void setStandardClickListener(OnClickListener clickListener)
    {
        standardView.setOnClickListener(clickListener);
    }

    /**
     * 设置正文区域的背景颜色--16进制表示
     *
     * @param color
     */
    public final void setStandardColorHex(String color)
    {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for strings it cannot read, so a bad value stops before the
        // background changes; "#FF0000" gives opaque red.
        int tempColor = Color.parseColor(color);
        standardView.setBackgroundColor(tempColor);
    }

    /**
     * 隐藏标题view
     */
    public final void hideTitleLayout()
    {
        // Only the bar is hidden; the divider under it stays, unlike setTitleBarVisible(false),
        // which hides both.
        titleLayout.setVisibility(View.GONE);
    }

    // --------CoverView视图显示方法------------------------------------------
    /**
     * 设置覆盖视图
     *
     * @param coverView
     */
    public final void setCoverView(View coverView)
    {
        // Any previous cover child is removed first, so the cover holds one view at a time;
        // visibility is not changed here, so callers show it with toggleCover or setCoverVisible.
        if (null != this.coverView)
        {
            // 添加原生view，填充整个cover
            this.coverView.removeAllViews();
            this.coverView.addView(coverView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));

        }
        else
        {
            // Logs with an empty message and drops the view.
            Logger.info("baseActivity", "");
        }

    }

    /**
     * Exposes the cover container itself, so callers can change it directly.
     */
    public RelativeLayout getCoverLayout()
    {
        return coverView;
    }

    /**
     * 设置覆盖视图
     *
     * @param resid
     */
    public final void setCoverLayout(int resid)
    {
        // Inflated without a parent, so its size comes from the MATCH_PARENT params that
        // setCoverView applies.
        View view = View.inflate(this, resid, null);
        this.setCoverView(view);
    }

    /**
     * 设置TitleBar的显示或消失
     *
     * @param isVisible
     */
    public final void setTitleBarVisible(boolean isVisible)
    {
        // Bar and divider are switched together.
        if (isVisible)
        {
            titleLayout.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
        }
        else
        {
            titleLayout.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 设置titleBar底下分割线是否显示
     *
     * @param visibility
     */
    protected void setTitleDividerVisible(boolean visibility)
    {
        titleDivider.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置titleBar顶部状态是否显示
     *
     * @param visibility
     */
    protected void setStatusBarVisible(boolean visibility)
    {
        statusBarView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 自带标题栏的页面：状态栏透明（API 19 起），页面内容从屏幕顶端开始
     */
    protected void initWindow()
    {
        // On API 19 and above the window draws under a translucent status bar;
        // applyStatusBarPadding keeps the title clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 执行2次，当前显示隐藏 切换
     */
    public final void toggleCoverAnimated()
    {
        // Only GONE counts as hidden, so an INVISIBLE cover takes the slide-out branch. During a
        // slide-out the cover stays VISIBLE until the end, so a second call in that time starts
        // another slide-out instead of sliding in.
        if (this.coverView.getVisibility() == View.GONE)
        {
            // 覆盖层从底部滑入
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                    0.0f);
            // Moves from one full cover height below its place up to its place over
            // fadeDurationMillis; visibility is set right after starting so the moving view is
            // drawn.
            animation.setDuration(AppConfig.fadeDurationMillis);

            coverView.startAnimation(animation);
            coverView.setVisibility(View.VISIBLE);

        }
        else
        {

            // 覆盖层向底部滑出，结束后隐藏
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    1.0f);
            animation.setDuration(AppConfig.fadeDurationMillis);
            // Visibility turns GONE only when the slide ends; hiding it earlier would make the
            // cover vanish before it moves.
            animation.setAnimationListener(new AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    coverView.setVisibility(View.GONE);
                }
            });
            coverView.startAnimation(animation);
        }
    }

    /**
     * 切换显示隐藏
     */
    public final void toggleCover()
    {
        // Delegates, so it uses the same slide animations.
        toggleCoverAnimated();
    }

    /**
     * 设置显示或隐藏
     *
     * @param isVisible
     */
    public final void setCoverVisible(boolean isVisible)
    {
        // Changes visibility at once, with no animation.
        if (isVisible)
        {
            coverView.setVisibility(View.VISIBLE);
        }
        else
        {
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示带标题的弹窗Dialog列表
     *
     * @param title
     * @param items
     * @param itemClickListener
     */
    public final void showListDialog(String title, List<String> items, OnItemClickListener itemClickListener)
    {
        // The cover is hidden first so that a later toggleCover slides the new list in; this
        // method builds the dialog but does not show it.
        coverView.setVisibility(View.GONE);

        this.dialogView = getLayoutInflater().inflate(R.layout.act_abstract_dialog, null);
        this.dialogTitle = (TextView) dialogView.findViewById(R.id.DialogTitle_Abstract);

        dialogAdapter = new DialogAdapter();
        // Taps on the cover area outside the list reach DialogAdapter.onClick, which slides the
        // cover away.
        this.coverView.setOnClickListener(dialogAdapter);
        this.dialogList = (ListView) dialogView.findViewById(R.id.DialogList_Abstract);
        this.dialogList.setAdapter(dialogAdapter);

        // 赋值给成员变量，点击的时候用
        this.itemClickListener = itemClickListener;
        // Items and listener are kept in fields because the adapter and the row listeners read
        // them later, when rows are bound and clicked.
        this.dialogItems = items;

        // With a null title, the title view keeps whatever visibility the dialog layout gives it.
        if (null != title)
        {
            this.dialogTitle.setText(title);
            this.dialogTitle.setVisibility(View.VISIBLE);
        }

        // 设置内容视图
        this.setCoverView(this.dialogView);

    }

    /**
     * 显示不带标题的弹窗Dialog列表
     *
     * @param items
     * @param itemClickListener
     */
    public final void showUntitledListDialog(List<String> items, OnItemClickListener itemClickListener)
    {
        this.showListDialog(null, items, itemClickListener);
    }

    /**
     * 组装list对应的适配器
     */
    class DialogAdapter extends BaseAdapter implements OnClickListener
    {
        /**
         * The list always ends with one cancel row after the items: three items give a count of 4,
         * where positions 0 to 2 are items and 3 is cancel; a null or empty list gives 1, the
         * cancel row alone.
         */
        @Override
        public int getCount()
        {
            if (null == dialogItems || dialogItems.size() == 0)
            {
                return 1;
            }
            return dialogItems.size() + 1;
        }

        @Override
        public Object getItem(int position)
        {
            // Rows read dialogItems by position directly, so no item object is needed here.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Reused row views work because the click listener, text and style are set again for
            // every position below.
            if (null == convertView)
            {
                convertView = getLayoutInflater().inflate(R.layout.act_abstract_item, null);
            }

            final Button listButton = (Button) convertView.findViewById(R.id.Btn_AbstractList);
            listButton.setOnClickListener(new DialogItemClickListener(position));

            // The last position is the cancel row, shown in white on the cancel background; every
            // earlier position shows the dialogItems entry at that index in black.
            if (position == getCount() - 1)
            {
                // 取消按钮内容
                listButton.setText(R.string.Cancel);
                // 取消按钮背景
                listButton.setBackgroundResource(R.drawable.custom_dialog_cancel_bg);
                listButton.setTextColor(getResources().getColor(R.color.white));
            }
            else
            {
                // 列表项目按钮内容
                listButton.setText(dialogItems.get(position));
                // 列表按钮背景
                listButton.setBackgroundResource(R.drawable.custom_dialog_normal_bg);
                listButton.setTextColor(getResources().getColor(R.color.black));
            }

            return convertView;
        }

        @Override
        public void onClick(View coverView)
        {
            // Only clicks on the cover container itself close the dialog; any other view sent here
            // is ignored.
            if (coverView.getId() == AbstractActivity.this.coverView.getId())
            {
                AbstractActivity.this.toggleCoverAnimated();
                return;
            }
        }

        /**
         * 弹窗列表项目点击事件
         */
        class DialogItemClickListener implements OnClickListener
        {
            // 按钮下标位置
            private int position;

            /**
             * Captures the row position at bind time, since a reused row view may later be bound
             * to another position and gets a new listener then.
             */
            public DialogItemClickListener(int position)
            {
                this.position = position;
            }

            @Override
            public void onClick(View v)
            {
                // 点击的不是最后的按钮事件
                if (position != getCount() - 1)
                {

                    // Item rows are passed to the caller's listener with the position used as both
                    // position and id; itemClickListener must be non-null for any item row click,
                    // and the cancel row skips this call.
                    itemClickListener.onItemClick(dialogList, dialogList.getChildAt(position), position, position);

                }

                // Every click, on an item or on cancel, closes the cover afterwards.
                AbstractActivity.this.toggleCoverAnimated();
            }

        }
    }

    // --------基本点击事件和监听类---------------------------------------------------
    @Override
    protected void onResume()
    {
        super.onResume();
        // isResumed stays true until onStop, not onPause, so a paused but still visible screen
        // still reacts to the mute broadcast.
        isResumed = true;
        // The page is reported under the canonical class name, which matches onPageEnd in onPause.
        com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getCanonicalName());
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getCanonicalName());
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        isResumed = false;
    }

    /**
     * 处理自动弹出功能
     */
    public void handleActionPush()
    {
        // The push alias is the current user id as a string; tags are sent only when the user has
        // a non-empty push group, with "1|" in front, so group "abc" gives "1|abc".
        LoginChecker.setJPushAlias(String.valueOf(AppState.getCurrentUserId()), this);
        if (AppState.currentUser != null && !AbStrUtil.isEmpty(AppState.currentUser.getPushGroup()))
        {
            LoginChecker.setJPushTags("1|" + AppState.currentUser.getPushGroup(), getApplicationContext());

        }

        if (AppState.currentUser != null)
        {
            // The joined action id is stored under "actionid" before the user's web action opens
            // with a delay of 0.
            actionStore.putInt("actionid", AppState.currentUser.getJoinedActionId());
            openAction(AppState.currentUser.getWebAction(), 0);

        }
    }

    public void openAction(BstActivity model, int delaySeconds)
    {
        // Nothing opens for a null model or an action id of 0; otherwise
        // LoginChecker.shouldShowActivity decides, given the delay, whether the logged-in URL
        // opens in MyWebViewActivity with an empty title.
        if (model != null && model.getActionId() != 0)
        {
            if (LoginChecker.shouldShowActivity(AbstractActivity.this, model, delaySeconds))
            {
                Intent intent = new Intent(AbstractActivity.this, MyWebViewActivity.class);
                intent.putExtra("url", model.getLoginedUrl());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        }
    }

    @Override
    public void showProgressDialog()
    {
        progressDialog.showLoading();
    }

    /**
     * 带提示文字的加载框
     */
    public void showProgressDialog(String text)
    {
        progressDialog.setLoadingText(text);
        progressDialog.showLoading();
    }

    @Override
    public void dismissProgressDialog()
    {
        progressDialog.dismissLoading();
    }

    public boolean isProgressShowing()
    {
        return progressDialog.isLoadingShowing();
    }

    public void openBlankWebView()
    {
        // Opens the same web screen with empty url and title extras.
        Intent intent = new Intent(AbstractActivity.this, MyWebViewActivity.class);
        intent.putExtra("url", "");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    /**
     * 图片首次加载完成时淡入显示
     */
    private static class ImageFadeInListener extends SimpleImageLoadingListener
    {
        /**
         * Static, so all listener instances in all activities share one record; each distinct URL
         * adds one entry, and nothing here removes entries.
         */
        static final List<String> fadedUrls = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String url, View view, Bitmap bitmap)
        {
            // A null bitmap does nothing; the view is cast to ImageView, and a URL that has loaded
            // before appears without the 500 ms fade.
            if (bitmap != null)
            {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !fadedUrls.contains(url);
                if (firstDisplay)
                {
                    com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                    fadedUrls.add(url);
                }
            }
        }
    }

    protected void applyStatusBarPadding(View titleview)
    {
        // Passes no extra height beyond the status bar.
        applyStatusBarPadding(titleview, 0);
    }

    /**
     * 需要适配透明状态栏的界面，指定titleview，从而进行的padding
     *
     * @param titleview
     */
    protected void applyStatusBarPadding(final View titleview, final int extraheight)
    {
        // Below API 19 the status bar is not translucent, so the spacer is hidden and the title
        // view is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            statusBarView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lps = statusBarView.getLayoutParams();
            // Example: with a 24 px status bar, the spacer becomes 24 px and the title gets 24 px
            // more top padding; if the title then measures 48 px, its height is set to 48 + 24 +
            // extraheight, which is 72 px when extraheight is 0.
            lps.height = getStatusBarHeight();
            statusBarView.setLayoutParams(lps);
            if (titleview != null)
            {
                titleview.setPadding(titleview.getPaddingLeft(), titleview.getPaddingTop() + getStatusBarHeight(),
                        titleview.getPaddingRight(), titleview.getPaddingBottom());
                ViewTreeObserver vto = titleview.getViewTreeObserver();
                if (vto != null)
                {
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                    {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onGlobalLayout()
                        {
                            // The listener removes itself first because setLayoutParams causes
                            // another layout pass; if it stayed registered, it would add the
                            // status bar height again on every pass.
                            titleview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            ViewGroup.LayoutParams lp = titleview.getLayoutParams();
                            lp.height = titleview.getHeight() + getStatusBarHeight() + extraheight;
                            titleview.setLayoutParams(lp);
                        }
                    });
                }
            }
        }
        else
        {
            statusBarView.setVisibility(View.GONE);
        }
    }

    /**
     * 需要包含下拉刷选的布局，调用此方法，实现下拉刷新的初始化
     *
     * @param container
     */
    protected void setPtrHeader(PtrFrameLayout container)
    {
        if (container != null)
        {
            // The same AbPtrHander object is both the header view and the UI handler that receives
            // pull progress; a null container is ignored.
            AbPtrHander header = new AbPtrHander(this);
            container.setHeaderView(header);
            container.addPtrUIHandler(header);
        }
    }

    // ------ 辅助方法--------------------------------------------------------
    public int getStatusBarHeight()
    {
        int result = 0;
        // Reads the platform's "status_bar_height" dimension; if the resource is missing the
        // identifier is 0 and the method returns 0, so callers add no padding.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private LoadingDialog progressDialog;

    private MuteReceiver muteReceiver;
    private boolean isResumed;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // While the loading dialog shows, Back only dismisses it; super is skipped, so that press
        // does not close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressDialog.isLoadingShowing())
        {
            progressDialog.dismissLoading();
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected static Handler mainHandler;

    private void logoutAndGoHome()
    {
        // Shows a warning, then after 5000 ms clears the signed-in user in AppState and
        // MyApplication, sets AppState.isNotified and starts HomeActivity.
        new AlertDialogBuilder(this).builder().setTitle("")
                .setMessage("你的操作不合理").setCancelable(true).show();
        // 提示显示5秒后清除登录状态并回到首页
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                AppState.isNotified = true;
                AppState.currentUser = null;
                MyApplication.setCurrentUser(null);
                Intent intent = new Intent(AbstractActivity.this, HomeActivity.class);
                startActivity(intent);

            }
        }, 5000L);
    }

    class MuteReceiver extends BroadcastReceiver
    {
        /**
         * Holds the owning activity; as an inner class it also reads that activity's isResumed.
         */
        private AbstractActivity activity;

        public MuteReceiver(AbstractActivity activity)
        {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            String actionName = intent.getAction();
            // Only a matching action while the screen is between onResume and onStop triggers the
            // logout, so background activities that also registered ignore it.
            if ("com.lansator_BL_SET_MUTE_REQ".equals(actionName) && isResumed)
            {
                activity.logoutAndGoHome();

            }
        }

    }

    public void showToastText(CharSequence info)
    {
        // Duration is reset to long on every call, whatever an earlier call set.
        toast.setText(info);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    @Override
    public void showToast(int resId)
    {
        // Resolves the string and delegates to the String overload from the base class.
        showToast(getString(resId));
    }

    public void showToastWithDuration(CharSequence info, int duration)
    {
        toast.setText(info);
        // duration is passed to Toast.setDuration, so it takes Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(duration);
        toast.show();
    }

    public void showToastRes(int resId, int duration)
    {
        showToastWithDuration(getString(resId), duration);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Undoes the registration from onCreate; muteReceiver is null only if onCreate did not
        // reach registerMuteReceiver.
        if (null != muteReceiver)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(muteReceiver);
        }
        // app stays null on a screen that never called setContentView(View), hence the check
        // before removing.
        if (app != null && app.activities.indexOf(this) != -1)
        {
            app.activities.remove(this);
        }
        // httpClient is also null when setContentView(View) was never called.
        if (null != httpClient)
        {
            httpClient.cancelAll();
        }
    }
}

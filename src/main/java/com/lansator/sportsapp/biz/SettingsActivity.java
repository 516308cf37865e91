/*
 * Settings screen whose four rows each get their own click action, alongside a sound icon whose
 * state is stored in actionStore under "referralaudio", where 0 is shown as open and any other
 * value as closed. The update row shows a progress dialog and, 100 ms later, starts
 * AppUpdater.checkUpdate, which reports back through a Handler. The Handler's message codes pick
 * the dialog text or finish the activity, and each message it handles schedules the dialog's
 * dismissal one second later. onResume and onPause pair the umeng page and session calls under
 * TAG.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.set.FeedbackActivity;
import com.lansator.sportsapp.biz.matchpage.LanguageSettingsActivity;
import com.lansator.sportsapp.widget.update.AppUpdater;
import com.umeng.analytics.MobclickAgent;

public class SettingsActivity extends AbstractActivity {


    /**
     * Used as the page name, so onPageStart and onPageEnd report the same page.
     */
    private static final String TAG = "SettingsActivity";
    private RelativeLayout updateLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout helpLayout;
    private ImageView soundIcon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.initViews();
        initTitle();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause below, so each visible period is opened and closed
        // once.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        // The icon is set from the stored value at creation, so it matches the setting before any
        // click.
        this.soundIcon = findViewById(R.id.sound_state);
        //状态0
        if (this.actionStore.getInt("referralaudio") == 0) {
            this.soundIcon.setImageResource(R.drawable.sound_open);
        } else {
            this.soundIcon.setImageResource(R.drawable.sound_close);
        }
        // Going by the listeners below, aboutLayout opens LanguageSettingsActivity and helpLayout
        // toggles the sound setting.
        this.updateLayout =findViewById(R.id.rl_update);
        this.feedbackLayout =findViewById(R.id.rl_feedback);
        this.aboutLayout =findViewById(R.id.rl_about);
        this.helpLayout =findViewById(R.id.rl_help);
        // This row starts an update check through checkUpdate.
        this.updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        this.feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, FeedbackActivity.class);
                SettingsActivity.this.startActivity(intent);
            }
        });
        this.aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, LanguageSettingsActivity.class);
                SettingsActivity.this.startActivity(intent);
            }
        });
        // Each click reads the stored value instead of the icon, so icon and store stay in step.
        // For example, stored 0 switches the icon to closed and stores 1, and the next click
        // reverses both.
        this.helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //状态0
                if (SettingsActivity.this.actionStore.getInt("referralaudio") == 0) {
                    //图标切换到关
                    SettingsActivity.this.soundIcon.setImageResource(R.drawable.sound_close);
                    //记录关
                    SettingsActivity.this.actionStore.putInt("referralaudio", 1);
                } else {
                    //图标切换到开
                    SettingsActivity.this.soundIcon.setImageResource(R.drawable.sound_open);
                    //记录开
                    SettingsActivity.this.actionStore.putInt("referralaudio", 0);
                }
            }
        });
    }

    private void initTitle() {
        // Sets the title from a string resource.
        this.setTitle(R.string.title_settings);
    }

    /**
     * Only reachable from the update row; each call builds a new Handler and AppUpdater.
     */
    private void checkUpdate() {
        this.showProgressDialog("检查更新中,请稍候...");
        // The no-argument Handler binds to the looper of the thread that creates it, which here is
        // the click's UI thread, so the dialog changes below run on that thread.
        Handler cancelHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // -1 shows the text carried in message.obj, 0 reports a cancelled update, 9 closes
                // the settings screen, 10 reports the latest version, and any other code leaves
                // the dialog text unchanged.
                switch (message.what) {
                    case -1:
                        SettingsActivity.this.showProgressDialog(message.obj.toString());
                        break;
                    case 0:
                        //更新已被取消
                        SettingsActivity.this.showProgressDialog(SettingsActivity.this.getString(R.string.settingsupdatecancel));
                        break;
                    case 9:
                        SettingsActivity.this.finish();
                        break;
                    case 10:
                        //已是最新版本
                        SettingsActivity.this.showProgressDialog(SettingsActivity.this.getString(R.string.settingsnewversion));
                        break;
                    default:
                        break;
                }
                // Runs for every code, including 9 and unknown ones, so the dialog is always
                // dismissed 1000 ms after a message.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SettingsActivity.this.dismissProgressDialog();
                    }
                }, 1000);
            }
        };
        final AppUpdater downloader = new AppUpdater(SettingsActivity.this, cancelHandler);
        // The check starts 100 ms after the progress dialog is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                downloader.checkUpdate();
            }
        }, 100);
    }
}

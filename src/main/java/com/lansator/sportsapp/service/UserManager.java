/*
 * Singleton that caches the current User in memory and persists it in PreferenceStore under the
 * class's canonical name. Every save also writes the user to AppState.currentUser, so the shared
 * state follows the stored copy. getUser loads lazily from preferences and falls back to an empty
 * User, so it never returns null.
 */
package com.lansator.sportsapp.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.User;

/**
 * 用户管理服务
 */
public class UserManager {
    /**
     * Used as the preference key for the stored User.
     */
    private static final String TAG = UserManager.class.getCanonicalName();

    private static volatile UserManager instance = null;

    private User user;

    /**
     * 构造方法
     */
    private UserManager() {
    }

    /**
     * 获取单例对象
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }

        }

        return instance;
    }

    /**
     * 存放用户
     */
    public void saveUser(Context context, User user) {
        // A null user is ignored and the previous one is kept.
        if (user == null) {
            return;
        }
        this.user = user;
        PreferenceStore.getInstance(context).save(this.user, TAG);
        AppState.currentUser = this.user;
    }


    /**
     * 获取用户
     */
    @NonNull
    public User getUser(Context context) {
        if (user == null) {
            user = PreferenceStore.getInstance(context).get(User.class, TAG);
            if (user == null) {
                // The empty fallback is cached in memory but not saved.
                user = new User();
            }
        }
        return user;
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(Context context, User.UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Loads the user first, so only the user info is replaced and the other fields keep their
        // stored values.
        user = getUser(context);
        user.setUserInfo(userInfo);
        PreferenceStore.getInstance(context).save(user, TAG);
        AppState.currentUser = user;
    }

    /**
     * 是否存在User
     */
    public boolean isLoggedIn(Context context) {
        // Only a memberId of exactly "0" counts as logged out; any other value, including null,
        // counts as logged in.
        return !TextUtils.equals("0", getUser(context).getMemberId());
    }
}

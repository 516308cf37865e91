package com.lansator.sportsapp.api;

public class ApiCallbacks {

    public interface AdvertiseListCallback {
    }

    public interface AppVersionCallback {
    }

    public interface BestFinancialCallback {
    }

    public interface Callback {
    }

    public interface CompareResultListener {
    }

    public interface DataCallback {
    }

    public interface FinancialInfoCallback {
    }

    public interface FutureCallback {
    }

    public interface HisCallback {
    }

    public interface HomePageCallback {
    }

    public interface InjuredCallback {
    }

    public interface LiveChatRoomCallback {
    }

    public interface OddsDataCallback {
    }

    public interface OnBallRankListener {
    }

    public interface OnOddsLoadListener {
    }

    public interface OnSettingListener {
    }

    public interface OnStewardListener {
    }

    public interface PayResultListener {
    }

    public interface PaymentCallback {
    }

    public interface ProductCallback {
    }

    public interface PushToggleListener {
    }

    public interface RankCallback {
    }

    public interface RecentCallback {
    }

    public interface RedPacketCallback {
    }

    public interface UserInfoCallback {
    }
}

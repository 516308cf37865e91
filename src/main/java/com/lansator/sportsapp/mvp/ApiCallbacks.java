package com.lansator.sportsapp.mvp;

public class ApiCallbacks {

    public interface JinYuManTangCallback {
    }

    public interface JinYuManTangHisCallback {
    }

    public interface LoginCallback {
    }

    public interface LoginStatusCallback {
    }

    public interface RewardAmountView {
    }

    public interface RewardResultView {
    }

    public interface ShareLoginCallback {
    }
}

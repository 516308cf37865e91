package com.lansator.sportsapp.mvp.listener;

public interface ThirdLoginListener {
}

package com.lansator.sportsapp.account;

public class BallKingDataLoader {
}

package com.synera.android.models.followings;

/** Same fields as the social user; callers of this package use it under this name. */
public class FollowingUsers extends User {
}

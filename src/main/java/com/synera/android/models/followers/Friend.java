package com.synera.android.models.followers;

/** Same fields as the social user; callers of this package use it under this name. */
public class Friend extends com.synera.android.models.followings.User {
}

package com.synera.android.models.desinger;

/** Same fields as the social user; callers of this package use it under this name. */
public class User extends com.synera.android.models.followings.User {
}

package com.synera.android.models.BlocksBannersTags;

/** Same fields as the banner of the banner slider; callers of this package use it under this name. */
public class Banner extends com.synera.android.models.BannersTags.Banner {
}

package com.synera.android.models.BlocksBannersTags;

/** Same fields as the block of the blocks-with-banners page; callers of this package use it under this name. */
public class Block extends com.synera.android.models.BlocksBanners.Block {
}

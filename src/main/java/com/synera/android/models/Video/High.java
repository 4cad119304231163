package com.synera.android.models.Video;

/** Same fields as the default thumbnail; Thumbnails uses it under this name. */
public class High extends Default {
}

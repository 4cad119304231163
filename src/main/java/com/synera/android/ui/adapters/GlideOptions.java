package com.synera.android.ui.adapters;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the generated Glide API (GlideRequests keeps its defaults as
 * GlideOptions); it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

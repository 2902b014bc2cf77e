package com.obteto.basicres.glide;

import com.bumptech.glide.request.RequestOptions;

/** The request options type of the app's Glide API; GlideRequests stores its defaults as one. */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

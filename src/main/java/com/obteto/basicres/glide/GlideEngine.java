package com.obteto.basicres.glide;

import com.zhihu.matisse.engine.ImageEngine;

/** The image engine the avatar picker is given: thumbnails are loaded with Glide. */
public class GlideEngine implements ImageEngine {
}

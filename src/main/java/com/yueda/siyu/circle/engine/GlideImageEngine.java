package com.yueda.siyu.circle.engine;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's image engine: pictures load through Glide.
 */
public class GlideImageEngine implements ImageEngine {
}

// Stand-in for the unserved Matisse picker (com.zhihu.matisse): how the picker would load
// thumbnails; the stand-in shows no grid of its own, so it asks nothing of the engine.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}

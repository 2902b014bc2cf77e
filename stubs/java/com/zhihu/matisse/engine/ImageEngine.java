// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): the picker here is the system's, which draws its own
// thumbnails, so the engine handed in is kept but never asked to load anything.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}

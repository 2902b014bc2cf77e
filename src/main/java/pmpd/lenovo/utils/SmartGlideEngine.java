package pmpd.lenovo.utils;

import com.zhihu.matisse.engine.ImageEngine;

/** The image engine handed to Matisse (the picker stand-in asks it for nothing). */
public class SmartGlideEngine implements ImageEngine {
}

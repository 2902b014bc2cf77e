/*
 * Single-method callback through which upload code reports progress as a double.
 */
package pmpd.lenovo.utils;

/**
 *  监听上传文件进度
 */
public interface UpLoadProgress {

  void upLoadProgress(double countsize);
}

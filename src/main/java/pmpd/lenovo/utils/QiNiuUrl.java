package pmpd.lenovo.utils;

import java.util.List;

/** Receives the addresses of images uploaded to Qiniu. */
public interface QiNiuUrl {

    void getImgUrl(String imgUrl);

    void getImgMoreUrl(List<String> list);
}

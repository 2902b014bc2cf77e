// Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize): the share platforms; the code names none of them.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}

/*
 * Two fixed resolutions, each reporting its larger number as height and its smaller as width.
 */
package pmpd.lenovo.utils;

public enum Resolution {
    RES1920_1080,
    RES1280_720
    ;

    public float getResHeight(){
        return this== RES1280_720?1280:1920;
    }
    
    public float getResWidth(){
        return this== RES1920_1080?1080:720;
    }
}

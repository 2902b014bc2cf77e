/*
 * Holds the state of a titled result panel for Android data binding. The public Observable fields
 * notify bound views when set, while the private fields are plain values read through getters and
 * setters, and changing them notifies no binding. setContext stores the Context and resets every
 * observable to a starting state. Values given to those observables before setContext are
 * therefore overwritten, so call it first.
 */
package com.obteto.basicres.view.data;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.obteto.basicres.R;

public class CommonModel {

    /**
     * Until setContext runs, each ObservableField holds null, each ObservableInt 0 and each
     * ObservableBoolean false.
     */
    public ObservableField<String> title = new ObservableField<>();

    private Context context;

    /**
     * Plain field with a default of 18. A new value reaches a view only if that view reads
     * getTitleSize again.
     */
    private int titleSize = 18;

    /**
     * The default is a color resource id, not a resolved color value. Turning it into a color
     * needs a Context.
     */
    private int titleColor = R.color.black;

    public ObservableInt noteNum = new ObservableInt();

    public ObservableField<String> analysisReslut = new ObservableField<>();

    public ObservableInt conclusionNum = new ObservableInt();

    private int annotationResId;

    private String jumpTitle;

    /**
     * Plain flag with no observable counterpart, so changing it does not update bound views.
     */
    private boolean isLogin;

    private String unit;

    private String noLoginText;

    private String noLoginText1;

    private String noLoginText2;

    private int noLoginText1Color;

    private int analysisNum;

    public ObservableBoolean showAnalysis = new ObservableBoolean();

    public ObservableBoolean showConclusion = new ObservableBoolean();

    /**
     * Holds a View visibility constant; setContext starts it at View.GONE.
     */
    public ObservableInt loadingVisibility = new ObservableInt();

    public ObservableField<String> oneResultTitle = new ObservableField<>();
    public ObservableField<String> oneResultContent = new ObservableField<>();

    public Context getContext() {
        return context;
    }

    /**
     * Besides storing the Context, this sets analysis hidden, conclusion shown and loading gone,
     * and sets the string observables to empty rather than null. It does not touch the plain
     * fields.
     */
    public void setContext(Context context) {
        this.context = context;
        showAnalysis.set(false);
        showConclusion.set(true);
        conclusionNum.set(0);
        // noteNum starts at 6 while conclusionNum starts at 0. For example, a model set up by
        // setContext alone reports noteNum 6 and conclusionNum 0.
        noteNum.set(6);
        title.set("");
        analysisReslut.set("");
        oneResultTitle.set("");
        oneResultContent.set("");
        loadingVisibility.set(View.GONE);
    }

    public int getAnalysisNum() {
        return analysisNum;
    }

    public void setAnalysisNum(int analysisNum) {
        this.analysisNum = analysisNum;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public int getAnnotationResId() {
        return annotationResId;
    }

    public void setAnnotationResId(int annotationResId) {
        this.annotationResId = annotationResId;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNoLoginText1() {
        return noLoginText1;
    }

    public void setNoLoginText1(String noLoginText1) {
        this.noLoginText1 = noLoginText1;
    }

    public String getNoLoginText2() {
        return noLoginText2;
    }

    public void setNoLoginText2(String noLoginText2) {
        this.noLoginText2 = noLoginText2;
    }

    public int getNoLoginText1Color() {
        return noLoginText1Color;
    }

    public void setNoLoginText1Color(int noLoginText1Color) {
        this.noLoginText1Color = noLoginText1Color;
    }

    public String getNoLoginText() {
        return noLoginText;
    }

    public void setNoLoginText(String noLoginText) {
        this.noLoginText = noLoginText;
    }
}

/*
 * A plain bag of options for a titled result panel, with no logic beyond getters and setters. It
 * keeps a title and its styling, counts, an analysis text, color arrays, a legend View, a list of
 * ResultDeatilBean entries, a login flag and text, a unit and a jump title. Nothing here checks or
 * copies any value.
 */
package com.obteto.basicres.view.data;

import android.view.View;

import java.util.List;

public class CommonOpition {

    private String title;
    /**
     * Same default of 18 as CommonModel's titleSize.
     */
    private int titleSize = 18;
    /**
     * Defaults to 0, unlike CommonModel, which starts its titleColor at a color resource.
     */
    private int titleColor;
    /**
     * Defaults to 0 here, while CommonModel.setContext sets its noteNum to 6.
     */
    private int noteNum;
    private String analysisResult;
    /**
     * The setters store the given array reference, so later changes to the caller's array show
     * through the getters.
     */
    private int[] colors;
    /**
     * Keeps a reference to a View instance, not a resource id.
     */
    private View legendResV;
    private List<ResultDeatilBean> bargrapConclusionBeans;
    private boolean isLogin;
    /**
     * Both flags start true, so the conclusion and analysis stay enabled unless a setter clears
     * them.
     */
    private boolean isHasConclusion = true;
    private boolean isHasAnalysis = true;
    private int[] colorPercent;
    private String unit;
    private String jumpTitle;
    private String noLoginText;

    public int getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }

    public boolean isHasConclusion() {
        return isHasConclusion;
    }

    public void setHasConclusion(boolean hasConclusion) {
        isHasConclusion = hasConclusion;
    }

    public boolean isHasAnalysis() {
        return isHasAnalysis;
    }

    public void setHasAnalysis(boolean hasAnalysis) {
        isHasAnalysis = hasAnalysis;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public View getLegendResV() {
        return legendResV;
    }

    public void setLegendResV(View legendResV) {
        this.legendResV = legendResV;
    }

    public List<ResultDeatilBean> getBargrapConclusionBeans() {
        return bargrapConclusionBeans;
    }

    public void setBargrapConclusionBeans(List<ResultDeatilBean> bargrapConclusionBeans) {
        this.bargrapConclusionBeans = bargrapConclusionBeans;
    }

    public String getAnalysisResult() {
        return analysisResult;
    }

    public void setAnalysisResult(String analysisResult) {
        this.analysisResult = analysisResult;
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

    public int[] getColorPercent() {
        return colorPercent;
    }

    public void setColorPercent(int[] colorPercent) {
        this.colorPercent = colorPercent;
    }

    public String getNoLoginText() {
        return noLoginText;
    }

    public void setNoLoginText(String noLoginText) {
        this.noLoginText = noLoginText;
    }
}

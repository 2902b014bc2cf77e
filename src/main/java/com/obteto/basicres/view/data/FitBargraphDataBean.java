package com.obteto.basicres.view.data;

import java.util.List;

/** The bars of an encapsulated bar chart, one per day. */
public class FitBargraphDataBean {
    private List<UnderFitGraphDataBean> mainDataList;

    public FitBargraphDataBean(List<UnderFitGraphDataBean> mainDataList) {
        this.mainDataList = mainDataList;
    }

    public List<UnderFitGraphDataBean> getMainDataList() { return mainDataList; }
}

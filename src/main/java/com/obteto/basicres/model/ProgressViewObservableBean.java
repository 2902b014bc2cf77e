package com.obteto.basicres.model;

import android.databinding.ObservableInt;

import java.util.List;

/** What pmpd_encapsulated_progressview binds: the cells and how many are shown. */
public class ProgressViewObservableBean {
    public final ObservableInt size = new ObservableInt();
    private List<ProgressViewDataBean> list;

    public List<ProgressViewDataBean> getList() { return list; }
    public void setList(List<ProgressViewDataBean> list) { this.list = list; }
}

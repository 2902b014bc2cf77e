package com.obteto.basicres.model;

import java.util.List;

/** The cells of PmpdEncapsulatedProgressView and how many of them to lay out. */
public class ProgressViewBean {
    private int size;
    private List<ProgressViewDataBean> list;

    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
    public List<ProgressViewDataBean> getList() { return list; }
    public void setList(List<ProgressViewDataBean> list) { this.list = list; }
}

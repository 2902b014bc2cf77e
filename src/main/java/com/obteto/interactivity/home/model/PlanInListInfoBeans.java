/*
 * Holds today's plans as a list of HomePlanModel under planBoList and returns it as is; it stays
 * null until the field is filled.
 */
package com.obteto.interactivity.home.model;

import com.obteto.interactivity.home.plan.HomePlanModel;

import java.util.List;

/**
 * The server's page of today's plans.
 */
public class PlanInListInfoBeans {
    private List<HomePlanModel> planBoList;

    public List<HomePlanModel> getplanBoList() {
        return planBoList;
    }
}

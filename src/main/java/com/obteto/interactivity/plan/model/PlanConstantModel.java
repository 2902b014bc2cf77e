package com.obteto.interactivity.plan.model;

/**
 * State shared by the plan screens: whether today's list shows done plans too.
 */
public class PlanConstantModel {
    public static boolean isShowAll = false;
}

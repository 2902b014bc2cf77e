package com.obteto.interactivity.step.model;

/**
 * A food or activity that matches a number of calories: how many of it, its names and picture.
 */
public class ColorieModel {
    public int number;
    public String chineseDescription;
    public String englishDescription;
    public String imageUrlMin;
}

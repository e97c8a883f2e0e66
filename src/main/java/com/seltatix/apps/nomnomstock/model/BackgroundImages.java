package com.seltatix.apps.nomnomstock.model;

/**
 * Background and header images of the rewards screen.
 */
public class BackgroundImages {
    public String backgroundImageUrl;
    public String headerImageUrl;
}

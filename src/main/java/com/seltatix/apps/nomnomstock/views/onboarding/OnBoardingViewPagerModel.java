/*
 * Holds one onboarding page's values, which are set once in the constructor and only read
 * afterward. The pager fragments read them, and the Parcelable wrapper writes them out and
 * rebuilds a page through this same constructor.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

/**
 * One onboarding page: its step index, heading, description, picture, optional button text and
 * disclaimer.
 */
public class OnBoardingViewPagerModel {
    private final int index;
    private final String headingText;
    private final String descriptionText;
    private final int imageId;
    private final String buttonText;
    private final String disclaimer;

    /**
     * The parameter order is the order in which the Parcelable wrapper reads fields back.
     * Reordering the parameters here changes which parcel value lands in which field.
     */
    public OnBoardingViewPagerModel(int index, String headingText, String descriptionText, int imageId,
                                    String buttonText, String disclaimer) {
        this.index = index;
        this.headingText = headingText;
        this.descriptionText = descriptionText;
        this.imageId = imageId;
        this.buttonText = buttonText;
        this.disclaimer = disclaimer;
    }

    public int getIndex() {
        return index;
    }

    public String getHeadingText() {
        return headingText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public int getImageId() {
        return imageId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDisclaimer() {
        return disclaimer;
    }
}

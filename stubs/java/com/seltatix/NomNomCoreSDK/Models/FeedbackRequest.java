// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** Feedback a member sends. */
@Parcel
public class FeedbackRequest {
    public String message;
    public int rating = 0;

    public FeedbackRequest() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}

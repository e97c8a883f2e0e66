// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** Points and visits of the signed-in member. */
@Parcel
public class AccountStatus {
    public double pointsBalance = 0;
    public int visits = 0;

    public AccountStatus() {
    }

    public double getPointsBalance() {
        return pointsBalance;
    }

    public void setPointsBalance(double pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public double getPoints() {
        return pointsBalance;
    }

    public double getValue() {
        return pointsBalance;
    }
}

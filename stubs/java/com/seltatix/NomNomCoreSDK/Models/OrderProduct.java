// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** One line of a placed order. */
@Parcel
public class OrderProduct {
    public String name;
    public int quantity = 1;
    public double totalCost = 0;
    public List<String> choices = new ArrayList<>();
    public String specialInstructions;

    public OrderProduct() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public String getNameWithQuantity() {
        return quantity + " " + name;
    }

    public String commaSeparatedChoicesAndInstructions() {
        List<String> parts = new ArrayList<>(choices);
        if (specialInstructions != null && !specialInstructions.isEmpty()) {
            parts.add(specialInstructions);
        }
        return android.text.TextUtils.join(", ", parts);
    }
}

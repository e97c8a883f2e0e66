// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A menu product. */
@Parcel
public class Product {
    public long productId = 0;
    public long chainProductId = 0;
    public String productName;
    public String productGroupName;
    public String description;
    public double cost = 0;
    public String imageUrl;
    public Map<String, String> imagesHash = new HashMap<>();
    public List<ProductMetaData> metaDataList = new ArrayList<>();

    public Product() {
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getChainProductId() {
        return chainProductId;
    }

    public void setChainProductId(long chainProductId) {
        this.chainProductId = chainProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Map<String, String> getImagesHash() {
        return imagesHash;
    }

    public void setImagesHash(Map<String, String> imagesHash) {
        this.imagesHash = imagesHash;
    }

    public List<ProductMetaData> getMetaDataList() {
        return metaDataList;
    }

    public void setMetaDataList(List<ProductMetaData> metaDataList) {
        this.metaDataList = metaDataList;
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A message of the inbox. */
@Parcel
public class RichMessage {
    public String messageId;
    public String title;
    public String body;
    public Date createdAt;
    public Date launchTime;
    public Date takeDownTime;
    /** When the message is taken down for good; null while it has no end. */
    public Date deletedAt;
    public RichMessageHeroContent heroContent;
    public List<RichMessageCta> ctas = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    public int chainProductId = 0;

    public RichMessage() {
    }

    public enum ActionType {
        DeepLink("deep_link"), WebLink("web_link");

        public final String value;

        ActionType(String value) {
            this.value = value;
        }
    }

    public int getChainProductId() {
        return chainProductId;
    }
}

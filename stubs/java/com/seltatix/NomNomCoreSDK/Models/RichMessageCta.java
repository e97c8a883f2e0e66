// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A button of a rich message. */
@Parcel
public class RichMessageCta {
    public String label;
    public String link;
    public String type;
    public String ctaType;

    public RichMessageCta() {
    }
}

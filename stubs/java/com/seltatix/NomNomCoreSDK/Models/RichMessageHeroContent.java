// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** The picture at the top of a rich message. */
@Parcel
public class RichMessageHeroContent {
    public String url;

    public RichMessageHeroContent() {
    }
}

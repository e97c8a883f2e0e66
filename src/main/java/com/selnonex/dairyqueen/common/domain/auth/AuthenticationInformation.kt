/*
 * Bundles tokens, sign-up flags and a user profile into a Parcelable so they can pass between
 * Android components. equals and hashCode cover all ten fields. writeToParcel lays the fields out
 * in a fixed order, and any reader of the parcel has to consume them in that same order.
 */
package com.selnonex.dairyqueen.common.domain.auth

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.user.User
import hl.ParcelCreator

public class AuthenticationInformation(
  public val loyaltyAuthenticationToken: String?,
  public val loyaltyAccessToken: String?,
  public val checkoutAccessToken: String?,
  public val bffToken: String,
  public val refreshToken: String,
  public val externalId: String?,
  public val basketClearedOnLogin: Boolean,
  public val facebookSignup: Boolean,
  public val googleSignup: Boolean,
  public val userProfile: User
) : Parcelable {
  /** The profile, under the name the sign-up use case reads. */
  public val user: User get() = userProfile

  /**
   * Prints every field in declaration order, and null tokens appear as the text null.
   */
  override fun toString(): String =
    StringBuilder()
        .append("AuthenticationInformation(loyaltyAuthenticationToken=")
        .append(loyaltyAuthenticationToken)
        .append(", loyaltyAccessToken=").append(loyaltyAccessToken)
        .append(", checkoutAccessToken=").append(checkoutAccessToken)
        .append(", bffToken=").append(bffToken)
        .append(", refreshToken=").append(refreshToken)
        .append(", externalId=").append(externalId)
        .append(", basketClearedOnLogin=").append(basketClearedOnLogin)
        .append(", facebookSignup=").append(facebookSignup)
        .append(", googleSignup=").append(googleSignup)
        .append(", userProfile=").append(userProfile)
        .append(")")
        .toString()

  /**
   * Compares the fields one by one and returns at the first difference; userProfile equality is
   * whatever User.equals defines.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthenticationInformation) return false
    if (loyaltyAuthenticationToken != other.loyaltyAuthenticationToken) return false
    if (loyaltyAccessToken != other.loyaltyAccessToken) return false
    if (checkoutAccessToken != other.checkoutAccessToken) return false
    if (bffToken != other.bffToken) return false
    if (refreshToken != other.refreshToken) return false
    if (externalId != other.externalId) return false
    if (basketClearedOnLogin != other.basketClearedOnLogin) return false
    if (facebookSignup != other.facebookSignup) return false
    if (googleSignup != other.googleSignup) return false
    if (userProfile != other.userProfile) return false
    return true
  }

  /**
   * Standard 31-multiplier hash over all fields: null strings add 0, and Booleans add their JVM
   * hash (1231 for true, 1237 for false). Objects that are equal under equals therefore hash
   * alike.
   */
  override fun hashCode(): Int {
    var result = loyaltyAuthenticationToken?.hashCode() ?: 0
    result = result * 31 + (loyaltyAccessToken?.hashCode() ?: 0)
    result = result * 31 + (checkoutAccessToken?.hashCode() ?: 0)
    result = result * 31 + bffToken.hashCode()
    result = result * 31 + refreshToken.hashCode()
    result = result * 31 + (externalId?.hashCode() ?: 0)
    result = result * 31 + basketClearedOnLogin.hashCode()
    result = result * 31 + facebookSignup.hashCode()
    result = result * 31 + googleSignup.hashCode()
    result = result * 31 + userProfile.hashCode()
    return result
  }

  override public fun describeContents(): Int = 0

  /**
   * Writes the fields in declaration order: six strings (writeString accepts null), then three
   * Booleans as 1 or 0 ints, then the profile. Reordering these writes stops parcels written
   * earlier from being read correctly.
   */
  override public fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(loyaltyAuthenticationToken)
    dest.writeString(loyaltyAccessToken)
    dest.writeString(checkoutAccessToken)
    dest.writeString(bffToken)
    dest.writeString(refreshToken)
    dest.writeString(externalId)
    dest.writeInt(if (basketClearedOnLogin) 1 else 0)
    dest.writeInt(if (facebookSignup) 1 else 0)
    dest.writeInt(if (googleSignup) 1 else 0)
    // The profile's fields go inline into the same parcel with no class name written ahead of
    // them, so the reader has to know that a User comes next.
    userProfile.writeToParcel(dest, flags)
  }

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<AuthenticationInformation> =
        ParcelCreator(24) as Parcelable.Creator<AuthenticationInformation>
  }
}

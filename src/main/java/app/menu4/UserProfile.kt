/*
 * Pairs a __typename string with sign-up customer fragment data; equality and hash depend on both,
 * and the printed form labels the first field __typename.
 */
package app.menu4

class UserProfile(
  val typename: String,
  val signUpCustomerFragment: SignUpCustomerFragment,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserProfile) return false
    if (this.typename != other.typename) return false
    if (this.signUpCustomerFragment != other.signUpCustomerFragment) return false
    return true
  }

  /**
   * Combines the two hashes as 31 * typename hash + fragment hash.
   */
  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31*result + signUpCustomerFragment.hashCode()
    return result
  }

  public override fun toString(): String = "UserProfile(__typename=$typename, signUpCustomerFragment=$signUpCustomerFragment)"
}

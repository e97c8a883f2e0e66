package app.menu4

data class MenuItemNode1(
  val typename: String,
  val menuItemFragment: MenuItemFragment,
) {
  /**
   * Prints as "Node" with the key __typename, not the class or property name.
   */
  override fun toString(): String {
    return "Node(" +
        "__typename=$typename, " +
        "menuItemFragment=$menuItemFragment" +
        ")"
  }

  /** typename under the name SectionAdapter2 writes it by. */
  val __typename: String
    get() = typename
}

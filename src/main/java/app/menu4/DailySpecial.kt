package app.menu4

/** Daily specials  */
data class DailySpecial (

  val mondaySpecial: MondaySpecial?,
  val tuesdaySpecial: TuesdaySpecial?,
  val wednesdaySpecial: WednesdaySpecial?,
  val thursdaySpecial: ThursdaySpecial?,
  val fridaySpecial: FridaySpecial?,
  val saturdaySpecial: SaturdaySpecial?,
  val sundaySpecial: SundaySpecial?
)

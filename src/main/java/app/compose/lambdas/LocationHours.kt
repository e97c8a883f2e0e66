package app.compose.lambdas

/** One day's hours row of a location's hours calendar, under the name the hours component state takes it by. */
typealias LocationHours = app.productdetail.coroutines.DayHour

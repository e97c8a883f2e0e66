package app.tips

/** A suggested tip under the name the tip screen and checkout code use (TipDisplay, ReceiverFunction). */
typealias FixedTipOption = Fixed

/** A free-entry tip under the name the tip screen and checkout code use (EditTipContentLambda, ReceiverFunction). */
typealias OtherTipOption = Other

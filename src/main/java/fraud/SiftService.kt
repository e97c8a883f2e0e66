package fraud

/** The fraud-signal service the activities open and close: the Sift wrapper under the name the loading screen uses. */
typealias SiftService = fensato.FensaToDetector

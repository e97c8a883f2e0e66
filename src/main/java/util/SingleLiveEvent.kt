package util

/** A live event delivered once, as sg.SingleLiveEvent. */
typealias SingleLiveEvent<T> = sg.SingleLiveEvent<T>

package com.selnonex.dairyqueen.features.findalocation.map

/** The app's error with a kind code, under the name the map screen shows a failed selection by. */
typealias LocationSelectedError = com.google.common.util.concurrent.f_2

package com.selnonex.dairyqueen

import android.content.SharedPreferences
import app.settings3.AppPreferences

/** The preferences file behind AppPreferences, under the name the main activity reads. */
val AppPreferences.preferences: SharedPreferences get() = sharedPreferences

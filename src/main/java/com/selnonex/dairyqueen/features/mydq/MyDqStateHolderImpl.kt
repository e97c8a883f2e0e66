package com.selnonex.dairyqueen.features.mydq

/** The activity-wide account state holder under the name the account screens import. */
typealias MyDqStateHolderImpl = app.renlavik.MyDqStateHolder

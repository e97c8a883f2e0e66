package com.selnonex.dairyqueen

import app.renlavik.MyDqEvent
import app.renlavik.MyDqStateHolder
import sg.SingleLiveEvent

/** The account screens' events (saved, failed), as the main activity observes them. */
val MyDqStateHolder.liveData: SingleLiveEvent<MyDqEvent> get() = state

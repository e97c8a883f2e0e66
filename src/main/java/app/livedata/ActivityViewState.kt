package app.livedata

/**
 * The activity's view-state holder under its second name: the view models take it as
 * ActivityViewState or as SingleEventLiveData, and the graph hands every one of them the same
 * instance (one live event of qf.ActivityViewState values per application component).
 */
typealias ActivityViewState = SingleEventLiveData

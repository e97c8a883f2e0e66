package activity

/** Here the name stands for the activity's view-state holder: a live event of qf.ActivityViewState. */
typealias ActivityViewState = sg.SingleLiveEvent<qf.ActivityViewState>

package app.runtime;

/** SnapshotMutableStateImpl under this package's name: the state objects mutableStateOf gives (h3.q2_2) are ones. */
public interface MutableStateImpl extends runtime.SnapshotMutableState {
}

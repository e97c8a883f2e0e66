package runtime;

/** SnapshotMutableState (the app's name): the state objects the runtime's mutableStateOf gives (h3.q2_2). */
public interface SnapshotMutableState extends MutableState {
}

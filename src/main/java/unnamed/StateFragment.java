package unnamed;

/** Saves and restores an instance state that holds nothing, as StateSaver2. */
public final class StateFragment extends StateSaver2 {
}

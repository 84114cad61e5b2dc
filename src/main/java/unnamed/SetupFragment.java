package unnamed;

/** Saves and restores an instance state that holds nothing, as StateSaver2. */
public final class SetupFragment extends StateSaver2 {
}

package unnamed;

/** A unit that carries out a pet's tasks: the pet parameter packets reset it and play its emotes. */
public interface TaskHolder {
}

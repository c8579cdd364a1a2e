package sequences;

/**
 * Adds no members of its own.
 */
public abstract class SequencesBase {
}

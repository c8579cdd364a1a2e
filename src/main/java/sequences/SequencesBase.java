package sequences;

/**
 * Adds no members of its own. Sequences reaches w3.a_2 through this class.
 */
public abstract class SequencesBase extends w3.a_2 {
}

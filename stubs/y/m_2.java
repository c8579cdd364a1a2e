// Stand-in for Compose foundation's Interaction.
package y;

public interface m_2 {
}

/*
 * Opaque ARGB colours for the text drawn by the notice screen.
 */
package codx.tomalexsmobs.client;

/** The palette of {@link MissingAlexsMobsScreen}. */
final class Colors {
  static final int TEXT = 0xFFFFFFFF;
  static final int DIM = 0xFFA0A0A0;
  static final int FAINT = 0xFF808080;
  static final int HEADING = 0xFFFFD080;
  static final int BAD = 0xFFFF5555;

  private Colors() {}
}

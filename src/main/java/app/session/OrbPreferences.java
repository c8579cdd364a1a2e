/*
 * Immutable record of which destination each of the three orb gestures opens, plus the smart-mode
 * and haptics switches. Instances are compared and hashed by value across all five fields.
 */
package app.session;

import A1.f0_2;

/** Orb gesture bindings (tap, double tap, hold) and related switches. */
public final class OrbPreferences {
  public final app.session.OrbTarget singleTap;
  public final app.session.OrbTarget doubleTap;
  public final app.session.OrbTarget hold;
  public final boolean smartMode;
  public final boolean haptics;

  public OrbPreferences(app.session.OrbTarget singleTap, app.session.OrbTarget doubleTap, app.session.OrbTarget hold, boolean smartMode, boolean haptics) {
    this.singleTap = singleTap;
    this.doubleTap = doubleTap;
    this.hold = hold;
    this.smartMode = smartMode;
    this.haptics = haptics;
  }

  @java.lang.Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OrbPreferences)) {
      return false;
    }
    OrbPreferences prefs = (OrbPreferences) other;
    // OrbTarget is an enum, so reference comparison is the correct equality for the three gesture
    // targets.
    if (singleTap != prefs.singleTap) {
      return false;
    }
    if (doubleTap != prefs.doubleTap) {
      return false;
    }
    if (hold != prefs.hold) {
      return false;
    }
    if (smartMode != prefs.smartMode) {
      return false;
    }
    return haptics == prefs.haptics;
  }

  @java.lang.Override
  public final int hashCode() {
    // Enum hashCode is identity-based and can differ between process runs, so this hash suits
    // in-memory maps only and should not be persisted.
    int hash = singleTap.hashCode() * 31;
    int hash1 = (doubleTap.hashCode() + hash) * 31;
    int hash2 = f0_2.e((hold.hashCode() + hash1) * 31, 31, smartMode);
    return Boolean.hashCode(haptics) + hash2;
  }

  @java.lang.Override
  public final String toString() {
    return "OrbPreferences(singleTap=" + singleTap + ", doubleTap=" + doubleTap + ", hold=" + hold + ", smartMode=" + smartMode
        + ", haptics=" + haptics + ")";
  }
}

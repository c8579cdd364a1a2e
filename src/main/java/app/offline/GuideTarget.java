/*
 * Enumerates the seven screen areas that a guide step can point at.
 */
package app.offline;

public enum GuideTarget {
    Navigation,
    Settings,
    Appearance,
    Widgets,
    OfflineTimer,
    FloatingTimer,
    Biometric
}

/*
 * Enumerates the two surfaces a guide step can appear on: the shell and settings.
 */
package app.offline;

public enum GuideSurface {
    Shell,
    Settings
}

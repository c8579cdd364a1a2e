/*
 * Immutable set of seven on/off notification switches: a preview flag plus one flag per category.
 * Equality covers all seven flags, so comparing two instances shows whether any setting changed.
 */
package app.session;

import A1.f0_2;

/** Local notification settings. */
public final class NotificationPreferences {
  public final boolean showPreview;
  public final boolean messages;
  public final boolean consultant;
  public final boolean studyReminders;
  public final boolean exams;
  public final boolean community;
  public final boolean updates;

  public NotificationPreferences(boolean showPreview, boolean messages, boolean consultant, boolean studyReminders, boolean exams, boolean community, boolean updates) {
    this.showPreview = showPreview;
    this.messages = messages;
    this.consultant = consultant;
    this.studyReminders = studyReminders;
    this.exams = exams;
    this.community = community;
    this.updates = updates;
  }

  @java.lang.Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NotificationPreferences)) {
      return false;
    }
    NotificationPreferences prefs = (NotificationPreferences) other;
    // Each flag is checked in declaration order, and the first mismatch ends the comparison. A new
    // flag must be added here, in hashCode and in toString together.
    if (showPreview != prefs.showPreview) {
      return false;
    }
    if (messages != prefs.messages) {
      return false;
    }
    if (consultant != prefs.consultant) {
      return false;
    }
    if (studyReminders != prefs.studyReminders) {
      return false;
    }
    if (exams != prefs.exams) {
      return false;
    }
    if (community != prefs.community) {
      return false;
    }
    return updates == prefs.updates;
  }

  @java.lang.Override
  public final int hashCode() {
    int hash = f0_2.e(f0_2.e(f0_2.e(f0_2.e(f0_2.e(Boolean.hashCode(showPreview) * 31, 31, messages), 31, consultant), 31, studyReminders), 31, exams), 31, community);
    // Boolean.hashCode yields 1231 for true and 1237 for false, so the last flag adds one of those
    // two values. For example, updates=true adds 1231 to the value folded from the other six
    // flags.
    return Boolean.hashCode(updates) + hash;
  }

  @java.lang.Override
  public final String toString() {
    return "NotificationPreferences(showPreview=" + showPreview + ", messages=" + messages + ", consultant=" + consultant
        + ", studyReminders=" + studyReminders + ", exams=" + exams + ", community=" + community + ", updates=" + updates + ")";
  }
}

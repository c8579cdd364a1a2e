package app.session;

/** Destinations that an orb gesture can be bound to. */
public enum OrbTarget {
  QuickHub, AskAtp, StudyTimer, Planner, TodayTasks, Exams, Notifications, Profile, Consultant, Smart;
}

package app.offline;

public abstract class TicketHolder {
    /**
     * Shared instance bound to the single StudyTimerContent rather than to an ActionKind.
     */
    public static final X.d_2 pauseTicket = new X.d_2(-1174496359, false, StudyTimerContent.INSTANCE);
}

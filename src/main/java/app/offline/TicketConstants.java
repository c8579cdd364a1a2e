package app.offline;

public abstract class TicketConstants {

    /**
     * Shared static instances. Each pairs its number with one ActionKind.
     */
    public static final X.d_2 startTicket = new X.d_2(307016754, false, ActionKind.startContent);
    public static final X.d_2 stopTicket = new X.d_2(-1644914503, false, ActionKind.stopContent);
}

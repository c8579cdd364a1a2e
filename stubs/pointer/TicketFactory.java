// Stand-in for Compose UI's empty pointer event constant.
package pointer;

public final class TicketFactory {
    public static final TransferTicket DEFAULT = new TransferTicket();
}

/*
 * Value holder for one file export: its id, the ticket it belongs to, the local file, the filename
 * and MIME type to present, the expected size, and a running count of bytes written. Only written
 * can change after construction, and it starts at zero.
 */
package app.offline;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileTransfer {
    public final String id;
    public final FileExportTicket ticket;
    public final File file;
    public final String filename;
    public final String mime;
    public final long size;
    public long written;

    public FileTransfer(String id, FileExportTicket ticket, File file, String filename, String mime, long size) {
        // Only the ticket is null-checked; the other references are stored exactly as given.
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        this.id = id;
        this.ticket = ticket;
        this.file = file;
        this.filename = filename;
        this.mime = mime;
        this.size = size;
        this.written = 0L;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileTransfer)) {
            return false;
        }
        FileTransfer other = (FileTransfer) o;
        // Equality covers every field, including the mutable written count, so a transfer compares
        // unequal to a copy taken before more bytes were counted.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.ticket, other.ticket) && Intrinsics.areEqual(this.file, other.file) && Intrinsics.areEqual(this.filename, other.filename) && Intrinsics.areEqual(this.mime, other.mime) && this.size == other.size && this.written == other.written;
    }

    public final int hashCode() {
        // Unlike equals, this dereferences id directly, so hashCode needs a non-null id.
        int hashCode = this.id.hashCode();
        // Seeds with the id hash, folds in ticket and file by multiplying by 31, passes filename,
        // mime and size through the helper calls with factor 31, and then adds the hash of written
        // so the result stays consistent with equals.
        return Long.hashCode(this.written) + u.c0_2.a(A1.f0_2.d(A1.f0_2.d((this.file.hashCode() + ((this.ticket.hashCode() + (hashCode * 31)) * 31)) * 31, 31, this.filename), 31, this.mime), 31, this.size);
    }

    public final String toString() {
        long j = this.written;
        StringBuilder sb = new StringBuilder("FileTransfer(id=");
        sb.append(this.id);
        sb.append(", ticket=");
        sb.append(this.ticket);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", mime=");
        sb.append(this.mime);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", written=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}

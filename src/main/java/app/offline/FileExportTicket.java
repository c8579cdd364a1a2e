/*
 * Value holder pairing a source object with two Stamps and an optional owner string. isComplete
 * checks whether both stamps still match their epoch's current value. equals, hashCode and
 * toString cover all four fields.
 */
package app.offline;

import kotlin.jvm.internal.Intrinsics;

public final class FileExportTicket {
    public final Stamp account;
    public final Stamp document;
    public final String owner;
    public final Object source;

    public FileExportTicket(Object source, Stamp document, Stamp account, String owner) {
        this.source = source;
        this.document = document;
        this.account = account;
        this.owner = owner;
    }

    /**
     * Returns true only when both stamps match, and the account is checked only if the document
     * matches. Example: document revision 4 with current 4 but account revision 2 with current 3
     * gives false.
     */
    public final boolean isComplete() {
        if (this.document.epoch.current != this.document.revision) {
            return false;
        }
        Stamp stamp = this.account;
        return stamp.epoch.current == stamp.revision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileExportTicket)) {
            return false;
        }
        FileExportTicket fileExportTicket = (FileExportTicket) obj;
        return Intrinsics.areEqual(this.source, fileExportTicket.source) && Intrinsics.areEqual(this.document, fileExportTicket.document) && Intrinsics.areEqual(this.account, fileExportTicket.account) && Intrinsics.areEqual(this.owner, fileExportTicket.owner);
    }

    @Override
    public final int hashCode() {
        // Computes ((source·31 + document)·31 + account)·31, then adds the owner's hash. Only
        // owner may be null here; the other three are dereferenced.
        int hash = (this.account.hashCode() + ((this.document.hashCode() + (this.source.hashCode() * 31)) * 31)) * 31;
        String str = this.owner;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "FileExportTicket(source=" + this.source + ", document=" + this.document + ", account=" + this.account + ", owner=" + this.owner + ")";
    }
}

/*
 * Wraps an input stream and stops returning data once a byte budget is spent. Each read and skip
 * counts the budget down, and reset restores the count saved by mark, so the budget follows the
 * wrapped stream's position.
 */
package transport;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Passes through at most a fixed number of bytes of the wrapped stream.
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Value of remaining at the last mark, or -1 while no mark has been set.
     */
    public long markedRemaining;
    /**
     * Bytes still allowed; at 0 every read returns -1 even if the wrapped stream has more.
     */
    public long remaining;

    @Override
    public int read() throws IOException {
        long left = this.remaining;
        if (left == 0) {
            return -1;
        }
        int read = this.in.read();
        if (read != -1) {
            this.remaining -= 1;
        }
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long left = this.remaining;
        if (left == 0) {
            return -1;
        }
        // The request is capped by the budget: with 10 bytes left, a 4096-byte read asks for at
        // most 10.
        int read = this.in.read(buffer, offset, (int) Math.min(length, left));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        this.markedRemaining = -1L;
        // Starting budget of 1,048,577 bytes, one more than 1 MiB.
        this.remaining = 1048577L;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override
    public synchronized void mark(int readLimit) {
        this.in.mark(readLimit);
        this.markedRemaining = this.remaining;
    }

    @Override
    public synchronized void reset() throws IOException {
        // Reset needs both a wrapped stream that supports marks and a prior call to mark.
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (this.markedRemaining == -1) {
            throw new IOException("Mark not set");
        }
        this.in.reset();
        this.remaining = this.markedRemaining;
    }

    @Override
    public long skip(long n) throws IOException {
        long skip = this.in.skip(Math.min(n, this.remaining));
        this.remaining -= skip;
        return skip;
    }
}

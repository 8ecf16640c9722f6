// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package encoding;

import java.io.IOException;
import java.io.Writer;

public class StreamWriter {
    public final Writer out;

    public StreamWriter(Writer out, Object first, Object second, Object third, Object fourth) {
        this.out = out;
    }

    public void write(Object value) throws IOException {
        out.write(String.valueOf(value));
    }

    public void finish() throws IOException {
    }
}

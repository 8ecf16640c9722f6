// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package binding;

import handling.ResultHandler;

import source.CallSource;

public final class SourceBinding {
    public final CallSource source;
    public final ResultHandler handler;

    public SourceBinding(CallSource source, ResultHandler handler) {
        this.source = source;
        this.handler = handler;
    }
}

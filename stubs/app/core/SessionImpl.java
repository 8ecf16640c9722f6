// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package app.core;

import dialog.ValueHolder;

import session.Session;

public final class SessionImpl implements Session {
    public final ValueHolder holder;

    public SessionImpl(ValueHolder holder) {
        this.holder = holder;
    }
}

/*
 * Runnable that calls fetchHistory on the Add screen reached through the handler's target. That
 * target must be an AddLoader, or the cast throws ClassCastException. Every action code does the
 * same thing.
 */
package app.ui;

import app.core.ResponseHandler;

public final class AddRefresher implements Runnable {
    public final int action;
    public final ResponseHandler task;

    public AddRefresher(ResponseHandler task, int action) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((AddLoader)task.target).owner.fetchHistory();
                return;
            case 1:
                ((AddLoader)task.target).owner.fetchHistory();
                return;
            default:
                ((AddLoader)task.target).owner.fetchHistory();
                return;
        }
    }
}

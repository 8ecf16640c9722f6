// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package h1;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class m_2 {
    public Database a;
    public final AtomicBoolean f = new AtomicBoolean();
    public l1.i_2 h;
    public Iterable j;

    public abstract boolean b();

    public abstract static class Database {
        public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();

        public abstract OpenHelper g();

        public abstract Cursor l(l1.a_2 query, CancellationSignal signal);
    }

    public interface OpenHelper {
        l1.b_2 L();
    }
}

// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package androidx.emoji2.text;

public interface s_2 {
    void e(long elapsedMillis);
}

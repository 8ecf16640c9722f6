// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package com.bumptech.glide;

public class r_2 {
    public Lifecycle l;

    public interface Lifecycle {
        void e(r_2 listener);
    }
}

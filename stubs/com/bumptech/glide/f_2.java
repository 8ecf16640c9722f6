// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package com.bumptech.glide;

import java.util.Set;

public final class f_2 {
    public static Set g(Set set) {
        return set;
    }
}

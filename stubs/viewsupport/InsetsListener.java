// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package viewsupport;

import android.view.View;

public interface InsetsListener {
    InsetsCompat applyInsets(View v, InsetsCompat insets);
}

// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package storage;

import android.content.Context;

import java.io.File;

public final class DirHelper {
    public static File getNoBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}

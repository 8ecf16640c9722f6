/*
 * Runs SelectedTask mode 24 on the calling thread for the given GameRat screen.
 */
package com.pelvorix.spgroup;

import androidx.activity.SelectedTask;

/**
 * Fetches the game rates of GameRat (SelectedTask 24).
 */
public class Parsegamerate {
    public void parse(GameRat gameRat) {
        new SelectedTask(24, gameRat).run();
    }
}

package com.pelvorix.spgroup;

import androidx.activity.k_2;

/**
 * Fetches the game rates of GameRat (k_2 24).
 */
public class Parsegamerate {
    public void parse(GameRat gameRat) {
        new k_2(24, gameRat).run();
    }
}

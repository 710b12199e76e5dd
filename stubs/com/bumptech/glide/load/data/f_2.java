// Stand-in for Glide's DataRewinder: rewinds data to its start for another read.
package com.bumptech.glide.load.data;

public interface f_2 {
    Object rewindBuffer();

    void resetReporting();
}

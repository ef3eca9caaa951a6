// Stand-in for OkGo 3.x Progress (com.lzy.okgo): how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    /** bytes received so far */
    public long currentSize;
    /** bytes expected, -1 when unknown */
    public long totalSize = -1;
    /** currentSize / totalSize, 0 when the size is unknown */
    public float fraction;
}

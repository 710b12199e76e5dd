// Stand-in for AndroidX's AsyncListDiffer diff pass: the old and new lists and the differ they belong to.
package i4;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

public final class d {
    public final List<?> i;
    public final List<?> l;
    public final AsyncListDiffer o;

    public d(List<?> oldList, List<?> newList, AsyncListDiffer differ) {
        this.i = oldList;
        this.l = newList;
        this.o = differ;
    }
}

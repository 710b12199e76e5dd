// Stand-in for media3's SimpleCache: a cache in one directory with its index database.
package s1;

import java.io.File;

import q1.a_2;

public final class s_2 {

    public final File dir;
    public final p_2 evictor;
    public final a_2 database;

    public s_2(File dir, p_2 evictor, a_2 database) {
        this.dir = dir;
        this.evictor = evictor;
        this.database = database;
    }
}

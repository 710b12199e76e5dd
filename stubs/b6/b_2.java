// Stand-in for Glide's Encoder: writes data to a file.
package b6;

import java.io.File;

public interface b_2 {
    boolean writeStreamToFile(Object data, File file, h options);
}
